/*
 * Bottom sheet for one promotion deal: its short description, its coupon code unless the deal
 * hides it, and its HTML terms in a WebView. The deal comes from the "data" Parcelable argument in
 * onCreate, which runs before setupDialog builds the views and fills them from it. Tapping the
 * code copies it to the clipboard; the cross dismisses the sheet.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kfc.oman.R;
import com.torlevex.api.model.promotions.Deal;

import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.Localizer;

public class PromoCodeDetailBottomSheet extends BottomSheetDialogFragment {

    public Deal deal;
    @BindView(R.id.iv_cross)
    AppCompatImageView ivCross;

    @BindView(R.id.tv_coupon_desc)
    AppCompatTextView tvCouponDesc;

    @BindView(R.id.tv_coupon_code)
    AppCompatTextView tvCouponCode;

    @BindView(R.id.wv_promo_terms)
    WebView wvPromoTerms;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // setupDialog reads deal without a check, so it relies on this being set here.
        deal = (Deal) arg.getParcelable("data");

    }

    @OnClick({R.id.iv_cross, R.id.tv_coupon_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cross:
                dismiss();
                break;

            case R.id.tv_coupon_code:
                String label = getString(R.string.promo_code);
                // Strips the promo_code_copy text from what is shown and copies the rest under the
                // promo_code label.
                String data =  tvCouponCode.getText().toString().replace(getString(R.string.promo_code_copy),"");
                CommonUtils.copyToClipboard(App.appContext, label, data);
                break;
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.coupon_detail_bottomsheet, null);
        dialog.setContentView(contentView);
        // Making the sheet container transparent lets only the inflated layout's own background
        // show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);


        // Views are bound to the dialog's content view, since the layout is set on the dialog
        // rather than returned as the fragment's view.
        ButterKnife.bind(this, contentView);
        if (getActivity() != null)
            ((BaseActivity) getActivity()).applyLanguage(PrefManager.getInstance().getAppLanguage());


        // Either flag equal to 1 hides the code; otherwise the localized label is filled with the
        // code and the code part is highlighted in black.
        if (deal.getIsSupriseCoupon() == 1 || deal.isCouponNameHidden() == 1) { // 1= surprise coupon
            tvCouponCode.setVisibility(View.GONE);
        } else {
            tvCouponCode.setText(CommonUtils.highlightSubstring(String.format(Localizer.getInstance(App.appContext).getString(R.string.promo_code_label), deal.getCouponCode()), deal.getCouponCode(), R.color.black, tvCouponCode.getContext()));
        }

        tvCouponDesc.setText(deal.getShortDesc());

        if (!CartTextFormatter.isEmpty(deal.getTemsAndConds())) {
            // Encoding the HTML as base64 lets loadData take it without percent-escaping
            // characters such as # or %.
            String base64 = Base64.encodeToString(deal.getTemsAndConds().getBytes(), Base64.NO_PADDING);
            wvPromoTerms.loadData(base64, "text/html", "base64");
        }
    }


}
