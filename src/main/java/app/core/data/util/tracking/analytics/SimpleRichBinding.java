/*
 * Holds typed references to the views of one inbox row, made either by inflating the row layout or
 * by binding a root that is already inflated. inflate inflates without attaching, adds the root to
 * the parent only when asked, then hands the root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when all of them are found; otherwise it throws,
 * naming the first id that was not found.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kfc.oman.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.row_inflate_app_inbox_rich_view, an inbox row with title, text, link button and small banner.
 */
public final class SimpleRichBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatButton btnCta;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout consSmallBannerBg;

  @NonNull
  public final AppCompatImageView ivSmallBanner;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private SimpleRichBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHeader,
      @NonNull View viewHeader,
      @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatButton btnCta,
      @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout consSmallBannerBg,
      @NonNull AppCompatImageView ivSmallBanner,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.viewHeader = viewHeader;
    this.ivCross = ivCross;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnCta = btnCta;
    this.ivIcon = ivIcon;
    this.consSmallBannerBg = consSmallBannerBg;
    this.ivSmallBanner = ivSmallBanner;
    this.tvTime = tvTime;
  }

  /**
   * SimpleRichViewHolder passes this root to its base holder as the row's item view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's own root rather than the parent; the root
    // is added to the parent by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.row_inflate_app_inbox_rich_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRichBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null; id still holds that
    // lookup's id, which the code after the block reports.
    missingId: {
      id = R.id.tv_header;
      // The lookups run in this order, so when several views are absent only the first in the
      // sequence is named; for example, missing tv_title and tv_time reports tv_title.
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      AppCompatButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.cons_small_banner_bg;
      ConstraintLayout consSmallBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (consSmallBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_small_banner;
      AppCompatImageView ivSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallBanner == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new SimpleRichBinding((ConstraintLayout) rootView, tvHeader, viewHeader, ivCross, tvTitle, tvDescription, btnCta, ivIcon, consSmallBannerBg, ivSmallBanner, tvTime);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
