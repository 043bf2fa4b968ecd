/*
 * Plays one video from the "video_url" intent extra, using an ExoPlayer shown in the layout's
 * PlayerView. onCreate builds the player and starts it, onPause pauses it, onRestart resumes it
 * and onDestroy releases it. The activity is also the player's listener: it logs each callback,
 * and onPlayerStateChanged sends start and pause analytics events. Pressing back finishes the
 * activity and opens HomeActivity as a new task.
 */
package com.sydevan.me.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.ui.home.HomeActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.BaseActivity;

public class VideoActivity extends BaseActivity implements Player.Listener {

  @BindView(R.id.pv)
  PlayerView playerView;
  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;

  /**
   * Stays null unless onCreate finds an intent and builds the player.
   */
  public SimpleExoPlayer player;

  public String videoUrl;

  /**
   * Passing 0 for both animations to overridePendingTransition turns off the transition animation.
   */
  public static final int DEFAULT_INT = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    ButterKnife.bind(this);

    ivBack = findViewById(R.id.iv_back);

    if (getIntent() != null) {
      videoUrl = getIntent().getStringExtra("video_url");

      player = new SimpleExoPlayer.Builder(this).build();
      // The address is read straight from the extra. A missing extra gives a null videoUrl here.
      MediaItem mediaItem = MediaItem.fromUri(videoUrl);
      player.addMediaItem(mediaItem);
      // prepare starts loading, and setPlayWhenReady(true) makes playback begin as soon as the
      // player reaches the ready state.
      player.prepare();
      playerView.setPlayer(player);
      player.setPlayWhenReady(true);
      player.addListener(this);
    }

    ivBack.setOnClickListener(v -> onBackPressed());
  }

  @Override
  public final void onBackPressed() {
    // super.onBackPressed finishes this activity, and then HomeActivity is started with the
    // BACK_FROM_VIDEO action.
    super.onBackPressed();
    overridePendingTransition(DEFAULT_INT, DEFAULT_INT);

    Intent i = new Intent(this, HomeActivity.class);

    i.setAction("BACK_FROM_VIDEO");
    // NEW_TASK combined with CLEAR_TASK removes the task's existing activities before HomeActivity
    // starts, so HomeActivity becomes the only activity in that task.
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_NEW_TASK);

    startActivity(i);
    overridePendingTransition(DEFAULT_INT, DEFAULT_INT);
  }

  public final void onHook() {

  }

  @Override
  public final void onDestroy() {
    if (player != null) {
      // The listener is removed before release, so no callback reaches the activity while it is
      // being destroyed.
      player.removeListener(this);
      player.release();
    }
    super.onDestroy();
  }

  @Override
  public final void onTimelineChanged(Timeline u, int i) {
    Log.d("VideoActivity", "onTimelineChanged: ");
  }

  @Override
  public final void onTracksChanged(Tracks tracks) {
    Log.d("VideoActivity", "onTracksChanged: ");

  }

  @Override
  public final void onLoadingChanged(boolean b) {
    Log.d("VideoActivity", "onLoadingChanged: ");
  }

  @Override
  public final void onPlayerStateChanged(boolean b, int i) {
    Log.d("VideoActivity", "onPlayerStateChanged: ");

    // If playWhenReady is true in STATE_READY, a start event is logged. If it is false, a pause
    // event is logged in any state. If it is true while buffering or ended, nothing is logged.
    if (i == Player.STATE_READY && b) {
      FirebaseEventTracker.logEvent("StartPlayingVideo", "Home", new Bundle());
    } else if (!b) {
      FirebaseEventTracker.logEvent("PausePlayingVideo", "Home", new Bundle());
    }
  }

  @Override
  public final void onRepeatModeChanged(int i) {
    Log.d("VideoActivity", "onRepeatModeChanged: ");
  }

  @Override
  public final void onShuffleModeEnabledChanged(boolean b) {
    Log.d("VideoActivity", "onShuffleModeEnabledChanged: ");
  }

  @Override
  public final void onPlayerError(PlaybackException e) {
    Log.d("VideoActivity", "onPlayerError: ");
  }

  @Override
  public final void onPositionDiscontinuity(int i) {
    Log.d("VideoActivity", "onPositionDiscontinuity: ");
  }

  @Override
  public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    Log.d("VideoActivity", "onPlaybackParametersChanged: ");
  }


  @Override
  public final void onPause() {
    super.onPause();
    // Pausing keeps the player and its position, so onRestart can resume from the same point.
    player.setPlayWhenReady(false);
  }

  @Override
  public final void onRestart() {
    super.onRestart();
    // onRestart runs only after the activity was stopped. A pause with no stop is followed by
    // onResume alone, and playback stays paused.
    player.setPlayWhenReady(true);
  }
}
