package app.core.data.util.tracking.analytics;

import androidx.appcompat.widget.AppCompatImageView;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.util.DialogHelper;

import io.reactivex.functions.Consumer;

/**
 * Success end of an ETag lookup: loads the image with the stored ETag as its Glide signature.
 * kind tells which lookup it belongs to.
 */
public final class ProductImageConsumer implements Consumer<ImageEtag> {
    public final int kind;
    public final AppCompatImageView imageView;
    public final String imageName;

    public ProductImageConsumer(int kind, AppCompatImageView imageView, String imageName) {
        this.kind = kind;
        this.imageView = imageView;
        this.imageName = imageName;
    }

    @Override
    public void accept(ImageEtag imageEtag) {
        DialogHelper.INSTANCE.loadEtagImage(imageView, imageName, imageEtag);
    }
}
