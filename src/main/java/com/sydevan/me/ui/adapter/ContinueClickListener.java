package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.adapters.BestSellerAdapter;
import com.sydevan.me.ui.onboarding.ChooseCountryAndLanguageFragment;

/**
 * Continue/order/retry click shared by several screens; kind says what target is.
 * 1: a best-seller card's order button, which opens its product as the card does.
 * 3: the language choice of ChooseCountryAndLanguageFragment, saved before the host continues.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ContinueClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                BestSellerAdapter.ViewHolder holder = (BestSellerAdapter.ViewHolder) target;
                BestSellerAdapter adapter = (BestSellerAdapter) holder.getBindingAdapter();
                if (adapter != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    BestSellerAdapter.handleItemClick(adapter, holder.getBindingAdapterPosition());
                }
                break;
            case 3:
                ChooseCountryAndLanguageFragment.saveLanguageAndContinue((ChooseCountryAndLanguageFragment) target);
                break;
            default:
                break;
        }
    }
}
