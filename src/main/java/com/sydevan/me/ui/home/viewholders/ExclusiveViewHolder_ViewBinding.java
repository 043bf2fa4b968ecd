/*
 * Binding for ExclusiveViewHolder: the constructor requires a tv_header AppCompatTextView in the
 * source view and keeps no reference to it or to the target, and unbind always throws
 * IllegalStateException.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ExclusiveViewHolder_ViewBinding implements Unbinder {

  public ExclusiveViewHolder_ViewBinding(ExclusiveViewHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    throw null;
  }

  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
