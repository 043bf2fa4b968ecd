/*
 * Exposes the point-view layout's row container, point text and vertical line as final fields.
 * Static factories inflate that layout or wrap a view already inflated from it. Each overload
 * leads into inflateInternal or ViewDataBinding.bind with the layout id, which pick the concrete
 * binding; the overloads taking a component are deprecated.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHomeWidgetPointViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clPointView;
    @NonNull
    public final AppCompatTextView tvPoint;
    @NonNull
    public final View viewVerticalLine;

    /**
     * clPointView is the layout's root, since the subclass passes slot 0 of its mapped views here.
     */
    public LoyaltyHomeWidgetPointViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clPointView, AppCompatTextView tvPoint, View viewVerticalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPointView = clPointView;
        this.tvPoint = tvPoint;
        this.viewVerticalLine = viewVerticalLine;
    }

    /**
     * Null as the last argument picks the four-argument overload without a component.
     */
    @NonNull
    public static LoyaltyHomeWidgetPointViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touch the registry so its static setup has run
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoyaltyHomeWidgetPointViewBinding inflate(@NonNull LayoutInflater inflater) {
        // touch the registry so its static setup has run
        // Inflates with no parent and never attaches; the caller must add the root itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeWidgetPointViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_home_widget_point_view, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeWidgetPointViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params to the inflated tree and, when attachToRoot is true, also
        // receives it as a child.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_home_widget_point_view, root, attachToRoot, component);
    }

    @NonNull
    public static LoyaltyHomeWidgetPointViewBinding bind(@NonNull View view) {
        // touch the registry so its static setup has run
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeWidgetPointViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a loyalty_home_widget_point_view layout.
        return (LoyaltyHomeWidgetPointViewBinding)bind(component, view, R.layout.loyalty_home_widget_point_view);
    }
}
