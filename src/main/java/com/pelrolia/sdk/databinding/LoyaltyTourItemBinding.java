/*
 * Gives typed access to the three inner views of the loyalty_tour_item layout: one image view and
 * two text views. The inflate overloads all lead to ViewDataBinding.inflateInternal and the bind
 * overloads lead to ViewDataBinding.bind, both with R.layout.loyalty_tour_item, so callers never
 * construct the binding directly. The root view has no field here.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyTourItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivItem;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * tvMsg comes before tvTitle in the parameters, following field-name order, so a subclass must
     * pass the message view second and the title view third.
     */
    public LoyaltyTourItemBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount, @NonNull AppCompatImageView ivItem, @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTitle) {
        super(bindingComponent, rootView, localFieldCount);
        this.ivItem = ivItem;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }
    /**
     * With attachToRoot false, root only lends layout params and the item is returned unattached.
     */
    @NonNull
    public static LoyaltyTourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the binder mapper holder is initialized
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Has no parent: it goes through the Object-component overload with root null and attachToRoot
     * false.
     */
    @NonNull
    public static LoyaltyTourItemBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the binder mapper holder is initialized
        return inflate(inflater, null);
    }
    @NonNull
	@Deprecated
    public static LoyaltyTourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);	
    }
    /**
     * The single inflate path for this layout; the other overloads all call it.
     */
    @NonNull
	@Deprecated
    public static LoyaltyTourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoyaltyTourItemBinding>inflateInternal(inflater, R.layout.loyalty_tour_item, root, attachToRoot, component);
    }
    
    public static LoyaltyTourItemBinding bind(@NonNull View view) {
        // ensures the binder mapper holder is initialized
        return bind(view, null);
    }
    /**
     * The layout id selects the binding in the base bind; the cast assumes the result is this
     * type.
     */
    @Deprecated
    public static LoyaltyTourItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoyaltyTourItemBinding)bind(component, view, R.layout.loyalty_tour_item);
    }
}
