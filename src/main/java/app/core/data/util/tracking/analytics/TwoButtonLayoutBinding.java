/*
 * Data-binding base for a layout with a root RelativeLayout, title and subtitle texts, and a
 * primary and a secondary button. It keeps direct references to those views so callers skip view
 * lookups.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonLayoutBinding extends ViewDataBinding {


    public static final int NO_RES_ID = 0;

    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    /**
     * The views are passed in by the binding that extends this class. The 0 passed to
     * ViewDataBinding is the number of observable local fields, so no variable changes are
     * tracked.
     */
    public TwoButtonLayoutBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        super(_bindingComponent, _root, 0);
                        this.rootLayout = rootLayout;
                        this.titleText = titleText;
                        this.subtitleText = subtitleText;
                        this.primaryButton = primaryButton;
                        this.secondaryButton = secondaryButton;
    }

}
