package com.sydevan.me.ui.webview;

import android.view.View;

/** The back arrow of the payment page: the same as the back button (asks before cancelling). */
public final class BackClickListener implements View.OnClickListener {
    public final WebviewActivity activity;
    public final int type;

    public BackClickListener(WebviewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
