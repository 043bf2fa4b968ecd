/*
 * Binds the views of an inbox banner row. inflate inflates the layout and hands the root to bind,
 * which looks up each required child by id and builds the binding only when all five are found. A
 * missing child ends the lookup at once and throws a NullPointerException naming the first id that
 * was not found.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kfc.oman.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.row_inflate_app_inbox_rich_banner_view, an inbox row that is one large banner image.
 */
public final class LargeBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivLargeBanner;

  @NonNull
  public final AppCompatTextView tvTime;

  private LargeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHeader,
      @NonNull View viewHeader,
      @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatImageView ivLargeBanner,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.viewHeader = viewHeader;
    this.ivCross = ivCross;
    this.ivLargeBanner = ivLargeBanner;
    this.tvTime = tvTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked; parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.row_inflate_app_inbox_rich_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id on the missing
    // view; for example, if iv_cross is absent, the lookup stops there and the message names
    // iv_cross.
    missingId: {
      id = R.id.tv_header;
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

      id = R.id.iv_large_banner;
      AppCompatImageView ivLargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeBanner == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new LargeBannerBinding((ConstraintLayout) rootView, tvHeader, viewHeader, ivCross, ivLargeBanner, tvTime);
    }
    // getResourceName turns the missing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
