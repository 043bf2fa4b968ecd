/*
 * Packs several unrelated deferred jobs into one Runnable. The integer type given at construction
 * picks the branch. The two untyped arguments are cast by that branch to the types it needs, so a
 * wrong pair only fails, with a ClassCastException, when run is called. Type 0 sizes a go-green
 * layout item, 1 loads an image and 3 hands a string to a tracker entry's delegate. Any type not
 * listed feeds a computation's result or exception into a TaskCompletionSource.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import com.sydevan.me.util.GlideWrapper;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.core.data.util.tracking.analytics.PreferenceUtils;
import app.core.data.util.tracking.analytics.TaskWork;
import app.core.data.util.tracking.analytics.TrackerHolder;

public final class CartMultiTask implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public CartMultiTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                OptionalGoGreenViewHolder goGreenViewHolder = (OptionalGoGreenViewHolder) first;
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) second;
                // The measured width is read here, so this must run after the container has been
                // laid out. A width of zero gives the item a width of zero.
                goGreenViewHolder.containerWidth = goGreenViewHolder.clGoGreenContainer.getMeasuredWidth();
                goGreenViewHolder.flGoGreen.setFlexWrap(FlexWrap.WRAP);
                // The item gets 44% of the container, truncated to an int: 1000 px gives 440.
                lp.width = (int) (goGreenViewHolder.containerWidth * 0.44);
                break;
            case 1:
                GlideWrapper wrpr = (GlideWrapper) first;
                GlideWrapper.ImageRequest imgRequest = (GlideWrapper.ImageRequest) second;
                // The load is skipped when the image view's context is no longer alive. Note that
                // the wrapper's own request field is loaded, not the request passed in.
                if (GlideWrapper.isContextAlive(imgRequest.imageView))
                    wrpr.loadRequest(wrpr.request);
                break;
            case 2:
                PreferenceUtils.validate(first);
                throw null;
            case 3:
                TrackerHolder.Entry app = (TrackerHolder.Entry) first;
                String cartItem = (String) second;
                app.delegate.accept(cartItem);
                break;
            default:
                TaskWork taskWork = (TaskWork) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                try {
                    // A thrown Exception fails the task instead of leaving run. Errors are not
                    // caught.
                    taskCompletionSource.setResult(taskWork.compute());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
        }
    }
}
