/*
 * Base image target with a fixed size and no lifecycle behaviour. It stores the request it is
 * given and reports its size at once, while every load and lifecycle callback here does nothing.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.SingleRequest;

public abstract class SizedTarget<T> implements ImageTarget<T> {

    public final int height;
    public final int width;
    public ImageRequest request;

    public SizedTarget() {
        // Integer.MIN_VALUE is the value the error message calls Target#SIZE_ORIGINAL, used for
        // both dimensions.
        int i = Integer.MIN_VALUE;
        if (!BitmapUtils.isValidDimensions(i, i)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: "
                            + i
                            + " and height: "
                            + i);
        }
        this.width = i;
        this.height = i;
    }

    @Override
    public final void getSize(SizeCallback cb) {
        // Answers synchronously with MIN_VALUE for both dimensions, so no callback is ever stored
        // and removeSizeCallback has nothing to remove.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeSizeCallback(SizeCallback cb) {
    }

    @Override
    public final ImageRequest getRequest() {
        return request;
    }

    @Override
    public final void setRequest(SingleRequest request) {
        this.request = request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
