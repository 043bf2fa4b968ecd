package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;

public final class WhatsNewScrollListener extends RecyclerView.OnScrollListener {
    public final WhatsNewViewHolder holder;

    public WhatsNewScrollListener(WhatsNewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        // Only act once scrolling has come to rest
        if (state == 0) {
            // Reads the holder's own list rather than the recyclerView argument, so it only acts
            // on the holder's list.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) holder.rv.getLayoutManager();
            // A RecyclerView can have no layout manager yet; there is nothing to scan then.
            if (layoutManager == null) return;

            final int firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
            final int lastCompletelyVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();
            final int firstPartiallyVisiblePos = layoutManager.findFirstVisibleItemPosition();
            final int lastPartiallyVisiblePos = layoutManager.findLastVisibleItemPosition();

            // Iterate through laid-out elements and check if they're either completely or partially visible
            for (int i = 0; i < layoutManager.getItemCount(); i++) {
                final View view = layoutManager.findViewByPosition(i);

                // Play VIDEO only
                if (view == null) continue;
                final int id = R.id.pv_video;
                PlayerView playerView = view.findViewById(id);
                if (playerView == null) continue;
                Player player = playerView.getPlayer();
                if (player == null) continue;
                // Players that reported a playback error are left alone, so a broken video is not
                // restarted on every scroll.
                if (player.getPlayerError() != null) continue;

                // If the item is visible on screen, check for the type of the visibility
                if (i >= firstPartiallyVisiblePos && i <= lastPartiallyVisiblePos) {
                    if (player.getPlaybackState() == Player.STATE_ENDED) {
                        // A player in the ended state does not replay on setPlayWhenReady alone;
                        // rewinding to 0 makes it start again from the beginning.
                        player.seekTo(0L);
                    }

                    // Either partially or fully visible, both cases are fine
                    player.setPlayWhenReady(true);
                } else {
                    // Item is not visible, pause it if it's playing
                    player.setPlayWhenReady(false);
                }
            }
        }
    }

}
