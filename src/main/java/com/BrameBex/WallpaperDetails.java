/*
 * Shows one wallpaper loaded from the Firebase Realtime Database, lets the user stack image
 * filters on it, and sets the result as the device wallpaper. onCreate wires the two tap-bar menus
 * and the wallpaper buttons, reads the wallpaper id from the launching intent and starts a
 * database listener whose snapshot feeds Picasso, which fills wallpaperImage and then reveals the
 * wallpaper button. Each filter method reads the bitmap currently shown and puts a new bitmap
 * back, so filters compound, while bmp keeps the input of the latest one so deletefilter can step
 * back once. The wallpaper buttons and the apply and cancel handlers first show an interstitial ad
 * if one is loaded, and otherwise do their work. Setting a wallpaper captures the ImageView after
 * a two-second delay, scales the capture, hands it to WallpaperManager and finishes the activity,
 * and onDestroy detaches the listener and dismisses any progress dialog.
 */
package com.BrameBex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BrameBex.Model.Wallpapers;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.gi.wallpaperengineHD.Pro.R;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.michaldrabik.tapbarmenulib.TapBarMenu;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Click handlers, filters, the delayed runnables and the Firebase and Picasso callbacks all run on
 * the main thread, so the shared bitmap fields and progressDialog need no locking; the per-pixel
 * filter loops also run there and hold up the UI while they work.
 */
public class WallpaperDetails extends Activity {

    private ImageView pin,filterselect_unlocked;
    private TapBarMenu tapBarMenu,tapBarMenu_filters;
    private RelativeLayout acordingcollapse;
    private HorizontalScrollView scrolviewee;
    TextView wallpaperName, wallpaperPrice, wallpaperDescription;
    ImageView wallpaperImage, exit,gifopen,videoopen,livewallpaper;
    Bitmap src;
    ImageView im;
    private Bitmap bitmap;
    private Bitmap bitmap_empty;
    private Bitmap operation;
    /**
     * Input bitmap of the most recent filter or watermark call, taken from wallpaperImage before
     * that call changes it; deletefilter restores a copy of it, so cancel undoes only the latest
     * step.
     */
    private Bitmap bmp;
    private Paint textPaint;

    private Bitmap bmpGrayscale;
    private Bitmap bmap;
    /**
     * Mutable copy of bmp that deletefilter puts back on screen.
     */
    private Bitmap Erase;
    /**
     * The apply/cancel bar is shown by the filters that lock the menus and hidden again by
     * applyfilters or deletefilter.
     */
    private LinearLayout buttons_liner, liner_apply_cancel;
    private Bitmap last_bitmap;
    FloatingActionButton btnCart, wallpaper,widewallpaper,standwallpaper;
    Button  filtertest, b1, b2, b3;
    ElegantNumberButton numberButton;
    static float brightM, brightC;
    TextView textstandard,textwide;


    /**
     * Used by constartct as the scale and the offset of every colour channel: with both at 2, a
     * channel value c becomes 2c + 2 before clamping.
     */
    private float contrast = 2f, brightness = 2f;
    //sepia
    private int red = 50;

    /**
     * Per-channel factors, like red above, that effectcolor uses as multipliers and sepia, scaled
     * by depth, as offsets; all three start at 50.
     */
    private int green = 50;
    private int blue = 50;
    //tint and shading
    int degree = 50;
    /**
     * AND mask for shading: the alpha and red bits pass through untouched, while green can keep at
     * most the bits of 0xd8 and blue at most the bits of 0xf0.
     */
    private int shadingColor = 0xffffd8f0;


    /**
     * Five-digit approximation that tint_color uses to turn degrees into radians.
     */
    public static final double PI = 3.14159;

    public static final double HALF_CIRCLE_DEGREE = 180;

    public static final double FULL_CIRCLE_DEGREE = 360;

    /**
     * Fixed-point scale for tint_color: sine and cosine are multiplied by 256 into ints, and each
     * rotated product is divided by 256 again.
     */
    public static final double RANGE = 256;
    //sepia
    int depth;

    //fragment
    FrameLayout standardfragment,widefragment;


    /**
     * Latest value of the database node, replaced on every onDataChange.
     */
    Wallpapers currentWallpaper;


    //FireBase
    FirebaseDatabase database;
    /**
     * Root reference; both getWallpaperDetails and onDestroy work on child(wallpaperId) of it.
     */
    DatabaseReference wallpapers;
    ValueEventListener wallpaperListener;
    /**
     * Stays empty until onCreate reads the intent extra, and can become null if that extra is
     * absent.
     */
    String wallpaperId= "";
    /**
     * The field initialiser runs at construction, so this holds the activity itself; blur passes
     * it to RenderScript.create.
     */
    private Context context = this;
    private RelativeLayout realitive_Button_save;

