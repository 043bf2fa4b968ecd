/*
 * Looks up the rl_main view in the given source layout as a ConstraintLayout with ButterKnife's
 * required-view lookup. If that id is missing, the lookup fails and its message names field
 * 'clMain'.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ChangeCountryNonServicableAdapter$ChangeCountryViewHolder_ViewBinding implements Unbinder
{
  public ChangeCountryNonServicableAdapter$ChangeCountryViewHolder_ViewBinding(
      ChangeCountryNonServicableAdapter$ChangeCountryViewHolder holder, View source)
  {
    ConstraintLayout mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'clMain'",
        ConstraintLayout.class);
    throw null;
  }

  @Override
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
