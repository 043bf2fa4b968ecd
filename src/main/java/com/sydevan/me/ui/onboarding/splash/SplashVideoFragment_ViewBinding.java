/*
 * Binds the splash video fragment's views by id. For four of them, terms, skip login, login and
 * change country, it also installs debounced click listeners that pass the clicked view to the
 * fragment's onViewClicked, and it keeps those four views in its own fields. unbind nulls every
 * bound fragment field and then detaches the listeners through the saved references. It must
 * therefore be called once, after the constructor has finished.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;

public class SplashVideoFragment_ViewBinding implements Unbinder {
    public SplashVideoFragment target;
    /**
     * These four views are kept only so unbind can remove their listeners after the fragment's own
     * references to them have been nulled.
     */
    public View tvTandcView;
    public View tvSkipLoginView;
    public View tvLoginView;
    public View tvChangeLangView;

    public SplashVideoFragment_ViewBinding(final SplashVideoFragment target, View source) {
        this.target = target;
        target.playerView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'playerView'", PlayerView.class);
        target.tvLoginDesLabel = Utils.findRequiredViewAsType(source, R.id.tv_login_des_label, "field 'tvLoginDesLabel'", AppCompatTextView.class);
        // findRequiredView and castView are separate steps so the raw view can be stored and given
        // a listener. The description names both the field and the method for the error message if
        // the id is missing.
        View tandcView = Utils.findRequiredView(source, R.id.tv_tandc, "field 'tvTandc' and method 'onViewClicked'");
        target.tvTandc = Utils.castView(tandcView, R.id.tv_tandc, "field 'tvTandc'", AppCompatTextView.class);
        this.tvTandcView = tandcView;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a fast double tap reaches onViewClicked once.
        tandcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four listeners call the same handler, so the fragment must tell them apart
                // by the view's id.
                target.onViewClicked(view);
            }
        });
        View skipLoginView = Utils.findRequiredView(source, R.id.tv_skip_login, "field 'tvSkipLogin' and method 'onViewClicked'");
        target.tvSkipLogin = Utils.castView(skipLoginView, R.id.tv_skip_login, "field 'tvSkipLogin'", AppCompatTextView.class);
        this.tvSkipLoginView = skipLoginView;
        skipLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View loginView = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(loginView, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
        this.tvLoginView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvChooseLangLabel = Utils.findRequiredViewAsType(source, R.id.tv_choose_lang_label, "field 'tvChooseLangLabel'", AppCompatTextView.class);
        target.clConstraint = Utils.findRequiredViewAsType(source, R.id.cl_constraint, "field 'clConstraint'", ConstraintLayout.class);
        // These ids are the ones LanguageCheckedListener switches on to pick English or Arabic.
        target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
        target.rbArabic = Utils.findRequiredViewAsType(source, R.id.rb_arabic, "field 'rbArabic'", RadioButton.class);
        target.rgChooseLang = Utils.findRequiredViewAsType(source, R.id.rg_choose_lang, "field 'rgChooseLang'", RadioGroup.class);
        target.tvFingerLabel = Utils.findRequiredViewAsType(source, R.id.tv_finger_label, "field 'tvFingerLabel'", AppCompatTextView.class);
        target.tvDealsLabel = Utils.findRequiredViewAsType(source, R.id.tv_deals_label, "field 'tvDealsLabel'", AppCompatTextView.class);
        target.tvEasyLabel = Utils.findRequiredViewAsType(source, R.id.tv_easy_label, "field 'tvEasyLabel'", AppCompatTextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
        target.ivLines = Utils.findRequiredViewAsType(source, R.id.iv_lines, "field 'ivLines'", AppCompatImageView.class);
        // The tv_change_country view is bound to field tvChangeLangauge and saved as
        // tvChangeLangView; the three names differ but refer to the same view.
        View changeCountryView = Utils.findRequiredView(source, R.id.tv_change_country, "field 'tvChangeLangauge' and method 'onViewClicked'");
        target.tvChangeLangauge = Utils.castView(changeCountryView, R.id.tv_change_country, "field 'tvChangeLangauge'", AppCompatTextView.class);
        this.tvChangeLangView = changeCountryView;
        changeCountryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivCountyFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivCountyFlag'", AppCompatImageView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
        // This label and tvChooseLangLabel are shown or hidden as a pair by the language listener.
        target.tvChooseLangArLabel = Utils.findRequiredViewAsType(source, R.id.tv_choose_lang_ar_label, "field 'tvChooseLangArLabel'", AppCompatTextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        SplashVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a repeated call throws at the guard instead of nulling
            // fields twice.
            this.target = null;
            target.playerView = null;
            target.tvLoginDesLabel = null;
            target.tvTandc = null;
            target.tvSkipLogin = null;
            target.tvLogin = null;
            target.tvChooseLangLabel = null;
            target.clConstraint = null;
            target.rbEnglish = null;
            target.rbArabic = null;
            target.rgChooseLang = null;
            target.tvFingerLabel = null;
            target.tvDealsLabel = null;
            target.tvEasyLabel = null;
            target.ivLogo = null;
            target.ivLines = null;
            target.tvChangeLangauge = null;
            target.ivCountyFlag = null;
            target.tvCountryCode = null;
            target.tvChooseLangArLabel = null;
            target.rlContainer = null;
            // Each anonymous listener captures the fragment, so removing it stops the view from
            // keeping the fragment reachable after unbind.
            this.tvTandcView.setOnClickListener(null);
            this.tvTandcView = null;
            this.tvSkipLoginView.setOnClickListener(null);
            this.tvSkipLoginView = null;
            this.tvLoginView.setOnClickListener(null);
            this.tvLoginView = null;
            this.tvChangeLangView.setOnClickListener(null);
            this.tvChangeLangView = null;
        }
    }
}
