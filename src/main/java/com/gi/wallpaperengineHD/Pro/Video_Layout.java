/*
 * Shows a gallery of nine bundled preview videos, each with play and pause buttons and a still
 * image over it, plus nine tiles that open the system live wallpaper chooser set to a matching
 * wallpaper service. onCreate fetches the three gated tiles and their lock icons, creates both ad
 * objects, applies the unlock state saved in SharedPreferences and shows a 2000 ms progress
 * dialog. It then calls flipperImages once per banner image, and that call adds the image and
 * wires every listener. The three gated tiles stay hidden behind lock icons until a rewarded ad
 * grants a reward, and onRewarded then stores two false flags so later launches show them. A play
 * tap shows the interstitial instead of starting the video whenever one is loaded. The
 * progressDialog field is shared: every tile tap replaces it, and onDestroy dismisses whichever
 * dialog it holds last.
 */
package com.gi.wallpaperengineHD.Pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.VideoWallpaper.MovieLiveWallpaperService_eleven;
import com.VideoWallpaper.MovieLiveWallpaperService_five;
import com.VideoWallpaper.MovieLiveWallpaperService_four;
import com.VideoWallpaper.MovieLiveWallpaperService_nign;
import com.VideoWallpaper.MovieLiveWallpaperService_one;
import com.VideoWallpaper.MovieLiveWallpaperService_seven;
import com.VideoWallpaper.MovieLiveWallpaperService_six;
import com.VideoWallpaper.MovieLiveWallpaperService_three;
import com.VideoWallpaper.MovieLiveWallpaperService_twilv;
import com.gi.wallpaperengineHD.Pro.dialog.GifReward;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Activity for the video gallery screen. Its view fields are filled by findViewById, partly in
 * onCreate and partly in flipperImages, and the anonymous listeners read them when they fire.
 */
public class Video_Layout extends Activity {
    /**
     * Created and loaded once in onCreate. Every play listener checks it first, so a loaded ad
     * takes priority over starting a video.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shared rewarded ad instance. loadRewardedVideoAd requests it and sets its listener,
     * showreward shows it, and onDestroy destroys it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Preview players, looked up and given a raw resource URI in flipperImages. Playback starts
     * only from a play tap.
     */
    private VideoView videoone,videofive,videofour,videoseven,videosix,videothree,videonign,videoeleven, videotwilv;
    /**
     * Lock icons drawn over the three gated tiles. A tap opens the reward dialog, and their
     * visibility follows the isTotoTVVisible preference.
     */
    private ImageView videonignlock, videoelevenlock,videotwilvlock;

    /**
     * Reassigned by onCreate and by every tile tap, so it always refers to the most recently
     * created dialog; onDestroy relies on it being non-null after onCreate.
     */
    private ProgressDialog progressDialog;
    ImageView gifopen, livewallpaper;
    ImageView  online_wallpaper,exit;

    /**
     * Play and pause buttons come in pairs, one pair per preview video. They are fields so the
     * listeners created in flipperImages can use them.
     */
    private ImageView playone, pauseone,playfive, pausefive,
            playfour, pausefour, playsix, pausesix,
            playseven, pauseseven, playthree, pausethree, playnign,
            pausenign, playeleven, pauseeleven, playtwilv, pausetwilv;
    /**
     * Banner at the top of the screen; flipperImages adds one child per image and sets its timing
     * and animations.
     */
    private ViewFlipper flipper;
    /**
     * Tiles that are always visible. Tapping one opens the live wallpaper chooser for its service.
     */
    private ImageView Video_one, Video_three, Video_four;
    /**
     * Gated tiles. Their visibility is the inverse of the isTotoBVisible preference, so they show
     * only after a reward has been stored.
     */
    private ImageView Video_nign, Video_eleven,Video_twilv;

