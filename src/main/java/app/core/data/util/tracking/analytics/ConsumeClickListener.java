package app.core.data.util.tracking.analytics;

import android.view.View;

/** Takes a tap on a label so that it does not reach the row or the view behind it. */
public class ConsumeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
