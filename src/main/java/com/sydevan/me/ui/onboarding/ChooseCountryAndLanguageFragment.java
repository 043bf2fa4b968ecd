/*
 * Runs the onboarding step where the user picks Arabic or English. onAttach stores the hosting
 * activity as the ContinueListener. onCreateView binds the views and pre-selects the radio button
 * that matches the app's current locale. saveLanguageAndContinue then stores the choice through
 * PrefManager and hands control back to the host, so it needs both an attached host and bound
 * views.
 */
package com.sydevan.me.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.adapter.ContinueClickListener;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;

public class ChooseCountryAndLanguageFragment extends BaseFragment {

    public ChooseCountryAndLanguageFragment.ContinueListener host;
    @BindView(R.id.bt_select_continue)
    AppCompatButton btSelectContinue;
    @BindView(R.id.rb_arabic)
    AppCompatRadioButton rbArabic;
    @BindView(R.id.rb_english)
    AppCompatRadioButton rbEnglish;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ContinueListener, otherwise attaching throws, so host
        // is set before any continue callback can reach it.
        if (!(context instanceof ChooseCountryAndLanguageFragment.ContinueListener)) {
            throw new IllegalStateException("Host must imp");
        }
        host = (ContinueListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose_country_and_language, container, false);
        // Binding must come first, since the three annotated view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, root);


        //getLanguage and appropriate set on radio button


        final boolean languageAr = App.instance
                .getResources()
                .getConfiguration()
                .getLocales()
                .get(0)
                .getLanguage()
                .equalsIgnoreCase("Ar");

        // Arabic is checked only when the first configured locale's language equals "ar" ignoring
        // case, so a "fr" locale leaves English checked.
        rbArabic.setChecked(languageAr);
        rbEnglish.setChecked(!languageAr);

        btSelectContinue.setOnClickListener(new ContinueClickListener(this, 3));
        return root;
    }

    /**
     * Any state other than Arabic checked is saved as "En". The preference is written before
     * onContinue, so the host already sees the new language when it reacts.
     */
    public static void saveLanguageAndContinue(ChooseCountryAndLanguageFragment fragment) {
        PrefManager prefManager = AppComponent.getInstance().prefManager;
        String lan = fragment.rbArabic.isChecked() ? "Ar" : "En";
        prefManager.saveAppLanguage(lan);
        fragment.host.onContinue();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }



    public interface ContinueListener {
        void onContinue();
    }


}
