/*
 * Subclasses supply the video address, the subtitle, optional details text and where back goes,
 * and onCreate does the rest. It fills the toolbar with the app version and the subtitle, attaches
 * playback controls, starts the video once it is prepared and turns a playback error into an
 * alert. Back stops playback before opening the subclass's intent and finishing.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

/**
 * The video screens (training and testimonial videos): a VideoView with a MediaController playing the address the
 * screen takes from its extras, the title in the toolbar subtitle and a few lines about the video above it. Back
 * opens the screen's caller.
 */
public abstract class VideoPlayBaseActivity extends AppCompatActivity {
    Toolbar toolbar;
    Textview subtitle, versiontxt, videodetailstxt;
    VideoView videoview;
    Utility utility;
    /**
     * Stays null when the package lookup in onCreate fails.
     */
    PackageInfo pInfo = null;

    /**
     * Called once per onCreate; the result goes through Uri.parse and is handed to the VideoView.
     */
    protected abstract String videoUrl();

    protected abstract String subtitleText();

    /**
     * The default leaves the details line blank; only subclasses that override it show text there.
     */
    protected String detailsText() {
        return "";
    }

    /**
     * Started by onBackPressed after playback is stopped and before this screen finishes.
     */
    protected abstract Intent backIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        videodetailstxt = (Textview) findViewById(R.id.videodetailstxt);
        videoview = (VideoView) findViewById(R.id.videoview);
        utility = new Utility();
        // If the lookup below throws, this stays null and the toolbar reads "Ver - null", since
        // string concatenation prints null that way.
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        subtitle.setText(subtitleText());
        videodetailstxt.setText(detailsText());

        String url = videoUrl();
        Log.e("videoUrl", "videoUrl--->" + url);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoview);
        videoview.setMediaController(mediaController);
        // setVideoURI only begins preparing the stream asynchronously, so playback is started here
        // once preparation completes.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoview.start();
            }
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not go on to report completion.
        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                utility.showErrorAlert(VideoPlayBaseActivity.this, "Video not available");
                return true;
            }
        });
        // Both listeners are registered before the URI is set, so they are in place when
        // preparation starts.
        videoview.setVideoURI(Uri.parse(url));
        videoview.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Stops the player before leaving, so the stream does not keep playing behind the next
        // screen.
        videoview.stopPlayback();
        startActivity(backIntent());
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
