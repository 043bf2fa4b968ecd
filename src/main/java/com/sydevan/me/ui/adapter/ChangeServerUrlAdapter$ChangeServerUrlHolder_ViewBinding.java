/*
 * Fills a ChangeServerUrlHolder's five view fields from the row layout. Each view is found by its
 * id and cast to its widget type. Any id missing from the source fails the lookup, and the error
 * message carries the quoted field description.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class ChangeServerUrlAdapter$ChangeServerUrlHolder_ViewBinding implements Unbinder
{
  public ChangeServerUrlAdapter$ChangeServerUrlHolder_ViewBinding(
      ChangeServerUrlAdapter$ChangeServerUrlHolder holder, View source)
  {
    // rl_main is bound into mainLayout, but the error description names 'clMain', so a failure
    // message shows that name and not the field's.
    holder.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'clMain'", ConstraintLayout.class);
    holder.rbCountry = Utils.findRequiredViewAsType(source, R.id.rb_country, "field 'rbCountry'",
        AppCompatRadioButton.class);
    holder.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'",
        AppCompatTextView.class);
    holder.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivFlag'", AppCompatImageView.class);
    holder.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'",
        LottieAnimationView.class);
  }

  @Override
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
