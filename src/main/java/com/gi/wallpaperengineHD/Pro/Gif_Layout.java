/*
 * Shows a rotating image banner above a grid of eight wallpaper previews. Tapping a preview shows
 * an interstitial ad if one is loaded; otherwise it opens the system live-wallpaper picker for the
 * matching service after two seconds behind a progress dialog. Previews one and four start hidden,
 * with lock views shown in their place. Tapping a lock opens a reward dialog, and a rewarded video
 * writes two SharedPreferences flags so both previews stay unlocked on later launches. onCreate
 * must find the lock views and create both ads before it calls flipperImages, because the click
 * handlers that method attaches read those fields.
 */
package com.gi.wallpaperengineHD.Pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.gIfwallpaper.GIFWallpaperService_aight;
import com.gIfwallpaper.GIFWallpaperService_five;
import com.gIfwallpaper.GIFWallpaperService_four;
import com.gIfwallpaper.GIFWallpaperService_one;
import com.gIfwallpaper.GIFWallpaperService_seven;
import com.gIfwallpaper.GIFWallpaperService_six;
import com.gIfwallpaper.GIFWallpaperService_three;
import com.gIfwallpaper.GIFWallpaperService_two;
import com.gi.wallpaperengineHD.Pro.dialog.GifReward;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Gif_Layout extends Activity {

    /**
     * Cycles the three banner drawables that flipperImages adds as children.
     */
    private ViewFlipper flipper;
    /**
     * Gif_one and Gif_four are the locked previews, and gif_one_unlocked and gif_four_unlocked are
     * the lock views shown instead of them. Each pair is toggled together, in onCreate and in
     * onRewarded.
     */
    private ImageView Gif_one,Gif_four,gif_one_unlocked,gif_four_unlocked;
    /**
     * Requested once in onCreate; every preview tap checks it first.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Replaced on each preview tap that finds no interstitial loaded; onDestroy dismisses only the
     * most recent one.
     */
    private ProgressDialog progressDialog;
    /**
     * These six previews have no lock and can be used from the first launch.
     */
    private ImageView Gif_two,Gif_three,Gif_five,Gif_six,Gif_seven,Gif_aight;

    /**
     * One rewarded-video instance per activity; each loadRewardedVideoAd call replaces its
     * listener.
     */
    private  RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_layout);
        Gif_one = findViewById(R.id.Gif_one);
        Gif_four = findViewById(R.id.Gif_four);
        gif_one_unlocked = findViewById(R.id.gif_one_unlock);
        gif_four_unlocked = findViewById(R.id.gif_four_unlock);

        // Both ad requests start here, before any click handler exists, so an ad may already be
        // loaded by the time the first preview is tapped.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // This is the only load request for the interstitial in this activity.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Must be assigned before flipperImages runs, since the lock handlers it installs lead to
        // showreward, which reads this field.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideoAd();

        // Both keys default to true, so on a fresh install isTotoBVisible true makes Gif_one
        // INVISIBLE and isTotoTVVisible true makes its lock view VISIBLE. After a reward both keys
        // hold false, and the same lines show the preview and hide the lock.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        Gif_one.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true)? View.INVISIBLE:View.VISIBLE);
        gif_one_unlocked.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true)? View.VISIBLE:View.INVISIBLE);

        // Gif_four reads the same two keys as Gif_one, so a single reward unlocks both previews.
        Gif_four.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true)? View.INVISIBLE:View.VISIBLE);
        gif_four_unlocked.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true)? View.VISIBLE:View.INVISIBLE);
        // Three drawables, each of which becomes one flipper child.
        int[] appimages = new int[]{
                R.drawable.artonee,
                R.drawable.arttwo,
                R.drawable.artthree,
        };

        flipper = findViewById(R.id.top_liner);
        // Raises the banner above its sibling views in the parent's drawing order.
        flipper.bringToFront();
        // flipperImages also attaches all the grid click handlers, so those views stay inert until
        // this loop runs.
        for (int appimage:appimages){
            flipperImages(appimage);
        }
    }

    /**
     * Opens a GifReward dialog and wires its watch and close views. The unlock itself is not done
     * here; it happens in onRewarded once a video grants the reward.
     */
    private void showreward() {
        final GifReward dialog = new GifReward(Gif_Layout.this);

        // Of the two handlers here, only close dismisses the dialog, so a watch tap leaves it
        // open.
        dialog.watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(Gif_Layout.this, "Loading....", Toast.LENGTH_LONG).show();
                // If the video has not loaded yet, only the toast appears, a new video is
                // requested and the dialog stays open.
                if (mRewardedVideoAd.isLoaded()) {
                    // Toasts queue, so the loading message from just above is followed by this one
                    // while the video opens.
                    mRewardedVideoAd.show();
                    Toast.makeText(Gif_Layout.this, "Loading....", Toast.LENGTH_LONG).show();

                } else {
                    loadRewardedVideoAd();
                }
            }
        });

        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // Shown only after both listeners are attached, so neither view can be tapped unwired.
        dialog.show();
        
    }

    /**
     * Called from onCreate, after each closed video and on a watch tap with no video loaded; the
     * unlock happens only through onRewarded below.
     */
    private void loadRewardedVideoAd() {
        // Each call starts a new request and installs a fresh listener that replaces the previous
        // one, so only one listener is attached at a time.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                // Reward the user.
                SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
                Gif_one.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true)? View.INVISIBLE:View.VISIBLE);
                gif_one_unlocked.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true)? View.VISIBLE:View.INVISIBLE);
                Gif_four.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true)? View.INVISIBLE:View.VISIBLE);
                gif_four_unlocked.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true)? View.VISIBLE:View.INVISIBLE);
                // Persists both flags as false, so onCreate shows previews one and four unlocked
                // on every later launch. apply updates the in-memory values at once and writes to
                // disk in the background.
                sharedPreferences.edit().putBoolean("isTotoBVisible",false).apply();
                sharedPreferences.edit().putBoolean("isTotoTVVisible",false).apply();
                // Updates the screen that is already open, since onCreate will not run again for
                // this activity.
                Gif_one.setVisibility(View.VISIBLE);
                gif_one_unlocked.setVisibility(View.INVISIBLE);
                Gif_four.setVisibility(View.VISIBLE);
                gif_four_unlocked.setVisibility(View.INVISIBLE);
                Toast.makeText(Gif_Layout.this, "Unlocked", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Requests the next video as soon as one closes, so a later watch tap can play
                // without waiting.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            // A failed load leaves the ad unloaded; the next watch tap sees isLoaded false and
            // requests a new one.
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
    /**
     * Adds one banner image per call and reapplies the flipper settings. After the three calls
     * from onCreate the flipper holds three children, and every grid listener has been set three
     * times, each call replacing the last with an equivalent handler.
     */
    public void flipperImages(int image) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(image);
        flipper.addView(imageView);
        // 2500 ms per image, so a full pass over the three images takes 7.5 seconds.
        flipper.setFlipInterval(2500);
        // With auto start, the flipper starts flipping by itself once it is attached to the
        // window, so onCreate needs no explicit start call.
        flipper.setAutoStart(true);
        //animation
        flipper.setInAnimation(this, android.R.anim.slide_in_left);
        flipper.setOutAnimation(this, android.R.anim.slide_out_right);


        // Both lock views open the same reward dialog, because one reward unlocks both locked
        // previews.
        gif_one_unlocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showreward();
            }
        });

        gif_four_unlocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showreward();
            }
        });
        // Every preview handler follows this pattern: show the interstitial if it is loaded,
        // without opening the picker on that tap; otherwise open the picker after a two-second
        // progress dialog.
        Gif_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())

                {
                    // No new interstitial is requested after this, so once it has been shown,
                    // later taps in this activity take the else branch.
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    // Not cancelable by touch or back, and the dialog is modal, so the grid cannot
                    // be tapped again until the Runnable dismisses it.
                    progressDialog.setCancelable(false);
                    // Places the dialog at the bottom of the screen instead of the center.
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    // Created on the main thread, so run executes on the UI thread about 2000 ms
                    // after the tap.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            // Asks the system picker to preview this app's service; each preview
                            // passes its own service class here.
                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_one.class));
                            startActivity(live);
                            // Dismissed only after startActivity, so the dialog covers the
                            // two-second wait and the picker launch.
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });
        // Looked up here rather than in onCreate, so these fields are null until flipperImages has
        // run once.
        Gif_two = findViewById(R.id.Gif_two);
        // Same flow as Gif_one, launching GIFWallpaperService_two; this preview has no lock.
        Gif_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_two.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });

        Gif_three = findViewById(R.id.Gif_three);
        // Same flow, launching GIFWallpaperService_three; no lock.
        Gif_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_three.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });

        // Attached even while Gif_four is hidden; an INVISIBLE view receives no touches, so this
        // handler can only fire after onCreate or onRewarded makes it visible.
        Gif_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_four.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });


        // Looked up on every flipperImages call; each call returns the same views from the layout.
        Gif_five = findViewById(R.id.Gif_five);
        Gif_six = findViewById(R.id.Gif_six);
        Gif_seven = findViewById(R.id.Gif_seven);
        Gif_aight = findViewById(R.id.Gif_aight);

        // Same flow, launching GIFWallpaperService_five.
        Gif_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_five.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });


        // Same flow, launching GIFWallpaperService_six.
        Gif_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_six.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });


        // Same flow, launching GIFWallpaperService_seven.
        Gif_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_seven.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });


        // Same flow, launching GIFWallpaperService_aight, the last of the eight previews.
        Gif_aight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                } else {

                    progressDialog =new ProgressDialog(Gif_Layout.this);
                    progressDialog.setMessage("Loading Please wait..."); // Setting Message
                    progressDialog.show(); // Display Progress Dialog
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Gif_Layout.this, GIFWallpaperService_aight.class));
                            startActivity(live);
                            progressDialog.dismiss();

                        }
                    }, 2000);

                }
            }
        });

    }

    
    @Override
    protected void onDestroy() {
        // Releases the rewarded-video instance tied to this activity.
        mRewardedVideoAd.destroy(this);
        // Null if no tap ever reached an else branch. Dismissing a dialog that is still showing
        // keeps its window from leaking when the activity is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen closes the activity, so onDestroy then releases the ad and any open
        // dialog.
        super.onBackPressed();
        finish();
    }
}
