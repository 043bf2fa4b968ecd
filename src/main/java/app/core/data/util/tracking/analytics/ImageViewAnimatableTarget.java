/*
 * ImageView target that shows resources through the subclass hook showResource and keeps an
 * Animatable reference only while the current resource is animatable. Load start, failure and
 * clearing each pass null to that hook and put the given drawable on the view.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A base target to handle animatable resources. Automatically handles starting and stopping the
 * animation using the {@link android.graphics.drawable.Animatable} interface in onStart and
 * onStop.
 *
 * @param <Z> The resource type.
 */
public abstract class ImageViewAnimatableTarget<Z> extends BaseViewTarget<ImageView, Z> {

  /**
   * Null whenever the current resource is not Animatable, which makes onStart and onStop do
   * nothing.
   */
  public Animatable animatable;

  public ImageViewAnimatableTarget(ImageView view) {
    super(view);
  }

  @Override
  public final void onResourceReady(Object resource) {
    // The subclass receives the resource before its animation is started.
    showResource((Z) resource);
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  public abstract void showResource(Z resource);

  @Override
  public final void onLoadStarted(Drawable drawable) {
    showResource(null);
    animatable = null;
    ((ImageView) view).setImageDrawable(drawable);
  }

  @Override
  public final void onLoadFailed(Drawable drawable) {
    showResource(null);
    animatable = null;
    ((ImageView) view).setImageDrawable(drawable);
  }

  @Override
  public final void onLoadCleared(Drawable drawable) {
    // The animation is stopped before the reference is dropped; otherwise it would keep running
    // with nothing left to stop it.
    super.onLoadCleared(drawable);
    if (animatable != null) {
      animatable.stop();
    }
    showResource(null);
    animatable = null;
    ((ImageView) view).setImageDrawable(drawable);
  }

  @Override
  public final void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public final void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }
}