    /**
     * Order matters here: the lock views and both ad objects must exist before flipperImages runs,
     * because it attaches click listeners that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_video__layout);

        // These tiles and their lock icons are fetched first because their visibility is set just
        // below and flipperImages wires listeners onto them.
        Video_nign = findViewById(R.id.Video_nign);
        Video_eleven = findViewById(R.id.Video_eleven);
        Video_twilv = findViewById(R.id.Video_twilv);

        videonignlock = findViewById(R.id.Video_nign_lock);
        videoelevenlock = findViewById(R.id.Video_eleven_lock);
        videotwilvlock = findViewById(R.id.Video_twilv_lock);

        // Initialization runs before either ad object is created so both ads request through an
        // initialized SDK.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // The interstitial is loaded only here; the play listeners only read isLoaded and call
        // show.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The instance is bound to this activity; loadRewardedVideoAd both requests an ad and
        // installs the listener that performs the unlock.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideoAd();




        // Same preferences file that onRewarded writes. Both keys default to true, which stands
        // for the locked state on a first launch.
        final SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);

        // Worked example: on a fresh install the key is absent, getBoolean returns true, so the
        // tile is INVISIBLE and its lock is VISIBLE. After onRewarded stores false for both keys,
        // the tile becomes VISIBLE and the lock INVISIBLE.
        Video_nign.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true) ? View.INVISIBLE : View.VISIBLE);
        videonignlock.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true) ? View.VISIBLE : View.INVISIBLE);

        // The same two keys control all three gated tiles, so one reward unlocks all of them
        // together.
        Video_eleven.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true) ? View.INVISIBLE : View.VISIBLE);
        videoelevenlock.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true) ? View.VISIBLE : View.INVISIBLE);

        Video_twilv.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true) ? View.INVISIBLE : View.VISIBLE);
        videotwilvlock.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true) ? View.VISIBLE : View.INVISIBLE);




        // This dialog is shown on every launch for a fixed 2000 ms, whatever the loading state. It
        // cannot be dismissed by touching outside or pressing back.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please wait...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The Handler is created on the main thread, so the dismiss runs there after the delay.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2000);


        // The length of this array sets how many times flipperImages runs: three here.
        int images[] = new int[]{R.drawable.artonee,
                R.drawable.arttwo,
                R.drawable.artthree};
        // Must be assigned before the loop, because flipperImages adds children to it straight
        // away.
        flipper = findViewById(R.id.top_liner);
        // Raises the banner above its siblings in the parent's drawing order so overlapping views
        // do not cover it.
        flipper.bringToFront();
        // flipperImages runs once per image, so everything after its addView runs three times. Each
        // setOnClickListener call replaces the earlier one, so every view ends with a single
        // listener.
        for (int i = 0; i < images.length; i++) {
            flipperImages(images[i]);
        }
    }

    /**
     * Builds a new GifReward dialog on each lock tap and wires its watch and close views. The
     * dialog never unlocks anything itself: the unlock happens only in the rewarded ad listener's
     * onRewarded.
     */
    private void showreward() {
        final GifReward reward = new GifReward(this);
        reward.watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toast appears on every tap, before the loaded check. When an ad is ready, a
                // second toast follows the call to show.
                Toast.makeText(Video_Layout.this, "Loading....", Toast.LENGTH_LONG).show();
                // If no rewarded ad has loaded yet, the tap only shows the toast and requests a
                // new ad. This handler does not dismiss the dialog, so the user can tap again.
                if (mRewardedVideoAd.isLoaded()) {
                    // After the user earns the reward, onRewarded in the listener set by
                    // loadRewardedVideoAd unlocks the tiles. Closing the ad triggers a reload.
                    mRewardedVideoAd.show();
                    Toast.makeText(Video_Layout.this, "Loading....", Toast.LENGTH_LONG).show();

                } else {
                    loadRewardedVideoAd();
                }

            }
        });
        // Closing only dismisses the dialog; no ad is shown and nothing is stored.
        reward.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reward.dismiss();
            }
        });
        // Shown after both listeners are attached so no tap can reach an unwired view.
        reward.show();
    }




    /**
     * Requests one rewarded ad and attaches the listener that performs the unlock. It is called
     * from onCreate, after each closed ad and on a watch tap with no ad loaded, so a failed load
     * is retried only when the user asks.
     */
    private void loadRewardedVideoAd() {

        // Each call also installs a fresh listener below with the same behaviour, replacing the
        // previous one.
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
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
                // Reloading on close lets a later lock tap find an ad ready. It runs whether or
                // not the user earned the reward.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Same file and keys that onCreate reads, so the values written below decide the
                // state on the next launch.
                final SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);

                // These reads run before the writes below, so they reflect the state before the
                // reward; the direct calls further down set the final visibility.
                Video_nign.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true) ? View.INVISIBLE : View.VISIBLE);
                videonignlock.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true) ? View.VISIBLE : View.INVISIBLE);

                Video_eleven.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true) ? View.INVISIBLE : View.VISIBLE);
                videoelevenlock.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true) ? View.VISIBLE : View.INVISIBLE);

                Video_twilv.setVisibility(sharedPreferences.getBoolean("isTotoBVisible", true) ? View.INVISIBLE : View.VISIBLE);
                videotwilvlock.setVisibility(sharedPreferences.getBoolean("isTotoTVVisible", true) ? View.VISIBLE : View.INVISIBLE);

                // Remember the unlock so the locked videos stay open on the next launch
                sharedPreferences.edit().putBoolean("isTotoBVisible", false).apply();
                // Each edit commits on its own through apply, which writes to disk in the
                // background; both keys end up false.
                sharedPreferences.edit().putBoolean("isTotoTVVisible", false).apply();


                // Setting visibility directly updates the screen at once, without waiting for the
                // asynchronous writes above.
                Video_nign.setVisibility(View.VISIBLE);
                videonignlock.setVisibility(View.INVISIBLE);

                Video_eleven.setVisibility(View.VISIBLE);
                videoelevenlock.setVisibility(View.INVISIBLE);

                Video_twilv.setVisibility(View.VISIBLE);
                videotwilvlock.setVisibility(View.INVISIBLE);
                // Shown after all six views are updated, so the message matches what is on screen.
                Toast.makeText(Video_Layout.this, "Unlocked", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Adds one image to the top flipper. It also looks up every video view, sets its source and
     * wires every play, pause, lock and tile listener. It must therefore run after setContentView
     * and after onCreate has assigned flipper, the lock icons and the Video_nign, Video_eleven and
     * Video_twilv fields.
     */
    public void flipperImages(int image) {
        // Each call creates a new child, so the banner ends with one view per drawable passed in:
        // three from onCreate.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(image);
        flipper.addView(imageView);

        // The banner advances every 2500 ms. These settings are written again on each call with
        // the same values, so repeats change nothing.
        flipper.setFlipInterval(2500);
        flipper.setAutoStart(true);

        // animation
        flipper.setInAnimation(this, android.R.anim.slide_in_left);
        // Each new image slides in from the left while the old one slides out to the right.
        flipper.setOutAnimation(this, android.R.anim.slide_out_right);


        // These lookups repeat on every call but return the same views, so the fields end with the
        // same references.
        videoone = findViewById(R.id.videoone);
        videothree = findViewById(R.id.videothree);
        videofour = findViewById(R.id.videofour);
        videofive = findViewById(R.id.videofive);
        videosix = findViewById(R.id.videosix);
        videoseven = findViewById(R.id.videoseven);
        videonign = findViewById(R.id.videonign);
        videoeleven = findViewById(R.id.videoeleven);
        videotwilv = findViewById(R.id.videotwilv);

        // Tells the direct parent that videoone holds focus; a scrolling parent such as a
        // ScrollView brings that child into view.
        videoone.getParent().requestChildFocus(videoone, videoone);


        Uri videoone_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videoone);
        videoone.setVideoURI(videoone_url);

        Uri videothree_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videothree);
        videothree.setVideoURI(videothree_url);


        Uri videofour_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videofour);
        videofour.setVideoURI(videofour_url);


        Uri videofive_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videofive);
        videofive.setVideoURI(videofive_url);


        Uri videosix_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videosix);
        videosix.setVideoURI(videosix_url);

        Uri videoseven_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videoseven);
        videoseven.setVideoURI(videoseven_url);

        Uri videonign_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videonign);
        videonign.setVideoURI(videonign_url);

        Uri videoeleven_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videoeleven);
        videoeleven.setVideoURI(videoeleven_url);


        Uri videotwilv_url = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videotwilv);
        videotwilv.setVideoURI(videotwilv_url);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 750);

        // All eighteen buttons are looked up before any listener below captures them.
        playone = findViewById(R.id.playone);
        pauseone = findViewById(R.id.pauseone);

        playthree = findViewById(R.id.playthree);
        pausethree = findViewById(R.id.pausethree);

        playfour = findViewById(R.id.playfour);
        pausefour = findViewById(R.id.pausefour);

        playfive = findViewById(R.id.playfive);
        pausefive = findViewById(R.id.pausefive);

        playsix = findViewById(R.id.playsix);
        pausesix = findViewById(R.id.pausesix);

        playseven = findViewById(R.id.playseven);
        pauseseven = findViewById(R.id.pauseseven);

        playnign = findViewById(R.id.playnign);
        pausenign = findViewById(R.id.pausenign);

        playeleven = findViewById(R.id.playeleven);
        pauseeleven = findViewById(R.id.pauseeleven);

        playtwilv = findViewById(R.id.playtwilv);
        pausetwilv = findViewById(R.id.pausetwilv);


        // All three lock icons open the same dialog, and a single reward unlocks all three tiles.
        videonignlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showreward();
            }
        });

        videotwilvlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showreward();
            }
        });

        videoelevenlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showreward();
            }
        });



        // Play pattern shared by every video: a tap that finds the interstitial loaded shows the
        // ad and leaves the video stopped, so the user taps again to play. Otherwise the video
        // starts and its still image is hidden to reveal it.
        playone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videoone.start();
                    // The still image is looked up on each tap and only ever hidden here, so it
                    // stays hidden after a pause.
                    findViewById(R.id.videoone_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pauseone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pause keeps the playback position, so the next start resumes from it.
                videoone.pause();
            }
        });

        // Same interstitial check as the first play button; the pattern repeats for each video
        // below.
        playthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videothree.start();
                    findViewById(R.id.videothree_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pausethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videothree.pause();
            }
        });

        playfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videofour.start();
                    findViewById(R.id.videofour_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pausefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videofour.pause();

            }
        });

        playfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videofive.start();
                    findViewById(R.id.videofive_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pausefive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videofive.pause();
            }
        });

        playsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videosix.start();
                    findViewById(R.id.videosix_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pausesix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videosix.pause();
            }
        });

        playseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videoseven.start();
                    findViewById(R.id.videoseven_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pauseseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoseven.pause();
            }
        });

        // The player of a gated video is wired like the others, since the preview controls are not
        // tied to the lock state.
        playnign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videonign.start();
                    findViewById(R.id.videonign_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pausenign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videonign.pause();
            }
        });

        playeleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videoeleven.start();
                    findViewById(R.id.videoeleven_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pauseeleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoeleven.pause();
            }
        });

        playtwilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    videotwilv.start();
                    findViewById(R.id.videotwilv_image).setVisibility(View.INVISIBLE);
                }
            }
        });

        pausetwilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videotwilv.pause();
            }
        });


        // Tile pattern shared by all nine tiles: a tap shows a progress dialog, waits 2000 ms,
        // then opens the system live wallpaper chooser with the matching service preselected and
        // dismisses the dialog.
        Video_one = findViewById(R.id.Video_one);
        Video_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new dialog replaces the one in the shared field. The delayed runnable reads
                // the field when it fires, so it dismisses whichever dialog the field holds at
                // that moment.
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT asks
                        // the system to preview that specific wallpaper service rather than show a
                        // generic list.
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_one.class));
                        // The chooser starts before the dismiss, so the dialog stays up until the
                        // chooser has been requested.
                        startActivity(intent);

                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });

        Video_three = findViewById(R.id.Video_three);
        Video_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_three.class));
                        startActivity(intent);

                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });

        Video_four = findViewById(R.id.Video_four);
        Video_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_four.class));
                        startActivity(intent);

                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });

        // Local variables are enough for these tiles because only the listeners below use them.
        ImageView Video_five = findViewById(R.id.Video_five);
        ImageView Video_six = findViewById(R.id.Video_six);
        ImageView Video_seven = findViewById(R.id.Video_seven);

        Video_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_five.class));
                        startActivity(intent);

                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });
        Video_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_six.class));
                        startActivity(intent);

                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });
        Video_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_seven.class));
                        startActivity(intent);

                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });


        // The listener is attached even while the tile is INVISIBLE; invisible views receive no
        // touches, so it takes effect only after an unlock makes the tile visible.
        Video_nign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_nign.class));
                        startActivity(intent);
                        progressDialog.dismiss();
                    }
                },2000);
            }
        });

        // Gated tile, wired the same way as the one above and unlocked by the same reward.
        Video_eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_eleven.class));
                        startActivity(intent);
                        progressDialog.dismiss();
                    }
                },2000);
            }
        });

        // The last gated tile; its service is the final one reachable from this screen.
        Video_twilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(Video_Layout.this);
                progressDialog.setMessage("Loading Please wait...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Video_Layout.this, MovieLiveWallpaperService_twilv.class));
                        startActivity(intent);
                        progressDialog.dismiss();
                    }
                },2000);
            }
        });
    }

    /**
     * Releases the rewarded ad bound to this activity and dismisses the last dialog assigned to
     * the shared field before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mRewardedVideoAd.destroy(this);
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; finish is then called on the same
        // instance.
        super.onBackPressed();
        finish();
    }
}
