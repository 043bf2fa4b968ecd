/*
 * Groups the views of the inbox empty state so callers reach them as fields. Unlike the inflated
 * bindings here, it has a public constructor that takes every view ready-made, so nothing is
 * looked up by id.
 */
package app.core.data.util.tracking.analytics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The empty state of app_inbox_view (view_empty_noti), shown when no message is left. */
public final class FooterViewBinding {
    /**
     * Stored as given; root and viewEmptyNoti are separate fields, and this class does not check
     * whether they are the same layout.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout viewEmptyNoti;

    public final AppCompatImageView ivErrorImage;

    public final AppCompatTextView tvEmptyErrorDesc;

    public final AppCompatTextView tvEmptyHeader;

    public FooterViewBinding(ConstraintLayout root, ConstraintLayout viewEmptyNoti, AppCompatImageView ivErrorImage,
                             AppCompatTextView tvEmptyErrorDesc, AppCompatTextView tvEmptyHeader) {
        this.root = root;
        this.viewEmptyNoti = viewEmptyNoti;
        this.ivErrorImage = ivErrorImage;
        this.tvEmptyErrorDesc = tvEmptyErrorDesc;
        this.tvEmptyHeader = tvEmptyHeader;
    }
}
