/*
 * Looks up the rl_main view in the source layout as a ConstraintLayout through ButterKnife's
 * required-view lookup. The lookup fails with the 'clMain' field description if that id is absent.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ChangeCountryAdapter$ChangeCountryViewHolder_ViewBinding implements Unbinder
{
  public ChangeCountryAdapter$ChangeCountryViewHolder_ViewBinding(
      ChangeCountryAdapter$ChangeCountryViewHolder holder, View source)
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
