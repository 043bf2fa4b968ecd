/*
 * View-binding holder for the loyalty_custom_snack_bar layout: a ConstraintLayout root plus retry
 * and message text views. inflate always inflates detached and optionally adds the root to parent.
 * bind then resolves both children and throws with the missing view's resource name if either is
 * absent.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyCustomSnackBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvSnackbarMsg;

  private LoyaltyCustomSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRetry, @NonNull AppCompatTextView tvSnackbarMsg) {
    this.rootView = rootView;
    this.tvRetry = tvRetry;
    this.tvSnackbarMsg = tvSnackbarMsg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCustomSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCustomSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.loyalty_custom_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCustomSnackBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_retry;
      // tv_retry is checked first, so if both views are missing, the message names tv_retry.
      AppCompatTextView tvRetry = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_msg;
      AppCompatTextView tvSnackbarMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarMsg == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new LoyaltyCustomSnackBarBinding((ConstraintLayout) rootView, tvRetry, tvSnackbarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
