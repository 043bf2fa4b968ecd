/*
 * Holds one server-URL row: a container, a label, a radio button, an image and a Lottie animation
 * view, filled in by its ViewBinding class. The holder also implements View.OnClickListener so it
 * can serve as the row's click listener.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class ChangeServerUrlAdapter$ChangeServerUrlHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
  /**
   * These fields are package-visible so the generated-style binding class in the same package can
   * assign them directly.
   */
  @BindView(R.id.rl_main)
  ConstraintLayout mainLayout;
  @BindView(R.id.tv_country)
  AppCompatTextView tvCountry;
  @BindView(R.id.rb_country)
  AppCompatRadioButton rbCountry;
  @BindView(R.id.iv_image)
  AppCompatImageView ivFlag;
  @BindView(R.id.lottie_view)
  LottieAnimationView lottieAnimationView;

  protected ChangeServerUrlAdapter$ChangeServerUrlHolder()
  {
    super(null);
  }

  @Override
  public void onClick(View view)
  {
  }
}
