/*
 * Declares the typed view holder for the loyalty_tour_dialog layout. It holds twelve final,
 * non-null widget references, including an ExoPlayer PlayerView and a Shimmer ShimmerFrameLayout,
 * and the constructor sets each one once. Callers get instances only through the static methods:
 * every inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind, each with R.layout.loyalty_tour_dialog. The concrete subclass is therefore
 * obtained through the layout id rather than constructed directly.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelrolia.sdk.R;


public abstract class LoyaltyTourDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox cbTerms;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final ConstraintLayout clCheckbox;

    @NonNull
    public final ConstraintLayout clImageContainer;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llTourDetails;

    @NonNull
    public final NestedScrollView nsTourList;

    @NonNull
    public final PlayerView pvVideo;

    @NonNull
    public final ShimmerFrameLayout shimmer1;

    @NonNull
    public final AppCompatTextView tvBecomeMember;

    @NonNull
    public final AppCompatTextView tvTerms;

    /**
     * Parameters follow field-name order, and the subclass's casts must match it. Swapping two
     * arguments of the same type, such as two ConstraintLayouts, still compiles but wires the
     * wrong views. localFieldCount goes to the superclass, which sizes its table of observed
     * fields from it.
     */
    public LoyaltyTourDialogBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount, @NonNull AppCompatCheckBox cbTerms, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clCheckbox, @NonNull ConstraintLayout clImageContainer, @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llTourDetails, @NonNull NestedScrollView nsTourList, @NonNull PlayerView pvVideo, @NonNull ShimmerFrameLayout shimmer1, @NonNull AppCompatTextView tvBecomeMember, @NonNull AppCompatTextView tvTerms) {
        super(bindingComponent, rootView, localFieldCount);
        this.cbTerms = cbTerms;
        this.clBanner = clBanner;
        this.clCheckbox = clCheckbox;
        this.clImageContainer = clImageContainer;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.llTourDetails = llTourDetails;
        this.nsTourList = nsTourList;
        this.pvVideo = pvVideo;
        this.shimmer1 = shimmer1;
        this.tvBecomeMember = tvBecomeMember;
        this.tvTerms = tvTerms;
    }
    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static LoyaltyTourDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the binder mapper holder is initialized
        // Passing null as the component keeps the deprecated overload from being the public entry
        // point.
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * inflate(inflater, null) resolves to the two-argument Object overload, which passes root null
     * and attachToRoot false.
     */
    @NonNull
    public static LoyaltyTourDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the binder mapper holder is initialized
        return inflate(inflater, null);
    }
    /**
     * Takes the component as a plain Object and always inflates detached, with no parent.
     */
    @NonNull
	@Deprecated
    public static LoyaltyTourDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);	
    }
    /**
     * Every inflate path ends here; inflateInternal inflates R.layout.loyalty_tour_dialog and
     * returns the binding for it, typed by the explicit type argument.
     */
    @NonNull
	@Deprecated
    public static LoyaltyTourDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoyaltyTourDialogBinding>inflateInternal(inflater, R.layout.loyalty_tour_dialog, root, attachToRoot, component);
    }
    
    /**
     * Wraps a view of this layout that is already inflated, passing no component.
     */
    public static LoyaltyTourDialogBinding bind(@NonNull View view) {
        // ensures the binder mapper holder is initialized
        return bind(view, null);
    }
    /**
     * The layout id tells the base bind which binding to produce; the cast assumes it yields this
     * type.
     */
    @Deprecated
    public static LoyaltyTourDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoyaltyTourDialogBinding)bind(component, view, R.layout.loyalty_tour_dialog);
    }
}
