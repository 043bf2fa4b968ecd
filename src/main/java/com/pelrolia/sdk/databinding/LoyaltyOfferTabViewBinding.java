/*
 * View binding for loyalty_offer_tab_view, whose root is itself a RelativeLayout exposed both by
 * getRoot and as llTab. inflate always inflates detached and then may add the root to the parent.
 * bind looks up the text view and throws when it is absent.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyOfferTabViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final AppCompatTextView tvTabText;

  private LoyaltyOfferTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llTab, @NonNull AppCompatTextView tvTabText) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabText = tvTabText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyOfferTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyOfferTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that attaching happens below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_offer_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast straight to RelativeLayout, so the view passed in must be one.
   */
  @NonNull
  public static LoyaltyOfferTabViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and ends in the exception below.
    int id;
    missingId: {
      RelativeLayout llTab = (RelativeLayout) rootView;

      id = R.id.tv_tab_text;
      // Searches the root's descendants for tv_tab_text; a null result leads to the exception.
      AppCompatTextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new LoyaltyOfferTabViewBinding((RelativeLayout) rootView, llTab, tvTabText);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
