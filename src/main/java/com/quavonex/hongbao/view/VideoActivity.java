/*
 * Plays the video at the url extra in an ExoPlayer bound to a StyledPlayerView, with an up button
 * that closes the screen. The player is built in onCreate and released in onDestroy. With an empty
 * or missing url it stays idle with no media.
 */
package com.quavonex.hongbao.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.rab.tbrc.R;

public class VideoActivity extends AppCompatActivity {

    public StyledPlayerView playerView;
    public ExoPlayer player;
    public String videoUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The player is created even without a url, so onDestroy always has a player to release.
        player = new ExoPlayer.Builder(this).build();
        playerView = findViewById(R.id.video);
        playerView.setPlayer(player);
        videoUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(videoUrl)) {
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            // With play-when-ready set, playback starts by itself once prepare has the media
            // ready.
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; all other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
