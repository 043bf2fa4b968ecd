/*
 * Menu row that adds customize and add-on actions to the base row's display. The constructor binds
 * the two text views, then wires the item image and the customize text to one MenuRowClickListener
 * built with 0, and the add-on text to one built with 1. bind adds nothing to the base.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.HashMap;
import java.util.List;

public class CommonMenuViewHolder extends MenuViewHolder {
    public static final int VIEW_TYPE = 0;
    @BindView(R.id.tv_add_on)
    AppCompatTextView tvAddOn;
    @BindView(R.id.tv_customize)
    AppCompatTextView tvCustomize;

    public CommonMenuViewHolder(View view, MenuViewHolder.MenuItemListener menuItemListener) {
        super(view, menuItemListener);
        ButterKnife.bind(this, view);
        MenuRowClickListener clickListener = new MenuRowClickListener(0, this, menuItemListener);
        this.ivItemImage.setOnClickListener(clickListener);
        this.tvCustomize.setOnClickListener(clickListener);
        this.tvAddOn.setOnClickListener(new MenuRowClickListener(1, this, menuItemListener));
    }

    @Override // com.sydevan.me.ui.home.menu.menu.MenuViewHolder
    public final void bind(ProductUiDto productUiDto, List list, int i, int i2, List list2, HashMap hashMap) {
        super.bind(productUiDto, list, i, i2, list2, hashMap);
    }
}
