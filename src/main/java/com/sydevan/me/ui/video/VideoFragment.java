/*
 * Plays a video inside a fragment, reading its address from the "video_url" argument. The host
 * activity must implement Host, or attaching throws. The player is built in onViewCreated, paused
 * in onPause, and released and nulled in onDestroyView, so it lasts as long as the fragment's
 * view. The listener callbacks log and send the same analytics events as VideoActivity's
 * callbacks.
 */
package com.sydevan.me.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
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
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.Localizer;

public class VideoFragment extends BaseFragment implements Player.Listener {

  @BindView(R.id.pv)
  PlayerView playerView;
  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;

  public SimpleExoPlayer player;

  /**
   * Stored when the fragment attaches. Nothing in this class calls it.
   */
  public VideoFragment.Host host;


  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    // The activity has to implement VideoFragment.Host.
    if (context instanceof VideoFragment.Host) {
      host = (VideoFragment.Host) context;
    } else
      throw new IllegalStateException(Localizer.getInstance(App.appContext)
          .getString(R.string.host_must_implement_iloginhost));

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, so the container only supplies layout parameters and the fragment
    // manager adds the view itself.
    return inflater.inflate(R.layout.fragment_video, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // Without arguments no player is built.
    if (getArguments() != null) {
      player = new SimpleExoPlayer.Builder(getContext()).build();
      // The media address comes from the video_url argument, the key VideoActivity reads.
      MediaItem mediaItem = MediaItem.fromUri(getArguments().getString("video_url"));
      player.addMediaItem(mediaItem);
      playerView.setPlayer(player);
      // Playback is requested before prepare. It still starts only once preparation reaches the
      // ready state.
      player.setPlayWhenReady(true);
      player.prepare();
      player.addListener(this);
    }

    // The back button hands off to the activity's own back handling.
    ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
  }

  @Override
  public final void onTimelineChanged(Timeline timeline, int reason) {
    // Every callback here logs under the "VideoActivity" tag, so in logcat these lines look the
    // same as the activity's.
    Log.d("VideoActivity", "onTimelineChanged: ");
  }

  @Override
  public final void onTracksChanged(Tracks tracks) {
    Log.d("VideoActivity", "onTracksChanged: ");

  }

  @Override
  public final void onLoadingChanged(boolean isLoading) {
    Log.d("VideoActivity", "onLoadingChanged: ");
  }

  @Override
  public final void onPlayerStateChanged(boolean b, int i) {
    Log.d("VideoActivity", "onPlayerStateChanged: ");

    // The rules match VideoActivity's: playing and ready logs a start event, not playing logs a
    // pause event, and playing while buffering logs nothing.
    if (i == Player.STATE_READY && b) {
      FirebaseEventTracker.logEvent("StartPlayingVideo", "Home", new Bundle());
    } else if (!b) {
      FirebaseEventTracker.logEvent("PausePlayingVideo", "Home", new Bundle());
    }
  }

  @Override
  public final void onRepeatModeChanged(int repeatMode) {
    Log.d("VideoActivity", "onRepeatModeChanged: ");
  }

  @Override
  public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    Log.d("VideoActivity", "onShuffleModeEnabledChanged: ");
  }

  @Override
  public final void onPlayerError(PlaybackException error) {
    Log.d("VideoActivity", "onPlayerError: ");
  }

  @Override
  public final void onPositionDiscontinuity(int reason) {
    Log.d("VideoActivity", "onPositionDiscontinuity: ");
  }

  @Override
  public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    Log.d("VideoActivity", "onPlaybackParametersChanged: ");
  }


  @Override
  public final void onPause() {
    super.onPause();
    // The player is null when no arguments were given, or after onDestroyView.
    if (player != null) {
      player.setPlayWhenReady(false);
    }
  }

  @Override
  public void onDestroyView() {
    if (player != null) {
      player.removeListener(this);
      player.release();
      // Nulling the player lets the next onViewCreated build a fresh one, and makes a later
      // onPause skip it.
      player = null;
    }
    super.onDestroyView();
  }

  /**
   * Adds no members to BaseListener. It is the type that onAttach checks the context against.
   */
  public interface Host extends BaseListener {

  }
}
