/*
 * Binds the two annotated views of WebviewActivity. The constructor looks each view up by id in
 * the source view and fails if it is missing or has another type; unbind clears both fields.
 * unbind may run only once: a second call throws, because the activity reference is already null.
 */
package com.sydevan.me.ui.webview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    public WebviewActivity activity;

    public WebviewActivity_ViewBinding(WebviewActivity activity, View source) {
        this.activity = activity;
        activity.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvToolbarTitle = null;
            activity.ivBack = null;
        }
    }
}
