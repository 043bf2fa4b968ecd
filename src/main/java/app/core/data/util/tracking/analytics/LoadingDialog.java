/*
 * Full-height PopupWindow that starts with zero width, is shown over the activity's content view,
 * and has a PopupLayoutListener watching global layouts of its content. The soft-input mode keeps
 * the keyboard visible and resizes the window around it, and the input-method mode lets the popup
 * take keyboard input.
 */
package app.core.data.util.tracking.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.kfc.oman.R;

public final class LoadingDialog extends PopupWindow {
    public final View contentView;
    public final View anchorView;
    public final Activity activity;
    public int inputMode;
    public LocationPermissionListener delegate;

    public LoadingDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // With a null parent, the layout_* attributes on the inflated root are not applied.
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The activity's android.R.id.content view serves as the anchor and supplies the window
        // token for showAtLocation.
        anchorView = activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        final PopupLayoutListener listener = new PopupLayoutListener(this);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public final void show() {
        // Showing is skipped when the popup is already visible or when the anchor has no window
        // token yet, because showing a popup before the activity window is attached fails.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
