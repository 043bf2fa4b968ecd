/*
 * Looks up the rl_main view in the source layout as a ConstraintLayout using ButterKnife's
 * required-view lookup. If the id is absent, the lookup fails and names field 'clMain' in its
 * message.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ChangeCountryPostLoginAdapter$ChangeCountryViewHolder_ViewBinding implements Unbinder
{
  public ChangeCountryPostLoginAdapter$ChangeCountryViewHolder_ViewBinding(
      ChangeCountryPostLoginAdapter$ChangeCountryViewHolder holder, View source)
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
