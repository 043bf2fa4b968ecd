/*
 * Reacts to a choice in the splash screen's language radio group. When the chosen button differs
 * from the stored language, it saves the new code in the fragment's view model and applies it to
 * the host activity. It then replaces the shared currency helper with a new one built from the app
 * component's data manager, and swaps which of the two "choose language" labels is visible. In
 * every case it then calls the fragment's setter for the chosen language with true. It reads and
 * writes the fragment's view fields directly, so those views must be bound before a check change
 * arrives.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.view.View;
import android.widget.RadioGroup;

import com.kfc.oman.R;
import com.torlevex.api.network.ADPDataManager;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.CurrencyHelper;

public final class LanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The fragment whose view model, host activity, labels and language setters the listener uses;
     * it is fixed at construction.
     */
    public final SplashVideoFragment mfragment;

    public LanguageCheckedListener(SplashVideoFragment fragment) {
        mfragment = fragment;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_english:
                // The comparison ignores case, so "ar" or "AR" also starts the switch. If the
                // stored code is already English or any other value, the reset is skipped but
                // setEnglishLanguage still runs.
                if (mfragment.viewModel.getLanguage().equalsIgnoreCase("Ar")) {
                    // The host activity must be a BaseActivity, or the cast on the next step
                    // throws ClassCastException.
                    mfragment.viewModel.setLanguage("En");
                    ((BaseActivity) mfragment.getActivity()).applyLanguage("En");
                    // recreate the currency helper for the new language
                    AppComponent appComponent = mfragment.viewModel.getUserRepository().getAppData();
                    ADPDataManager adpDataManager = appComponent.adpDataManager;
                    CurrencyHelper currencyHelper;
                    synchronized (CurrencyHelper.class) {
                        // The instance is cleared first, so the null check below always builds a
                        // new helper after the new language has been applied.
                        CurrencyHelper.instance = null;
                        synchronized (CurrencyHelper.class) {
                            if (CurrencyHelper.instance == null) {
                                CurrencyHelper.instance = new CurrencyHelper(adpDataManager);
                            }
                            currencyHelper = CurrencyHelper.instance;
                        }
                    }
                    // The new helper is stored on the app component, so later reads through
                    // getAppData see it and not the old one.
                    appComponent.currencyHelper = currencyHelper;
                    mfragment.tvChooseLangLabel.setVisibility(View.VISIBLE);
                    mfragment.tvChooseLangArLabel.setVisibility(View.GONE);
                }
                // This runs even when the language was unchanged, for example when the current
                // button is selected again.
                mfragment.setEnglishLanguage(true);
                break;
            case R.id.rb_arabic:
                if (mfragment.viewModel.getLanguage().equalsIgnoreCase("En")) {
                    mfragment.viewModel.setLanguage("Ar");
                    ((BaseActivity) mfragment.getActivity()).applyLanguage("Ar");
                    // recreate the currency helper for the new language
                    AppComponent appComponent = mfragment.viewModel.getUserRepository().getAppData();
                    ADPDataManager adpDataManager = appComponent.adpDataManager;
                    CurrencyHelper currencyHelper;
                    synchronized (CurrencyHelper.class) {
                        CurrencyHelper.instance = null;
                        synchronized (CurrencyHelper.class) {
                            if (CurrencyHelper.instance == null) {
                                CurrencyHelper.instance = new CurrencyHelper(adpDataManager);
                            }
                            currencyHelper = CurrencyHelper.instance;
                        }
                    }
                    appComponent.currencyHelper = currencyHelper;
                    mfragment.tvChooseLangLabel.setVisibility(View.GONE);
                    mfragment.tvChooseLangArLabel.setVisibility(View.VISIBLE);
                }
                // As in the English branch, this runs whether or not the stored language actually
                // changed.
                mfragment.setArabicLanguage(true);
                break;
            default:
                // other ids leave the language unchanged
                int ignored = SplashVideoFragment.ZERO;
                break;
        }
    }

}
