package app.core.data.util.tracking.analytics;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * kind 0 scrolls to the selected payment option. Any other kind reports a video input format through
 * the exoplayer event dispatcher.
 */
public final class TaskRunnable implements Runnable {
    public final Object extra;
    public final int kind;
    public final Object operand;
    public final Object target;

    public TaskRunnable(Object operand, int kind, Object target, Object extra) {
        this.kind = kind;
        this.operand = operand;
        this.target = target;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                PaymentOptionAdapter[] adapters = (PaymentOptionAdapter[]) operand;
                RecyclerView recyclerView = (RecyclerView) target;
                NestedScrollView nestedScrollView = (NestedScrollView) extra;
                int selected = adapters[0].selectedPosition;
                // -1 means nothing is selected, and no scroll happens.
                if (selected != -1) {
                    // The selected position is used directly as a child index of the RecyclerView.
                    float y = recyclerView.getChildAt(selected).getY();
                    if (nestedScrollView != null) {
                        nestedScrollView.fling(0);
                        nestedScrollView.smoothScrollTo(0, (int) y);
                        break;
                    }
                }
                break;
            // default handles every kind other than 0.
            default:
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) operand;
                Format format = (Format) target;
                DecoderReuseEvaluation details = (DecoderReuseEvaluation) extra;
                // getClass() fails fast with a NullPointerException if the dispatcher is null.
                dispatcher.getClass();
                // The dispatcher hands the new input format to its video listener.
                dispatcher.inputFormatChanged(format, details);
                break;
        }
    }
}
