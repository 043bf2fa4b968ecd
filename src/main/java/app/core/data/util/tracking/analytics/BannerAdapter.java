/*
 * Holds the banner media, builds one full-width image view per row, and loads each medium's image
 * through GlideWrapper with the placeholder shown while loading and on error. setItems replaces
 * the whole list and redraws every row, so callers pass the complete banner group each time.
 */
package app.core.data.util.tracking.analytics;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.App;
import com.sydevan.me.util.GlideWrapper;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

/** The banner strip of the dine-in and drive-thru screens: one image per medium of the screen's banner group. */
public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    /**
     * The adapter keeps its own list, so later changes to the caller's list reach the strip only
     * through another setItems call.
     */
    public final ArrayList<Medium> items = new ArrayList<>();

    /**
     * The old banners are cleared first so they never mix with the new ones; null media leaves the
     * strip empty.
     */
    public void setItems(List<Medium> media) {
        items.clear();
        if (media != null) {
            items.addAll(media);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
        // The width fills the strip and the height wraps; with adjustViewBounds set, the height
        // follows the loaded image's aspect ratio.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Medium medium = items.get(position);
        GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
        request.imageUrl = medium.getMediaUrl();
        request.imageName = medium.getMediaUrl();
        request.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.useEtagCache = true;
        request.fallbackUrl = "BANNER_MEDIUM";
        request.into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView;

        public ViewHolder(AppCompatImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
