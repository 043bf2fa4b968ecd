/*
 * Binder for the base explore-menu holder. Its constructor requires a tv_title AppCompatTextView
 * in the source view, and it keeps no target reference for unbind to clear.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ExploreMenuViewHolder_ViewBinding implements Unbinder {

  public ExploreMenuViewHolder_ViewBinding(ExploreMenuViewHolder target, View source) {
    AppCompatTextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    throw null;
  }

  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
