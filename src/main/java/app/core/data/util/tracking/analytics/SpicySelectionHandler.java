/*
 * An RxJava Consumer applied to each chip view of a cart row's spicy options; all it does is
 * install a click listener. On a tap, the chip's Integer tag is read as the option id and the
 * spicy config at index DEFAULT_VALUE is scanned. If that option is already selected, the tap is
 * ignored. Otherwise the holder's callback receives the cart item with a TagInfo of the config's
 * step id and the option id.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.sydevan.me.data.model.TagInfo;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.cartModel.SpicyConfigData;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Makes each spicy option chip of a cart row selectable: a tap on an option not yet selected tags
 * the cart item with the spicy step and that option.
 */
public final class SpicySelectionHandler implements Consumer<Object> {
    public final CommonMenuCartViewHolder holder;
    public final FlexboxLayout container;
    public final List<SpicyConfigData> spicyConfigData;
    public final CartTable cartItem;

    public SpicySelectionHandler(CommonMenuCartViewHolder holder, FlexboxLayout container,
                                 List<SpicyConfigData> spicyConfigData, CartTable cartItem) {
        this.holder = holder;
        this.container = container;
        this.spicyConfigData = spicyConfigData;
        this.cartItem = cartItem;
    }

    @Override
    public void accept(Object chip) {
        ((View) chip).setOnClickListener(view -> {
            int optionId = (Integer) view.getTag();
            // The same config index is used whichever chip is tapped.
            SpicyConfigData config = spicyConfigData.get(CommonMenuCartViewHolder.DEFAULT_VALUE);
            for (com.torlevex.api.model.menu.ProductLinks link : config.getmSpicyConfigOptions()) {
                // For example, tapping option 7 while link 7 has selected 1 returns early; if 7 is
                // unselected or absent from the options, the tag is sent.
                if (link.getId() == optionId && link.getSelected() == 1) {
                    return;
                }
            }
            holder.callback.onItemTagged(cartItem, new TagInfo(config.getStepId(), optionId));
        });
    }
}
