/*
 * Plain data holder for a wallpaper entry's name, image and menu id strings. The empty constructor
 * with setters lets calling code build an entry one field at a time, and the six-argument
 * constructor fills the three stored fields at once.
 */
package com.BrameBex.Model;

public class Wallpapers {

    private String Name,Image,MenuId;

    public Wallpapers(){


    }

    public Wallpapers(String name, String image, String description, String price, String discount, String menuId) {
        Name = name;
        Image = image;
        MenuId = menuId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String menuId) {
        MenuId = menuId;
    }
}
