/*
 * Starts the app the way a home screen would: it asks the package manager for the one launcher
 * activity of this package and builds that class, so the manifest's intent filter decides which
 * screen opens. Once the list has three rows and the third row's image is loaded, it draws the
 * whole window into a PNG file. It then clicks the second row and the two buttons, and pops each
 * recorded Intent to check which screen it names and which extra it carries.
 */
package com.gi.wallpaperengineHD.Pro;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BrameBex.WallpaperDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The app's start, as the README runs it: the manifest's launcher lists the wallpapers of the
 * database file and leads to every screen. Writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherListsWallpapersAndOpensEveryScreen() throws Exception {
        Host.startPicasso();
        // The query is restricted to this package, so other apps' launchers installed in the test
        // environment cannot match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one match is required; a second launcher entry in the manifest, or none, fails
        // here.
        assertEquals(1, launchers.size());
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before findViewById runs.
        Activity home = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        RecyclerView list = home.findViewById(R.id.recycler_wallpapers);
        // Both parts must hold: three rows, and a drawable on the image of the row at index 2,
        // which is the last of them.
        Host.waitFor(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.food_image_fi)).getDrawable() != null);
        // Index 1 is the second row, so this ties the order of the rows to their titles.
        assertEquals("Lagoon", ((TextView) list.getChildAt(1).findViewById(R.id.food_name_fi)).getText().toString());

        // The screenshot is taken after this, so it shows the images fully drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // Picasso's fade-in ends
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode on the
        // class makes draw() render real pixels into it.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory; if there is no target folder, the
        // constructor throws FileNotFoundException and the test fails.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }

        list.getChildAt(1).performClick();
        // getNextStartedActivity removes the recorded Intent and does not launch it, so each later
        // call sees only the Intent from the next click.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperDetails.class.getName(), details.getComponent().getClassName());
        // The second row sends "02" under FoodId, not its index 1.
        assertEquals("02", details.getStringExtra("FoodId"));

        home.findViewById(R.id.gifopen).performClick();
        assertEquals(Gif_Layout.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.videoopen).performClick();
        assertEquals(Video_Layout.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
