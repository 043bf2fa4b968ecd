/*
 * Declares a RecyclerView row holder that also implements View.OnClickListener, so it can be set
 * as its own row's click listener.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChangeCountryAdapter$ChangeCountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

  protected ChangeCountryAdapter$ChangeCountryViewHolder()
  {
    super(null);
  }

  @Override
  public void onClick(View view)
  {
  }
}
