/*
 * Reads the stream address from the "url" extra and gives it to the layout's VideoView. start() is
 * called straight away, and VideoView begins playing once the stream is prepared.
 */
package com.example.dishatv;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the stream whose address LiveChannelActivity passes in the "url" extra.
 */
public class VieoPlayerAactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vieo_player);

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
