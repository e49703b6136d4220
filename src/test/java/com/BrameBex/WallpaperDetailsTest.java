/*
 * Each test opens WallpaperDetails through Robolectric with a "FoodId" extra and native graphics,
 * so bitmaps hold real pixels. open() stores the activity in details, which view(), shown() and
 * the other helpers read, so it must run first. openLoaded() then waits for the image, and
 * filter() and tap() press buttons by their visible text. Checks read the pixel at (5, 5) or
 * compare whole bitmaps, and set wallpapers are read back from the WallpaperManager shadow.
 */
package com.BrameBex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.gi.wallpaperengineHD.Pro.Host;
import com.gi.wallpaperengineHD.Pro.R;
import com.google.firebase.database.FirebaseDatabase;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** WallpaperDetails opened as the launcher opens it, with the sample database's "01" (solid 0xfff9a825). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailsTest {

    /**
     * Every pixel of the unfiltered picture should equal this colour.
     */
    private static final int ORANGE = 0xfff9a825;

    private WallpaperDetails details;

    private WallpaperDetails open(String foodId) {
        // Picasso's provider has to exist before the activity loads its image through Picasso.
        Host.startPicasso();
        details = Robolectric.buildActivity(WallpaperDetails.class,
                new Intent().putExtra("FoodId", foodId)).setup().get();
        return details;
    }

    private void openLoaded() throws InterruptedException {
        open("01");
        // The wallpaper button turning visible is taken as the sign that the image has loaded.
        Host.waitFor(() -> view(R.id.wallpaper).getVisibility() == View.VISIBLE);
    }

    private View view(int id) {
        return details.findViewById(id);
    }

    private Bitmap shown() {
        // Assumes the image view holds a BitmapDrawable; any other drawable fails with
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) view(R.id.img_food)).getDrawable()).getBitmap();
    }

    /** Taps the button that says text inside the view group. */
    private void tap(int group, String text) {
        ViewGroup buttons = (ViewGroup) view(group);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every child of the group must be a Button, or this cast throws.
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Opens the filter menu, then taps the filter, as a user does. */
    private void filter(String name) {
        view(R.id.filters_unlocked).performClick();
        tap(R.id.tapBarMenu_filters, name);
    }

    /** Sets the wallpaper through one save option and checks the size that the manager receives. */
    private Bitmap setWallpaper(int option, int width, int height) {
        // Opens the save options, then picks one.
        view(R.id.wallpaper).performClick();
        view(option).performClick();
        // Advances the looper clock by 2000 ms so delayed work after the click runs before the
        // checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("Wallpaper Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        WallpaperManager manager = WallpaperManager.getInstance(details);
        // Reads back what was set for the home screen, whose size is then checked.
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(width, wallpaper.getWidth());
        assertEquals(height, wallpaper.getHeight());
        return wallpaper;
    }

    @Test
    public void opensTheWallpaperOfFoodId() throws Exception {
        openLoaded();
        assertEquals(ORANGE, shown().getPixel(5, 5));
        assertEquals(View.INVISIBLE, view(R.id.loading).getVisibility());
    }

    @Test
    public void anImageThatFailsToLoadKeepsTheButtonHidden() throws Exception {
        // Writes a one-entry database whose image URI names no existing resource, then points
        // FirebaseDatabase.FILE_PROPERTY at it.
        File data = File.createTempFile("database", ".json");
        Files.write(data.toPath(), "{\"Wallpapers\":{\"01\":{\"Image\":\"android.resource://none/drawable/none\"}}}".getBytes());
        String sample = System.setProperty(FirebaseDatabase.FILE_PROPERTY, data.getPath());
        try {
            open("01");
            // Forty rounds of 50 ms looper time plus 10 ms real sleeps give Picasso's threads at
            // least 400 ms to fail before the checks.
            for (int i = 0; i < 40; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } finally {
            // Restores the previous property so later tests read the sample database again.
            System.setProperty(FirebaseDatabase.FILE_PROPERTY, sample);
        }
        assertEquals(View.VISIBLE, view(R.id.loading).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.wallpaper).getVisibility());
    }

    @Test
    public void aClosedScreenNoLongerListensToTheDatabase() {
        Host.startPicasso();
        // The activity is created and destroyed without being started. Idling then runs anything
        // already posted, and currentWallpaper must still be null.
        WallpaperDetails closed = Robolectric.buildActivity(WallpaperDetails.class,
                new Intent().putExtra("FoodId", "01")).create().destroy().get();
        shadowOf(getMainLooper()).idle();
        assertNull(closed.currentWallpaper);
    }

    @Test
    public void aMissingFoodIdOnlyToasts() {
        // A null id only shows the error toast and never reveals the wallpaper button.
        open(null);
        assertEquals("Error: foodId = null", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, view(R.id.wallpaper).getVisibility());
    }

    @Test
    public void wallpaperButtonTogglesTheSaveOptions() throws Exception {
        openLoaded();
        int[] saveOptions = {R.id.realitive_Button_save, R.id.stand_wallpaper, R.id.wide_wallpaper, R.id.standard_fragment, R.id.wide_fragment};
        // The first pass clicks and expects all five options visible; the second clicks again and
        // expects them invisible.
        for (int shown : new int[]{View.VISIBLE, View.INVISIBLE}) {
            view(R.id.wallpaper).performClick();
            for (int id : saveOptions) {
                assertEquals(shown, view(id).getVisibility());
            }
        }
    }

    @Test
    public void setsTheStandardWallpaper() throws Exception {
        openLoaded();
        // Centre pixel: 1080 / 2 = 540 and 2340 / 2 = 1170, still the sample colour.
        assertEquals(ORANGE, setWallpaper(R.id.standard_wallpapers, 1080, 2340).getPixel(540, 1170));
    }

    /** The host's part: the wallpaper manager's desired size. */
    @Implements(WallpaperManager.class)
    public static class DesiredSize extends ShadowWallpaperManager {
        @Implementation
        protected int getDesiredMinimumWidth() {
            return 1440;
        }

        @Implementation
        protected int getDesiredMinimumHeight() {
            return 2560;
        }
    }

    @Test
    @Config(shadows = DesiredSize.class)
    public void setsTheWideWallpaperAtTheDesiredSize() throws Exception {
        openLoaded();
        setWallpaper(R.id.wide_wallpapers, 1440, 2560);
    }

    @Test
    public void setsTheStandardAndWideWallpaper() throws Exception {
        openLoaded();
        setWallpaper(R.id.wideandstandard, 750, 1280);
    }

    @Test
    public void theTwoMenusOpenOneAtATime() throws Exception {
        // Opening either menu closes the other, and clicking the open menu itself closes it. The
        // filters' first child shows while they are open.
        openLoaded();
        TapBarMenu menu = (TapBarMenu) view(R.id.tapBarMenu);
        TapBarMenu filters = (TapBarMenu) view(R.id.tapBarMenu_filters);
        view(R.id.pin).performClick();
        assertTrue(menu.isOpened());
        view(R.id.filters_unlocked).performClick();
        assertFalse(menu.isOpened());
        assertTrue(filters.isOpened());
        assertEquals(View.VISIBLE, filters.getChildAt(0).getVisibility());
        view(R.id.pin).performClick();
        assertFalse(filters.isOpened());
        assertTrue(menu.isOpened());
        menu.performClick();
        assertFalse(menu.isOpened());
    }

    @Test
    public void everyFilterChangesThePicture() throws Exception {
        openLoaded();
        ViewGroup filters = (ViewGroup) view(R.id.tapBarMenu_filters);
        // Watermark, the last, first, so that it meets the freshly loaded, immutable picture.
        int count = filters.getChildCount();
        // With count = 5 this visits indices 4, 0, 1, 2, 3 because i % count wraps. Each filter
        // must change the picture left by the one before.
        for (int i = count - 1; i < 2 * count - 1; i++) {
            Bitmap before = shown();
            String name = ((Button) filters.getChildAt(i % count)).getText().toString();
            filter(name);
            assertFalse(name + " changed nothing", before.sameAs(shown()));
        }
    }

    @Test
    public void previewsFollowTheirPixelRules() throws Exception {
        openLoaded();
        filter("Dark");
        // Dark lowers each channel by 2: f9, a8, 25 become f7, a6, 23.
        int dark = Color.rgb(0xf9 - 2, 0xa8 - 2, 0x25 - 2);
        assertEquals(dark, shown().getPixel(5, 5));
        filter("Gray");
        int gray = shown().getPixel(5, 5);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        tap(R.id.liner_apply_cancel, "Cancel");
        filter("Contrast");
        // The expectation is built from the dark pixel, so cancelling Gray went back to the
        // darkened picture. Blue goes from 0x23 = 35 to 2 × 35 + 2 = 72, and red and green are
        // expected at 255.
        assertEquals(Color.rgb(255, 255, 2 * Color.blue(dark) + 2), shown().getPixel(5, 5));
        tap(R.id.liner_apply_cancel, "Cancel");
        filter("Shading");
        // Masking 0xfff7a623 with 0xffffd8f0 gives 0xfff78020: green a6 & d8 = 80, blue 23 & f0 =
        // 20.
        assertEquals(dark & 0xffffd8f0, shown().getPixel(5, 5));
    }

    @Test
    public void colourFiltersKeepEachChannelIn0To255() throws Exception {
        openLoaded();
        // Each filter applies on top of the last. For example, Dark on 0xff0000ff gives
        // 0xff0000fd, with red and green held at 0 instead of going below it. The filter name
        // serves as the assertion message.
        String[] names = {"Gamma", "Effect", "Blue", "Effect", "Blue", "Dark"};
        int[] colours = {0xffff0000, 0xffff0000, 0xff00000a, 0xff0000ff, 0xff0000ff, 0xff0000fd};
        for (int i = 0; i < names.length; i++) {
            filter(names[i]);
            assertEquals(names[i], colours[i], shown().getPixel(5, 5));
        }
    }

    @Test
    public void applyKeepsThePreview() throws Exception {
        openLoaded();
        filter("Contrast");
        // While a preview is pending, the apply/cancel row is visible and pin is disabled. Apply
        // hides the row, re-enables both menu buttons and keeps the previewed bitmap.
        assertEquals(View.VISIBLE, view(R.id.liner_apply_cancel).getVisibility());
        assertFalse(view(R.id.pin).isEnabled());
        Bitmap preview = shown();
        tap(R.id.liner_apply_cancel, "Apply");
        assertEquals(View.GONE, view(R.id.liner_apply_cancel).getVisibility());
        assertTrue(view(R.id.pin).isEnabled() && view(R.id.filters_unlocked).isEnabled());
        assertTrue(preview.sameAs(shown()));
    }

    @Test
    public void cancelRestoresThePictureAndReopensTheFilterMenu() throws Exception {
        openLoaded();
        // Cancel must bring back a bitmap equal to the one before Tint, reopen the filter menu and
        // hide the apply/cancel row.
        Bitmap original = shown();
        filter("Tint");
        tap(R.id.liner_apply_cancel, "Cancel");
        assertTrue(original.sameAs(shown()));
        assertTrue(((TapBarMenu) view(R.id.tapBarMenu_filters)).isOpened());
        assertEquals(View.GONE, view(R.id.liner_apply_cancel).getVisibility());
    }
}