    private int color;

    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Shared by the three wallpaper handlers. Each tap that does not show an ad creates a new
     * dialog here, and onDestroy dismisses the one created last so its window is not left attached
     * to a destroyed activity.
     */
    private ProgressDialog progressDialog;
    /**
     * Radius for ScriptIntrinsicBlur, which accepts values above 0 and up to 25.
     */
    private float BLUR_RADIUS = 7.5f;
//For blur
    private float BITMAP_SCALE = 0.4f;

    /**
     * Gate for several handlers: while isLoaded is true, a tap only shows the ad and skips the
     * handler's real work.
     */
    private InterstitialAd mInterstitialAd;


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallpaper_details);

        // initialize the Mobile Ads SDK
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // One interstitial is requested here, and loadAd is not called anywhere else in this
        // class.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Grows a view from zero to full size around its own centre over one second, overshooting
        // slightly at the end; the same instance animates both option buttons.
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scale.setDuration(1000);
        scale.setInterpolator(new OvershootInterpolator());
        scrolviewee = findViewById(R.id.scrolviewee);
        // bringToFront moves a view to the end of its parent's child order so it draws above its
        // siblings; several overlays get this treatment so they sit over the image.
        scrolviewee.bringToFront();
        //Firebase
        database = FirebaseDatabase.getInstance();
        wallpapers = database.getReference("Wallpapers");


        wallpaper = findViewById(R.id.wallpaper);
        standwallpaper = findViewById(R.id.stand_wallpaper);
        widewallpaper = findViewById(R.id.wide_wallpaper);
        standardfragment = findViewById(R.id.standard_fragment);
        widefragment = findViewById(R.id.wide_fragment);
        textstandard = findViewById(R.id.textstandard);
        textwide = findViewById(R.id.textwide);

        // Every wallpaper control starts hidden; the wallpaper button itself appears only once
        // Picasso has placed the image.
        standardfragment.setVisibility(View.INVISIBLE);
        widefragment.setVisibility(View.INVISIBLE);
        standwallpaper.setVisibility(View.INVISIBLE);
        widewallpaper.setVisibility(View.INVISIBLE);
        wallpaper.setVisibility(View.INVISIBLE);

        // createFromAsset reads the font from the APK assets and throws if the file is not there.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DancingScriptRegular.otf");

        textstandard.setTypeface(typeFace);
        textwide.setTypeface(typeFace);

        LinearLayout layout = findViewById(R.id.Layout_buttons);
        layout.bringToFront();


        liner_apply_cancel = findViewById(R.id.liner_apply_cancel);
        // Stays hidden until one of the locking filters shows it.
        liner_apply_cancel.setVisibility(View.GONE);
        pin = findViewById(R.id.pin);

        filterselect_unlocked = findViewById(R.id.filters_unlocked);
        pin.bringToFront();
        filterselect_unlocked.bringToFront();

        tapBarMenu = findViewById(R.id.tapBarMenu);
        acordingcollapse = findViewById(R.id.acordingcollapse);

        acordingcollapse.bringToFront();
        tapBarMenu.bringToFront();

        tapBarMenu_filters = findViewById(R.id.tapBarMenu_filters);

        tapBarMenu_filters.bringToFront();


        // Tapping the open main menu closes it and clears its background. A closed menu ignores
        // the tap here, because opening is left to pin.
        tapBarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tapBarMenu.isOpened()) {
                    tapBarMenu.close();
                    tapBarMenu.setMenuBackgroundColor(R.color.transparent);
                }


            }
        });


        tapBarMenu_filters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tapBarMenu_filters.isOpened()) {
                    tapBarMenu_filters.close();
                    tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);
                }


            }
        });


        // Opens the filter menu in both branches and gives it the accent background; the first
        // branch also closes the main menu, so after this tap the filter menu is the open one.
        filterselect_unlocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tapBarMenu.isOpened()) {
                    tapBarMenu.close();

                    tapBarMenu.setMenuBackgroundColor(R.color.transparent);
                    tapBarMenu_filters.setMenuBackgroundColor(R.color.colorAccent);
                    tapBarMenu_filters.open();
                    tapBarMenu_filters.bringToFront();

                } else {
                    tapBarMenu_filters.open();
                    tapBarMenu.setMenuBackgroundColor(R.color.transparent);
                    tapBarMenu_filters.setMenuBackgroundColor(R.color.colorAccent);
                    tapBarMenu_filters.bringToFront();
                }

            }
        });

        // Mirror of the filter button: opens the main menu with the accent background and closes
        // the filter menu if it was open.
        pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapBarMenu_filters.isOpened()) {
                    tapBarMenu_filters.close();
                    tapBarMenu.setMenuBackgroundColor(R.color.colorAccent);
                    tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);
                    tapBarMenu.open();
                    tapBarMenu.bringToFront();

                } else {
                    tapBarMenu.open();
                    tapBarMenu.setMenuBackgroundColor(R.color.colorAccent);
                    tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);
                    tapBarMenu.bringToFront();
                }

            }
        });


        // Toggles the size choice. The first tap reveals both option buttons, their fragments and
        // the save panel and pops the buttons in with scale; the next tap hides them again.
        wallpaper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                File wallpaperDirectory = new File("/Wallpaper Engine v.2/");
                wallpaperDirectory.mkdirs();
                File file = new File(wallpaperDirectory, "");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }


                // The flip animation plays on the wallpaper button on every tap, whether the group
                // is opening or closing.
                Animation animation1 = AnimationUtils.loadAnimation(WallpaperDetails.this, R.anim.card_flip_left_in); //load the animation
                wallpaper.startAnimation(animation1);
                RelativeLayout realytive = findViewById(R.id.realitive_Button_save);
                // standwallpaper's visibility decides the branch, and the other views are switched
                // along with it, so it stands for the state of the whole group.
                if (standwallpaper.getVisibility() == View.INVISIBLE) {
                    realytive.setVisibility(View.VISIBLE);
                    standwallpaper.setVisibility(View.VISIBLE);
                    widewallpaper.setVisibility(View.VISIBLE);
                    standardfragment.setVisibility(View.VISIBLE);
                    widefragment.setVisibility(View.VISIBLE);

                    standwallpaper.startAnimation(scale);
                    widewallpaper.startAnimation(scale);


                } else if (standwallpaper.getVisibility() == View.VISIBLE) {
                    // Hiding happens at once, with no animation.
                    standwallpaper.setVisibility(View.INVISIBLE);
                    realytive.setVisibility(View.INVISIBLE);
                    widewallpaper.setVisibility(View.INVISIBLE);
                    standardfragment.setVisibility(View.INVISIBLE);
                    widefragment.setVisibility(View.INVISIBLE);
                }

            }
        });

      //Standard wallpaper
        final ImageView standardW = findViewById(R.id.standard_wallpapers);
        // If the interstitial is ready, the tap only shows it. Otherwise a progress dialog that
        // outside touches cannot dismiss appears, and the wallpaper is set two seconds later.
        standardW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               if (mInterstitialAd.isLoaded()){

                   mInterstitialAd.show();
               }else{

                   progressDialog = new ProgressDialog(WallpaperDetails.this);
                   progressDialog.setMessage("Please wait...");
                   progressDialog.show();

                   progressDialog.setCanceledOnTouchOutside(false);

                   // The Handler is created inside onClick on the main thread, so it is bound to
                   // the main looper and the delayed code may touch views directly.
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {


                           WallpaperManager mywall = WallpaperManager.getInstance(WallpaperDetails.this);
                           // The drawing cache renders wallpaperImage as it is displayed, so any
                           // filter on screen becomes part of the wallpaper; the capture has the
                           // view's size, not the size of the source image.
                           wallpaperImage.buildDrawingCache();
                           Bitmap bmap = wallpaperImage.getDrawingCache();



                           wallpaperImage.setScaleType(ImageView.ScaleType.FIT_XY);
                           // Stretches the capture to 1080 x 2340 regardless of its aspect ratio;
                           // a 1080 x 1200 capture, for example, is stretched vertically by a
                           // factor of 1.95.
                           Bitmap wallbmap = Bitmap.createScaledBitmap(bmap, 1080, 2340, true);
                           try {
                               // finish() only schedules the teardown, so the toast and the
                               // dismiss after it still run within this call.
                               mywall.setBitmap(wallbmap);
                               finish();
                               Toast.makeText(WallpaperDetails.this, "Wallpaper Updated", Toast.LENGTH_SHORT).show();
                               progressDialog.dismiss();
                           } catch (IOException e) {
                               e.printStackTrace();
                               progressDialog.dismiss();
                               Toast.makeText(WallpaperDetails.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                           }

                       }
                   }, 2000);
               }


            }
        });


