/*
 * Finds the fragment's continue button and two language radio buttons by id in the inflated root
 * and assigns them to its fields. unbind reverses this by nulling those fields.
 */
package com.sydevan.me.ui.onboarding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ChooseCountryAndLanguageFragment_ViewBinding implements Unbinder {
  public ChooseCountryAndLanguageFragment target;

  public ChooseCountryAndLanguageFragment_ViewBinding(ChooseCountryAndLanguageFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type.
    target.btSelectContinue = Utils.findRequiredViewAsType(source, R.id.bt_select_continue, "field 'btSelectContinue'", AppCompatButton.class);
    target.rbArabic = Utils.findRequiredViewAsType(source, R.id.rb_arabic, "field 'rbArabic'", AppCompatRadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", AppCompatRadioButton.class);
  }

  @Override
  public final void unbind() {
    ChooseCountryAndLanguageFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSelectContinue = null;
    target.rbArabic = null;
    target.rbEnglish = null;
  }
}
