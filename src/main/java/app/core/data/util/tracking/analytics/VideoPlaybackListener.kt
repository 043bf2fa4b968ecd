package app.core.data.util.tracking.analytics

import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.sydevan.me.ui.home.adapters.WhatsNewAdapter

/**
 * A product card's video (WhatsNewAdapter.setupVideo): the video shows over the product image once
 * it is ready to play, and the image comes back when playback fails.
 */
class VideoPlaybackListener(val adapter: WhatsNewAdapter, val playerView: PlayerView, val imageView: View) :
    Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            playerView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        playerView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
    }
}