//Wide wallpaper
        final ImageView wideW = findViewById(R.id.wide_wallpapers);
        // Same ad gating, dialog and delay as the standard handler, but the target size comes from
        // WallpaperManager.
        wideW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded()){

                    mInterstitialAd.show();
                }else{

                    progressDialog = new ProgressDialog(WallpaperDetails.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    progressDialog.setCanceledOnTouchOutside(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperDetails.this);

                            // Retrieve the current loaded Bitmap for further processing from the ImageView
                            wallpaperImage.buildDrawingCache();
                            Bitmap bm1 = wallpaperImage.getDrawingCache();

                            try {
                                // The raw view-sized capture is set first and then replaced by a
                                // copy scaled to the wallpaper manager's desired minimum width and
                                // height; either call can throw the IOException handled below.
                                myWallpaperManager.setBitmap(bm1);
                                Bitmap workingBitmap = Bitmap.createScaledBitmap(bm1, myWallpaperManager.getDesiredMinimumWidth(), myWallpaperManager.getDesiredMinimumHeight(), true);

                                // set the bitmap
                                myWallpaperManager.setBitmap(workingBitmap);

                                Toast.makeText(WallpaperDetails.this, "Wallpaper Updated", Toast.LENGTH_SHORT).show();
                                finish();
                                progressDialog.dismiss();
                            } catch (IOException e) {
                                // Just in the case an error occurs
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(WallpaperDetails.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                            }



                        }
                    }, 2000);
                }


            }
        });


        //Stand+wide wallpaper
        final ImageView wideandstandard = findViewById(R.id.wideandstandard);
        // Same flow as the standard handler with a fixed 750 x 1280 target; a 1080 x 1920 capture,
        // for instance, shrinks to about 69% of its width and 67% of its height.
        wideandstandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded()){

                    mInterstitialAd.show();
                }else{

                    progressDialog = new ProgressDialog(WallpaperDetails.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    progressDialog.setCanceledOnTouchOutside(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            WallpaperManager mywall = WallpaperManager.getInstance(WallpaperDetails.this);
                            wallpaperImage.buildDrawingCache();
                            Bitmap bmap = wallpaperImage.getDrawingCache();



                            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            Bitmap wallbmap = Bitmap.createScaledBitmap(bmap, 750, 1280, true);
                            try {
                                mywall.setBitmap(wallbmap);
                                Toast.makeText(WallpaperDetails.this, "Wallpaper Updated", Toast.LENGTH_SHORT).show();
                                finish();
                                progressDialog.dismiss();
                            } catch (IOException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(WallpaperDetails.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, 2000);
                }


            }
        });


        // Assigned only at the end of onCreate. The click handlers above read wallpaperImage when they
        // run, which is always after onCreate returns.
        wallpaperImage = findViewById(R.id.img_food);
        if (getIntent() != null) {
            // The id arrives under the extra key FoodId. getStringExtra returns null when that
            // extra is missing, and the check below catches that.
            wallpaperId = getIntent().getStringExtra("FoodId");
        }
        // A missing or empty id skips the database entirely, so the image stays empty and the
        // wallpaper button stays hidden.
        if (wallpaperId != null && !wallpaperId.isEmpty()) {
            getWallpaperDetails(wallpaperId);
        } else {
            Toast.makeText(this, "Error: foodId = " + wallpaperId, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handler for the apply button. With no ad ready, it hides the apply/cancel bar and re-enables
     * both menu buttons, leaving the filtered bitmap on screen as the base for later filters; with
     * an ad ready, it only shows the ad and the bar stays.
     */
    public void applyfilters(View view) {
        if (mInterstitialAd.isLoaded()){

            mInterstitialAd.show();
        }else{

            liner_apply_cancel.setVisibility(View.GONE);
            filterselect_unlocked.setEnabled(true);
            pin.setEnabled(true);
        }
    }

    /**
     * Handler for the cancel button. It puts a mutable copy of bmp back, which undoes only the
     * most recent filter, and then reopens the filter menu. It relies on bmp having been set by an
     * earlier filter or watermark call.
     */
    public void deletefilter(View view) {
        if (mInterstitialAd.isLoaded()){

            mInterstitialAd.show();
        }else{

            Erase = bmp.copy(Bitmap.Config.ARGB_8888, true);
            wallpaperImage.setImageBitmap(Erase);

            liner_apply_cancel.setVisibility(View.GONE);
            tapBarMenu_filters.open();
            filterselect_unlocked.setEnabled(true);
            pin.setEnabled(true);
            tapBarMenu_filters.setMenuBackgroundColor(R.color.colorAccent);
        }
    }


    /**
     * Draws a small white label onto a mutable copy of the shown bitmap; the menus and the
     * apply/cancel bar are left alone.
     */
    public void watermark(View view) {
        //Convert ImageView to Bitmap
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();

        //Create a canvas on a mutable copy
        operation = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(operation);

        //Add text to canvas
        Paint paint = new Paint();

        paint.setColor(Color.WHITE);
        // The text size is in bitmap pixels, not density-independent units, so how large the label
        // looks depends on how the ImageView scales the bitmap.
        paint.setTextSize(12);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // Redraws bmp over its own copy with SRC_OVER, so before the text is added the result
        // matches bmp wherever the pixels are opaque.
        canvas.drawBitmap(bmp, 0, 0, paint);

        //pass your text and x,y coordinates
        canvas.drawText("Testing...", 10, 10, paint);
        wallpaperImage.setImageBitmap(operation);
    }

    /**
     * Rotates each pixel's colour around the gray axis by degree degrees. It splits the colour
     * into a luminance y and colour-difference terms, rotates two of those terms with fixed-point
     * sine and cosine, and rebuilds RGB. Grays keep their value: r=g=b=100 gives u=w_val=0 and
     * y=100, so the pixel stays 100,100,100.
     */
    public void tint_color(View view) {
        // Each of the six locking filters starts this way: it closes the filter menu, shows the
        // apply/cancel bar on top, and disables pin and the filter button until apply or cancel is
        // pressed.
        tapBarMenu_filters.close();
        liner_apply_cancel.setVisibility(View.VISIBLE);
        filterselect_unlocked.setEnabled(false);

        tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);

        liner_apply_cancel.bringToFront();
        pin.setEnabled(false);

        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();

        //1. Get width/height of bitmap
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // The whole image is held as ints at once; a 1080 x 2340 bitmap needs about 2.5 million
        // entries, roughly 10 MB.
        int[] pixels = new int[w * h];
        //2. Setup some variables
        int r, g, b, y, u, v, w_val, rotU, rotW, new_r, new_g, new_b;

        //2.1 Convert degree to sine/cosine scaled to 0..256
        double degrees = degree * PI / HALF_CIRCLE_DEGREE;
        // With degree 50, sin is about 0.766 and cos about 0.643, so after the (int) truncation
        // rDegrees is 196 and gDegrees is 164.
        int rDegrees = (int) (Math.sin(degrees) * RANGE);
        degrees = degree * PI / HALF_CIRCLE_DEGREE;
        int gDegrees = (int) (Math.cos(degrees) * RANGE);

        //2.2 Get & Set
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        //2.3 Begin Loop
        for (int y_pos = 0; y_pos < h; y_pos++)
            for (int x_pos = 0; x_pos < w; x_pos++) {
                //2.3.1 Get r,g,b from pixel color
                r = (pixels[y_pos * w + x_pos] >> 16) & 0xFF;
                g = (pixels[y_pos * w + x_pos] >> 8) & 0xFF;
                b = pixels[y_pos * w + x_pos] & 0xFF;
                //2.3.2 Formula algorithm here
                u = (r * 70 - g * 59 - b * 11) / 100;
                v = (r * -30 + g * 41 - b * 11) / 100;
                w_val = (r * -30 - g * 59 + b * 89) / 100;
                // Integer division truncates toward zero, so a term such as -76.5 becomes -76
                // rather than -77.
                y = (r * 30 + g * 59 + b * 11) / 100;
                // For pure red (255,0,0): u=178, w_val=-76 and y=76, so
                // rotU=(196*-76+164*178)/256=55 and rotW=(-76*164-178*196)/256=-184. The pixel
                // becomes 131, 82 and 0, with blue clamped up from -108.
                rotU = (rDegrees * w_val + gDegrees * u) / (int) RANGE;
                rotW = (w_val * gDegrees - u * rDegrees) / (int) RANGE;
                new_r = y + rotU;
                new_g = y + (rotU * -51 - rotW * 19) / 100;
                new_b = y + rotW;
                //2.3.3 Convert value out [0..255]

                if (new_r < 0) new_r = 0;
                else if (new_r > 255) new_r = 255;
                if (new_g < 0) new_g = 0;
                else if (new_g > 255) new_g = 255;
                if (new_b < 0) new_b = 0;
                else if (new_b > 255) new_b = 255;
                // Channels are clamped before they are shifted, so each fits its 8-bit slot and
                // cannot spill into its neighbour.
                new_r = new_r << 16;
                new_g = new_g << 8;
                new_b = new_b << 0;
                //2.3.4 Pixels value of temp bitmap, fully opaque
                pixels[y_pos * w + x_pos] = (0xff000000 | new_r | new_g | new_b);
            }
        // The output takes bmp's config, but every written pixel gets alpha 0xff, so any
        // transparency in the source is lost.
        Bitmap temp_bitmap = Bitmap.createBitmap(w, h, bmp.getConfig());
        //2.4 Set pixels array into bitmap
        temp_bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        wallpaperImage.setImageBitmap(temp_bitmap);

    }

    /**
     * Lays a vertical five-colour gradient over a mutable copy of the shown image at alpha 110 out
     * of 255, about 43%, so the original shows through underneath.
     */
    public void yellow(View view) {
        tapBarMenu_filters.close();
        liner_apply_cancel.setVisibility(View.VISIBLE);
        filterselect_unlocked.setEnabled(false);

        tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);

        liner_apply_cancel.bringToFront();
        pin.setEnabled(false);
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);


        Canvas canvas = new Canvas(bitmap);


        int mgWidth = canvas.getWidth();

        int mgHeight = canvas.getHeight();


        int[] colors = {Color.parseColor("#dcedff"), Color.parseColor("#94b0da"), Color.parseColor("#8f91a2"), Color.parseColor("#505a5b"), Color.parseColor("#343f3e")};
        // Because the first stop is at 0.2, the top fifth of the image is the flat first colour;
        // the rest blends from stop to stop down to the bottom edge.
        float[] positions = {.2f, .4f, .6f, .8f, 1f};

        LinearGradient shader = new LinearGradient(0, 0, 0, mgHeight, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // On a paint that has a shader, setAlpha scales the shader's colours by that alpha when
        // drawing.
        paint.setAlpha(110);
        paint.setShader(shader);
        canvas.drawRect(0, 0, mgWidth, mgHeight, paint);
        wallpaperImage.setImageBitmap(bitmap);
    }

    /**
     * Same overlay as yellow with a different set of five colours; here the copy is a local src
     * that shadows the field of the same name.
     */
    public void yellowtwo(View view) {
        tapBarMenu_filters.close();
        liner_apply_cancel.setVisibility(View.VISIBLE);
        filterselect_unlocked.setEnabled(false);

        tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);

        liner_apply_cancel.bringToFront();
        pin.setEnabled(false);

        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();

        int[] colors = {Color.parseColor("#3d3d3d"),  Color.parseColor("#FF5300"),Color.parseColor("#3d3d3d3d"), Color.parseColor("#AD009F"), Color.parseColor("#1924B1")};

        float[] positions = {.2f, .4f, .6f, .8f, 1f};

        Bitmap src = bmp.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(src);


        int mgWidth = canvas.getWidth();

        int mgHeight = canvas.getHeight();

        LinearGradient shader = new LinearGradient(0, 0, 0, mgHeight, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(110);
        paint.setShader(shader);


        canvas.drawRect(0, 0, mgWidth, mgHeight, paint);
        wallpaperImage.setImageBitmap(src);
    }

    /**
     * Scales every colour channel by contrast and adds brightness through a ColorMatrix, keeping
     * alpha. With both at 2, a channel of 100 becomes 202, and any channel from 127 upward
     * saturates at 255.
     */
    public void constartct(View view) {
        tapBarMenu_filters.close();
        liner_apply_cancel.setVisibility(View.VISIBLE);
        filterselect_unlocked.setEnabled(false);
        tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);
        liner_apply_cancel.bringToFront();
        pin.setEnabled(false);

        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        // Each row produces one output channel, for example R' = contrast*R + brightness; the last
        // row copies alpha unchanged.
        ColorMatrix cm = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});


        // The target starts blank, so the filtered drawBitmap is its only content.
        Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0, 0, paint);
        wallpaperImage.setImageBitmap(ret);
    }

    /**
     * setSaturation(0) makes all three output channels the same weighted sum of R, G and B, which
     * gives a gray image.
     */
    public void graytwo(View view) {
        tapBarMenu_filters.close();
        liner_apply_cancel.setVisibility(View.VISIBLE);
        filterselect_unlocked.setEnabled(false);
        tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);
        liner_apply_cancel.bringToFront();
        pin.setEnabled(false);

        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();



        // The gray draw lands on a coloured copy of bmp with the default SRC_OVER, so opaque
        // pixels are fully replaced while partly transparent ones blend over the colour.
        bmpGrayscale = bmp.copy(Bitmap.Config.ARGB_8888, true);

        Canvas c = new Canvas(bmpGrayscale);

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmp, 0, 0, paint);



        wallpaperImage.setImageBitmap(bmpGrayscale);
    }

    /**
     * Masks every pixel with shadingColor. A bitwise AND can only lower channel values: white
     * 0xffffffff becomes exactly shadingColor, and black stays black.
     */
    public void shading(View view) {
        tapBarMenu_filters.close();
        liner_apply_cancel.setVisibility(View.VISIBLE);
        filterselect_unlocked.setEnabled(false);

        tapBarMenu_filters.setMenuBackgroundColor(R.color.transparent);

        liner_apply_cancel.bringToFront();
        pin.setEnabled(false);

        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        //1. Get width/height of bitmap + Get pixels
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        //2. Get & Set
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        //3. Begin Loop
        for (int y_pos = 0; y_pos < h; y_pos++)
            for (int x_pos = 0; x_pos < w; x_pos++) {
                //3.1 Mask pixel color with the shading color
                pixels[y_pos * w + x_pos] &= shadingColor;
            }
        //2. Create bitmap
        Bitmap temp_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //2.4 Set pixels array into bitmap
        temp_bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        Canvas canvas = new Canvas(temp_bitmap);
        float x,y;
        int txtSize =50;
        x = canvas.getWidth()/2;
        // center of the canvas
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.RIGHT);
        y = (canvas.getHeight()/2) - ((paint.descent() + paint.ascent()) / 2);
        paint.setColor(Color.RED);
        paint.setTextSize(txtSize);
        PorterDuffXfermode set=new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        paint.setXfermode(set);
        canvas.drawBitmap(temp_bitmap,0,0,paint);
        wallpaperImage.setImageBitmap(temp_bitmap);
    }

    /**
     * Lowers each channel by 2, floored at 0, and keeps alpha; (1, 50, 200) becomes (0, 48, 198).
     * Like the other filters below, it leaves the menus and the apply/cancel bar alone.
     */
    public void dark(View view) {
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        operation=Bitmap.createBitmap(bmp.getWidth(),bmp.getHeight(), bmp.getConfig());
        for (int i = 0; i < bmp.getWidth();i++){

            for (int j =0; j < bmp.getHeight();j++){
                // getPixel returns an unpremultiplied ARGB int, and alpha is carried over through
                // Color.argb.
                int getPixel=bmp.getPixel(i,j);

                int redValue = Color.red(getPixel);
                int greenValue = Color.green(getPixel);
                int blueValue = Color.blue(getPixel);

                redValue = Math.max(redValue-2, 0);
                greenValue = Math.max(greenValue-2, 0);
                blueValue = Math.max(blueValue-2, 0);
                operation.setPixel(i,j,Color.argb(Color.alpha(getPixel),redValue,greenValue,blueValue));
                wallpaperImage.setImageBitmap(operation);
            }
        }
    }

    /**
     * Multiplies each channel by its factor field and caps the product at 255. With the factors at
     * 50, any channel of 6 or more saturates (6*50=300), a channel of 5 becomes 250, and 0 stays
     * 0.
     */
    public void effectcolor(View view) {
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Bitmap bmOut = Bitmap.createBitmap(w, h,bmp.getConfig());
        int A,R,G,B;
        for ( int i = 0; i < w; i++) {
            for ( int j = 0; j < h; j++) {
                int pixel = bmp.getPixel(i,j);
                A = Color.alpha(pixel);
                R = Math.min(Color.red(pixel)*red, 255);
                G = Math.min(Color.green(pixel)*green, 255);
                B = Math.min(Color.blue(pixel)*blue, 255);

                bmOut.setPixel(i, j, Color.argb(A, R, G, B));
                wallpaperImage.setImageBitmap(bmOut);
            }
        }
    }

    /**
     * Keeps only a boosted red channel: red plus 150, capped at 255, with green and blue set to 0
     * and alpha kept. Red 80 becomes 230, and any red of 105 or more becomes 255.
     */
    public void gama(View view) {
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        operation=Bitmap.createBitmap(bmp.getWidth(),bmp.getHeight(), bmp.getConfig());
        for (int i = 0; i < bmp.getWidth();i++){

            for (int j =0; j < bmp.getHeight();j++){
                int getPixel=bmp.getPixel(i,j);
                int redValue = Color.red(getPixel);
                redValue = Math.min(redValue+150, 255);
                operation.setPixel(i,j,Color.argb(Color.alpha(getPixel),redValue,0,0));
                wallpaperImage.setImageBitmap(operation);
            }
        }
    }

    /**
     * Keeps only blue, raised by 10 and capped at 255, with red and green set to 0; the ImageView
     * is updated once, after the loop.
     */
    public void blue(View view) {
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        operation=Bitmap.createBitmap(bmp.getWidth(),bmp.getHeight(), bmp.getConfig());
        for (int i = 0; i < bmp.getWidth();i++){

            for (int j =0; j < bmp.getHeight();j++){
                int getPixel=bmp.getPixel(i,j);
                int blueValue = Color.blue(getPixel);
                blueValue = Math.min(blueValue+10, 255);
                operation.setPixel(i,j,Color.argb(Color.alpha(getPixel),0,0,blueValue));
            }
        }
        wallpaperImage.setImageBitmap(operation);
    }

    /**
     * Downscales by BITMAP_SCALE, applies RenderScript's intrinsic Gaussian blur, and shows the
     * small result, which the ImageView scales back up. A 1000 x 2000 image, for example, becomes
     * 400 x 800 before blurring with radius 7.5.
     */
    public void blur(View view) {
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();

        int width = Math.round(bmp.getWidth() * BITMAP_SCALE);
        int height = Math.round(bmp.getHeight() * BITMAP_SCALE);
        // filter=false selects nearest-neighbour downscaling; the blur that follows smooths the
        // result.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bmp, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        final RenderScript rs = RenderScript.create(context);
        // Element.U8_4 means four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // copyTo brings the blurred pixels back from the allocation, and rs.destroy releases the
        // RenderScript context that was created for this one call.
        tmpOut.copyTo(outputBitmap);
        rs.destroy();
        wallpaperImage.setImageBitmap(outputBitmap);
    }

    /**
     * Converts to luminance with weights 0.3, 0.59 and 0.11, then adds depth times each channel's
     * factor and caps at 255. For example, (200, 100, 50) gives a luminance of 124, and while
     * depth is 0 all three channels become 124.
     */
    public void sepia(View view) {
        bmp = ((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap();
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Bitmap bmOut = Bitmap.createBitmap(w, h,bmp.getConfig());
        int A,R,G,B,pixel;
        for ( int i = 0; i < w; i++) {
            for ( int j = 0; j < h; j++) {
                int pixe = bmp.getPixel(i,j);
                A = Color.alpha(pixe);
                R = Color.red(pixe);
                G = Color.green(pixe);
                B = Color.blue(pixe);
                pixel = (int) ((0.3*R)+(0.59*G)+(0.11*B));
                R=pixel + depth*red;
                R = (R > 255)? 255 : R;
                G=pixel + depth*green;
                G = (G > 255)? 255 : G;
                B=pixel + depth*blue;
                B = (B > 255)? 255 : B;

                bmOut.setPixel(i, j, Color.argb(A, R, G, B));
                wallpaperImage.setImageBitmap(bmOut);
            }
        }
    }


    /**
     * Listens on Wallpapers/<wallpaperId> with addValueEventListener until onDestroy removes the
     * listener. Every change to that node meanwhile reloads the image through Picasso.
     */
    private void getWallpaperDetails(final String wallpaperId) {
        // The path must be the same child that onDestroy uses, so that removeEventListener finds
        // this listener.
        final DatabaseReference mRef = wallpapers.child(wallpaperId);
        wallpaperListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue maps the snapshot onto Wallpapers and yields null when the node holds
                // no data, for example for an unknown id; the return then leaves the screen as it
                // is.
                currentWallpaper = dataSnapshot.getValue(Wallpapers.class);
                if (currentWallpaper == null) {
                    return;
                }

                // Picasso loads the location given by getImage off the main thread, delivers the
                // image to wallpaperImage, and replaces any earlier request for the same view when
                // the node changes again.
                Picasso.get()
                        .load(currentWallpaper.getImage())
                        .into(wallpaperImage,new Callback(){

                            // The loading text is hidden, and the wallpaper button shown, only
                            // after the image has actually been placed in wallpaperImage. An error
                            // keeps the button hidden.
                            @Override
                            public void onSuccess() {
                                TextView loading = findViewById(R.id.loading);
                                loading.setVisibility(View.INVISIBLE);
                                wallpaper.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                                TextView loading = findViewById(R.id.loading);
                                loading.setVisibility(View.VISIBLE);
                                wallpaper.setVisibility(View.INVISIBLE);
                            }
                        });
            }

            // A cancelled listen, such as one refused by database rules, is ignored and the screen
            // stays as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // wallpaperListener is set only after getWallpaperDetails ran with a non-empty id, so
        // child(wallpaperId) here is the same node it listens on.
        if (wallpaperListener != null) {
            wallpapers.child(wallpaperId).removeEventListener(wallpaperListener);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
