/*
 * Holds one list row's name text view and image view and turns a tap anywhere on the row into an
 * ItemClickListener callback that carries the row's adapter position.
 */
package com.BrameBex.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BrameBex.Interface.ItemClickListener;
import com.gi.wallpaperengineHD.Pro.R;

public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView wallpaper_name;
    public ImageView wallpaper_image;

    /**
     * Must be set by the binding code before the row can be tapped, because onClick calls it
     * directly.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public WallpaperViewHolder(View itemView) {
        super(itemView);

        wallpaper_name = itemView.findViewById(R.id.food_name_fi);
        wallpaper_image = itemView.findViewById(R.id.food_image_fi);

        itemView.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {

        // getAdapterPosition reports where the row sits now, which can differ from its position at
        // bind time after inserts or removals.
        itemClickListener.onClick(v,getAdapterPosition(),false);
    }
}
