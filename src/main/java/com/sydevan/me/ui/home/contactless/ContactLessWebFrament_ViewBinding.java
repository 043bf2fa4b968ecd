/*
 * Finds the required views in the given root, stores them in ContactLessWebFrament's fields, and
 * sends debounced taps on the back icon to its onViewClicked(). The constructor needs a root
 * holding all five ids. unbind() may run only once, and a second call throws.
 */
package com.sydevan.me.ui.home.contactless;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kfc.oman.R;

/**
 * Binds the back button (and its click), toolbar, container, title and web view of
 * ContactLessWebFrament. unbind() reverses all of it.
 */
public class ContactLessWebFrament_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), and that null is how a second unbind() call is rejected.
   */
  public ContactLessWebFrament target;

  /**
   * The back view is kept apart because unbind() nulls target.ivBack before it removes the
   * listener.
   */
  public View backView;

  public ContactLessWebFrament_ViewBinding(final ContactLessWebFrament target, View source) {
    this.target = target;

    View view;
    // If iv_back is absent, findRequiredView throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    // The listener is debounced, so a quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing or the view is not of the given class. For example,
    // id wv must be a WebView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clStaticContainer = Utils.findRequiredViewAsType(source, R.id.cl_static_container, "field 'clStaticContainer'", ConstraintLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webview'", WebView.class);
  }

  @Override
  public final void unbind() {
    ContactLessWebFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is nulled before the fields, so from here on the binding counts as cleared.
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.clStaticContainer = null;
    target.tvToolbarTitle = null;
    target.webview = null;

    // The anonymous listener holds target, so removing it stops the view from keeping the fragment
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
