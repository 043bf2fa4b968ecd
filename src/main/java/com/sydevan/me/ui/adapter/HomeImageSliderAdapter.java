/*
 * Binds banner slides from a list of Medium items, each loaded as an image from the home image
 * base URL plus its media URL, with an optional countdown chronometer and a tap that logs the
 * click and runs the slide's action. Binding never starts video: playVideo swaps a slide's image
 * for a PlayerView driven by one lazily built, muted, looping ExoPlayer shared by the whole
 * adapter, which pausePlayer pauses and onDetachedFromRecyclerView releases. The owning
 * HomeExclusiveOfferAdapter supplies the widget and listener chain used on taps and picks, through
 * updateVisibleVideos, which slide plays after scrolling.
 */
package com.sydevan.me.ui.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.HomeExclusiveOfferAdapter;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.data.util.tracking.analytics.HomeViewModel;

/**
 * Slides of the large home banner (BANNER_LARGE_305x158): images, and videos that play one at a
 * time when fully shown. A slide with an end time counts down and leaves the list when it ends.
 * A tap runs the slide's action through the home view model.
 */
public final class HomeImageSliderAdapter extends ListAdapter<Medium, HomeImageSliderAdapter.SliderViewHolder> {
    public final HomeExclusiveOfferAdapter holder;
    public final FragmentActivity activity;
    /**
     * Holds the list last passed to setItems, while the adapter displays a copy of it.
     */
    public List<Medium> items = new ArrayList<>();
    public ExoPlayer player;

    public HomeImageSliderAdapter(HomeExclusiveOfferAdapter holder, FragmentActivity activity) {
        super(new DiffUtil.ItemCallback<Medium>() {
            @Override
            public boolean areItemsTheSame(@NonNull Medium oldItem, @NonNull Medium newItem) {
                // Slides are matched by media URL; a null URL matches only another null.
                return Objects.equals(oldItem.getMediaUrl(), newItem.getMediaUrl());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Medium oldItem, @NonNull Medium newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.holder = holder;
        this.activity = activity;
    }

    public void setItems(List<Medium> items) {
        this.items = items;
        // A copy is submitted because ListAdapter ignores a list that is the same instance as its
        // current one.
        submitList(new ArrayList<>(items));
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder viewHolder, int position) {
        Medium medium = getItem(position);
        // Each bind resets a possibly recycled holder to its image; the video view appears only
        // after playVideo.
        viewHolder.image.setVisibility(View.VISIBLE);
        viewHolder.pvVideo.setVisibility(View.GONE);
        Glide.with(viewHolder.image).load(PrefManager.getInstance().getHomeImageUrl() + medium.getMediaUrl())
                .placeholder(R.drawable.placeholder_bg).into(viewHolder.image);
        // Slides without a valid end time give 0 here, so endsIn is negative and the timer is
        // hidden. Example: an end 90,000 ms ahead sets the base 90,000 ms past the current
        // elapsed-realtime clock.
        long endsIn = endTimeMillis(medium) - System.currentTimeMillis();
        if (endsIn > 0) {
            viewHolder.tvTimer.setVisibility(View.VISIBLE);
            viewHolder.tvTimerText.setVisibility(View.VISIBLE);
            viewHolder.tvTimer.setBase(SystemClock.elapsedRealtime() + endsIn);
            viewHolder.tvTimer.setOnChronometerTickListener(new SliderTimerListener(this, viewHolder, position));
            viewHolder.tvTimer.start();
        } else {
            // Stopping matters on a recycled holder whose chronometer was started for an earlier
            // slide.
            viewHolder.tvTimer.stop();
            viewHolder.tvTimer.setVisibility(View.GONE);
            viewHolder.tvTimerText.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(v -> onSlideClicked(medium));
    }

    /** The slide's end time ("to", epoch milliseconds), or 0 when it has none. */
    public static long endTimeMillis(Medium medium) {
        try {
            // Surrounding spaces are trimmed, so " 5000 " parses as 5000; text that is not a whole
            // number falls to the catch and also yields 0.
            return medium.getTo() == null ? 0L : Long.parseLong(medium.getTo().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void onSlideClicked(Medium medium) {
        // The holder's listener must be a HomeWidgetsAdapter whose listener is a HomeFragment, or
        // the casts throw; the click is logged with the holder's widget before the action runs.
        HomeViewModel viewModel = ((HomeFragment) ((HomeWidgetsAdapter) holder.listener).listener).mainViewModel;
        viewModel.logBannerClick(medium, holder.widget);
        viewModel.handleCtaAction(medium.getAction());
    }

    /** Plays the slide's video in place of its image. */
    public void playVideo(PlayerView playerView, View image, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Built once and reused for every slide, muted and looping one item; each call swaps its
        // media item.
        if (player == null) {
            player = new ExoPlayer.Builder(activity).build();
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setVolume(0f);
        }
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        playerView.setVisibility(View.VISIBLE);
        if (image != null) {
            image.setVisibility(View.GONE);
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /** Once the carousel stops, only the video of the slide fully in view plays. */
    public void onScrollSettled() {
        holder.updateVisibleVideos();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Nulled after release so a later playVideo builds a fresh player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final PlayerView pvVideo;
        public final Chronometer tvTimer;
        public final AppCompatTextView tvTimerText;

        public SliderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            pvVideo = itemView.findViewById(R.id.pv_video);
            tvTimer = itemView.findViewById(R.id.tv_timer);
            tvTimerText = itemView.findViewById(R.id.tv_timer_text);
        }
    }
}
