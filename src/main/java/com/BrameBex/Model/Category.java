/*
 * Plain data holder for a category's name and image strings; the empty constructor and setters let
 * calling code create one and fill it field by field.
 */
package com.BrameBex.Model;

public class Category {
    private String Name;
    private String Image;

    public Category(){

    }

    public Category(String Name, String Image) {
        this.Name = Name;
        this.Image = Image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

}
