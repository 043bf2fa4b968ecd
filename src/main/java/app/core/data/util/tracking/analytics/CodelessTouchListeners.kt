/*
 * Wraps a view's touch handling so that lifting a finger on a bound view logs a codeless event,
 * while every touch still reaches the listener the view had before. That earlier listener is
 * captured once, at construction. Both views are held weakly, and logging is skipped once either
 * one has been collected.
 */
package app.core.data.util.tracking.analytics

import android.view.MotionEvent
import android.view.View
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

object CodelessTouchListeners {
    const val MODE_DEFAULT = 0

    class ViewTouchListener(
        eventBinding: EventBinding,
        rootView: View,
        hostView: View
    ) : View.OnTouchListener {
        val delegate: View.OnTouchListener?
        val binding: EventBinding
        val consumed: Boolean
        val targetView: WeakReference<View> = WeakReference(hostView)
        val parentView: WeakReference<View> = WeakReference(rootView)

        init {
            binding = eventBinding
            consumed = true
            delegate = ViewTouchHelper.existingTouchListener(hostView)
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val rootView = parentView.get()
            val hostView = targetView.get()
            if (rootView != null && hostView != null) {
                // Only the up action logs, so one tap gives one log entry rather than one per down
                // or move event.
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Attempt to log event
                    CodelessEventLogger.logEvent(binding, rootView, hostView)
                }
            }
            // Forward events to the original or previous listener
            return delegate?.onTouch(view, motionEvent) ?: false
        }
    }
}
