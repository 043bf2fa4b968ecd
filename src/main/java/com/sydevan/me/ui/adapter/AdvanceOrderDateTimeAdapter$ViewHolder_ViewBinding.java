/*
 * Binds the date row's container and its day and date text views to an
 * AdvanceOrderDateTimeAdapter.ViewHolder. Each view is found by id in the source layout and cast.
 * unbind() nulls them along with the target, so a second call throws IllegalStateException.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class AdvanceOrderDateTimeAdapter$ViewHolder_ViewBinding implements Unbinder
{
  public AdvanceOrderDateTimeAdapter.ViewHolder target;

  public AdvanceOrderDateTimeAdapter$ViewHolder_ViewBinding(AdvanceOrderDateTimeAdapter.ViewHolder target,
      View source)
  {
    this.target = target;

    target.consDateView = Utils.findRequiredViewAsType(source, R.id.cons_date_view, "field 'consDateView'",
        ConstraintLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind()
  {
    AdvanceOrderDateTimeAdapter.ViewHolder target = this.target;
    // Null target means unbind already ran; the check stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consDateView = null;
    target.tvDay = null;
    target.tvDate = null;
  }
}
