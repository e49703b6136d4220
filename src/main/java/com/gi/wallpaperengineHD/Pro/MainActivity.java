/*
 * A single realtime listener keeps the wallpapers list equal to the node's children, and the
 * anonymous adapter reads that list for its count and its rows. Each change clears and refills the
 * list and notifies the adapter. The adapter then rebinds rows from the child snapshots: the name
 * into a text view, the image URL through Picasso. The adapter is built before the listener is
 * added, so the first callback always finds it.
 */
package com.gi.wallpaperengineHD.Pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BrameBex.Interface.ItemClickListener;
import com.BrameBex.Model.Wallpapers;
import com.BrameBex.ViewHolder.WallpaperViewHolder;
import com.BrameBex.WallpaperDetails;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the wallpapers of the "Wallpapers" node and opens the GIF and video screens.
 * Tapping a row opens WallpaperDetails with that child's key as "FoodId".
 */
public class MainActivity extends Activity {

    /**
     * Holds raw child snapshots rather than decoded objects, so each row keeps both its fields and
     * its database key.
     */
    private final List<DataSnapshot> wallpapers = new ArrayList<>();
    /**
     * Kept in a field so the database callback can notify it.
     */
    private RecyclerView.Adapter<WallpaperViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageView gifopen = findViewById(R.id.gifopen);
        gifopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Gif_Layout.class));
            }
        });

        ImageView videoopen = findViewById(R.id.videoopen);
        videoopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Video_Layout.class));
            }
        });

        adapter = new RecyclerView.Adapter<WallpaperViewHolder>() {
            @Override
            public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new WallpaperViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.wallpaper_item, parent, false));
            }

            @Override
            public void onBindViewHolder(WallpaperViewHolder holder, int position) {
                // Decodes the child on every bind, so a row shows the latest values after each
                // refresh.
                Wallpapers wallpaper = wallpapers.get(position).getValue(Wallpapers.class);
                holder.wallpaper_name.setText(wallpaper.getName());
                Picasso.get().load(wallpaper.getImage()).into(holder.wallpaper_image);
                // A new listener is set on every bind. The key is looked up at click time from the
                // position the listener receives, which hides the bind-time position of the same
                // name.
                holder.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent details = new Intent(MainActivity.this, WallpaperDetails.class);
                        details.putExtra("FoodId", wallpapers.get(position).getKey());
                        startActivity(details);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        };

        RecyclerView recycler = findViewById(R.id.recycler_wallpapers);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // A value listener receives the node's current value at once, and the whole node again
        // after every change below it.
        FirebaseDatabase.getInstance().getReference("Wallpapers").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing before refilling drops children deleted since the last callback; rows
                // follow the snapshot's child order.
                wallpapers.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    wallpapers.add(child);
                }
                // The whole list was rebuilt, so every row is marked changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
