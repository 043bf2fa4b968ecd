/*
 * Declares a RecyclerView row holder for the post-login country list that also implements
 * View.OnClickListener, so it can serve as a row's click listener.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChangeCountryPostLoginAdapter$ChangeCountryViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener
{

  protected ChangeCountryPostLoginAdapter$ChangeCountryViewHolder()
  {
    super(null);
  }

  @Override
  public void onClick(View view)
  {
  }
}
