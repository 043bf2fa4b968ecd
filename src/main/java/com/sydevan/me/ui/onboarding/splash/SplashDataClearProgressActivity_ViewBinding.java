/*
 * Binds the settings image view of the data-clear progress activity from a root view, and clears
 * that field on unbind.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class SplashDataClearProgressActivity_ViewBinding implements Unbinder {
    public SplashDataClearProgressActivity target;

    public SplashDataClearProgressActivity_ViewBinding(SplashDataClearProgressActivity target, View source) {
        this.target = target;
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        SplashDataClearProgressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled before the field, so any later call hits the guard above.
            this.target = null;
            target.ivSetting = null;
        }
    }
}
