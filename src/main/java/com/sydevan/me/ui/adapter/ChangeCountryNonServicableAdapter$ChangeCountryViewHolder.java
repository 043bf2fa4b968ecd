/*
 * Declares a RecyclerView row holder for the non-serviceable country list that also implements
 * View.OnClickListener, so it can serve as a row's click listener.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChangeCountryNonServicableAdapter$ChangeCountryViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener
{

  protected ChangeCountryNonServicableAdapter$ChangeCountryViewHolder()
  {
    super(null);
  }

  @Override
  public void onClick(View view)
  {
  }
}
