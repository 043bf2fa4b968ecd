package app.core.data.util.tracking.analytics;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Forwards touch events from an anchor view to its popup once a drag or a
 * medium press has started forwarding.
 */
public abstract class ViewTouchForwarder implements View.OnTouchListener,
        View.OnAttachStateChangeListener {
    /**
     * All three values are read once in the constructor and never updated, so later configuration
     * changes are not picked up.
     */
    public final int tapTimeout;
    public final int longPressTimeout;
    public final float touchSlop;

    public final View view;
    /**
     * Scratch buffer reused for every screen-location lookup so that forwarding allocates no
     * arrays per event; it holds one view's location at a time.
     */
    public final int[] tempLocation = new int[2];

    /**
     * True while the current gesture is being forwarded to the popup. onTouch and
     * LongPressRunnable set it, and detaching from the window clears it.
     */
    public boolean wasHandled;

    public int activePointerId;

    public LongPressRunnable pendingLongPress;
    public DisallowInterceptRunnable pendingDisallow;

    public ViewTouchForwarder(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        // The medium-press timeout below is the average of this and the long-press timeout; for
        // example, 100 ms and 500 ms give 300 ms.
        tapTimeout = ViewConfiguration.getTapTimeout();

        // Use a medium-press timeout. Halfway between tap and long-press.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Returns whether events should be forwarded to the popup.
     */
    public abstract boolean shouldForward();

    public abstract PopupWindowHost getPopup();

    /**
     * Removes both scheduled callbacks. A runnable that was never created is simply skipped.
     */
    public final void cancelPending() {
        if (pendingLongPress != null) {
            view.removeCallbacks(pendingLongPress);
        }

        if (pendingDisallow != null) {
            view.removeCallbacks(pendingDisallow);
        }
    }


    /**
     * Always returns true, so in onTouch forwarding stops as soon as an event is not handled,
     * whether or not a popup was showing.
     */
    public boolean dismissPopup() {
        final PopupWindowHost popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final boolean wasForwarding = wasHandled;
        final boolean forwarding;

        if (wasForwarding) {
            boolean handled = false;

            // Forward events to the popup while it is showing.
            final PopupWindowHost popup = getPopup();
            if (popup != null && popup.isShowing()) {
                final PopupView popupView = popup.getPopupView();
                if (popupView != null && popupView.isShown()) {
                    // Copy the event so its coordinates can be changed.
                    final MotionEvent copy = MotionEvent.obtainNoHistory(event);

                    // Convert to on-screen coordinates.
                    final int[] location = tempLocation;
                    // Anchor-local coordinates are shifted to screen space and then to the popup's
                    // space. For example, an anchor at (100,200), a popup at (80,250) and a touch
                    // at (10,10) give (110,210) and then (30,-40).
                    view.getLocationOnScreen(location);
                    copy.offsetLocation(location[0], location[1]);

                    // Convert to popup-window-relative coordinates.
                    popupView.getLocationOnScreen(location);
                    copy.offsetLocation(-location[0], -location[1]);

                    final boolean consumed = popupView.onForwardedEvent(copy, activePointerId);
                    // The copy is recycled straight after the popup handles it, so the popup must
                    // not keep it.
                    copy.recycle();

                    // Keep forwarding until the gesture ends.
                    final int action = event.getActionMasked();
                    // UP and CANCEL end forwarding even when the popup consumed them.
                    handled = consumed && action != MotionEvent.ACTION_UP
                            && action != MotionEvent.ACTION_CANCEL;
                }
            }

            // Stop forwarding once the popup has been dismissed.
            forwarding = handled || !dismissPopup();
        } else {
            boolean handled = false;

            if (view.isEnabled()) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Prepare the pointer ID for move events.
                        activePointerId = event.getPointerId(0);

                        // Schedule disallowing intercept to take focus.
                        if (pendingDisallow == null) {
                            // Each runnable is created once and then reused for later gestures.
                            pendingDisallow = new DisallowInterceptRunnable();
                        }
                        // Until tapTimeout passes, a scrolling parent can still intercept a quick
                        // drag.
                        view.postDelayed(pendingDisallow, tapTimeout);

                        // Schedule long-press forwarding if not handled.
                        if (pendingLongPress == null) {
                            pendingLongPress = new LongPressRunnable();
                        }
                        view.postDelayed(pendingLongPress, longPressTimeout);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Returns -1 once the pointer recorded on DOWN is gone, and such moves are
                        // ignored.
                        final int index = event.findPointerIndex(activePointerId);
                        if (index >= 0) {
                            // Outsets the slop region to leniently catch and track within the view.
                            final float localX = event.getX(index);
                            final float localY = event.getY(index);
                            final float slop = touchSlop;
                            // For example, with a 200 px wide view and 8 px slop, x from -8 up to
                            // 208 still counts as inside.
                            final boolean withinSlopBounds = localX >= -slop && localY >= -slop
                                    && localX < view.getRight() - view.getLeft() + slop
                                    && localY < view.getBottom() - view.getTop() + slop;
                            if (!withinSlopBounds) {
                                // Don't allow parent to steal focus while forwarding.
                                cancelPending();
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                handled = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A plain tap never starts forwarding.
                        handled = false;
                        cancelPending();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelPending();
                        break;
                }
            }

            // Forwarding starts only after a drag leaves the slop bounds and the subclass agrees.
            forwarding = handled && shouldForward();

            if (forwarding) {
                // Cancel the anchor's own touch handling.
                final long now = SystemClock.uptimeMillis();

                final MotionEvent event2 = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(event2);
                event2.recycle();
            }
        }

        // Decides which branch the next event takes.
        wasHandled = forwarding;

        return forwarding || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Do nothing.
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Resets gesture state, so after reattaching the next gesture starts from scratch.
        wasHandled = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        if (pendingDisallow != null) {
            view.removeCallbacks(pendingDisallow);
        }
    }

    /**
     * Runnable used to prevent conflicts with scrolling parents by forcing
     * intercept above a certain threshold.
     */
    public final class DisallowInterceptRunnable implements Runnable {
        @Override
        public final void run() {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Runnable that starts forwarding after a medium press.
     */
    public final class LongPressRunnable implements Runnable {
        @Override
        public final void run() {
            // Removes a disallow callback that is still queued so it cannot fire later.
            cancelPending();

            if (view.isEnabled() && !view.isLongClickable() && shouldForward()) {
                // Ensure that the parent doesn't intercept us.
                view.getParent().requestDisallowInterceptTouchEvent(true);

                // Cancel the anchor's own touch handling.
                final long now = SystemClock.uptimeMillis();
                MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(event);
                event.recycle();

                // The next event in onTouch takes the forwarding branch.
                wasHandled = true;
            }
        }
    }
}
