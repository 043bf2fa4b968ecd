package app.core.data.util.tracking.analytics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/** The inbox toolbar of app_inbox_view: back arrow (iv_back) and the clear-all action (tv_cta_action). */
public final class HeaderViewBinding {
    public final AppCompatImageView ivBack;

    public final AppCompatTextView tvCtaAction;

    public HeaderViewBinding(AppCompatImageView ivBack, AppCompatTextView tvCtaAction) {
        this.ivBack = ivBack;
        this.tvCtaAction = tvCtaAction;
    }
}
