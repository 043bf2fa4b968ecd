/*
 * Shows one free item in the cart. It takes the first product of a FreeItems entry and fills the
 * title, description, price or free label and image, then sets the details control, loyalty ribbon
 * and edit/delete area. bind picks either a partial update driven by a payload list or a full bind
 * that also restores the expanded state from items.isShowDetails. Both paths call bindProduct
 * before updateDetailsVisibility, which reads the description text that bindProduct set. Row,
 * edit, delete and details clicks are wired once in init to listener classes that receive this
 * holder and the cart item listener.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.GlideWrapper
import com.kfc.oman.R
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.cartModel.FreeItems
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.ClickListener
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.RemoveCartRowClickListener
import app.core.data.util.tracking.analytics.DetailsClickListener
import app.core.data.util.tracking.analytics.EditItemClickListener
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.LanguageUtils
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.RowClickListener

class CommonMenuFreeCartViewHolder(itemView: View, itemClickListener: CartMenuItemViewHolder.CartItemListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Index 0 selects both the product from the free item list and the payload list from extra, so
     * the free item list has to be non-empty.
     */
    private val DEFAULT_INDEX = 0

    @BindView(R.id.iv_product_image)
    @JvmField
    var ivProductImage: AppCompatImageView? = null

    @BindView(R.id.tv_orignal_price)
    @JvmField
    var tvOrignalPrice: AppCompatTextView? = null

    @BindView(R.id.tv_strike_price)
    @JvmField
    var tvStrikePrice: AppCompatTextView? = null

    @BindView(R.id.ll_delete_edit)
    @JvmField
    var llDeleteEdit: ConstraintLayout? = null

    @BindView(R.id.tv_title)
    @JvmField
    var tvTitle: AppCompatTextView? = null

    @BindView(R.id.tv_description)
    @JvmField
    var tvDescription: AppCompatTextView? = null

    @BindView(R.id.v_line)
    @JvmField
    var vLine: View? = null

    @BindView(R.id.tv_details_label)
    @JvmField
    var tvDetailsLabel: AppCompatTextView? = null

    @BindView(R.id.iv_details)
    @JvmField
    var ivDetails: AppCompatImageView? = null

    @BindView(R.id.iv_edit)
    @JvmField
    var ivEdit: AppCompatImageView? = null

    @BindView(R.id.iv_delete)
    @JvmField
    var ivDelete: AppCompatImageView? = null

    @BindView(R.id.iv_loyalty_ribbon)
    @JvmField
    var ivLoyaltyRibbon: AppCompatImageView? = null

    @BindView(R.id.space_free_text)
    @JvmField
    var spaceFreeText: Space? = null

    /**
     * extra carries RecyclerView payloads. A non-empty value triggers the partial path below, and
     * null or empty triggers a full bind.
     */
    fun bind(showDeleteEdit: Boolean, items: FreeItems, ribbonType: Int, extra: List<Any>?) {
        val locale: String = LanguageUtils.getPreferenceValue()
        var isEng: Boolean? = null
        run {
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = ConfigHolder()
            }
            isEng = if ("En" == locale) {
                true
            } else {
                false
            }
        }



        // The English flag needs an exact match on "En", so "en" counts as not English here.
        items.setEng(if (isEng!!) 1 else 0)
        val dto = items.getFreeItemDbDtoList().get(DEFAULT_INDEX)
        // Partial rebind: the first element of extra is a list, where 8 shows the description and
        // 9 hides it. If both are present, 8 wins. The arrow rotation is left as it was.
        if (extra.isNullOrEmpty()==false && extra!![DEFAULT_INDEX] is List<*> && extra!!.get(DEFAULT_INDEX) != null) {
            val payloadList = extra!!.get(DEFAULT_INDEX) as List<*>
            if (payloadList.contains(8)) {
                tvDescription!!.visibility = View.VISIBLE
            } else if (payloadList.contains(9)) {
                tvDescription!!.visibility = View.GONE
            }
            bindProduct(dto)
            updateDetailsVisibility()
            if (ribbonType == 1) {
                ivLoyaltyRibbon!!.visibility = View.VISIBLE
            } else {
                ivLoyaltyRibbon!!.visibility = View.GONE
            }
        } else {
            bindProduct(dto)
            updateDetailsVisibility()
            // Full bind: the arrow sits at 0 degrees when the description is shown and at 180 when
            // it is collapsed.
            if (items.isShowDetails) {
                ivDetails!!.rotation = 0f
                tvDescription!!.visibility = View.VISIBLE
            } else {
                tvDescription!!.visibility = View.GONE
                ivDetails!!.rotation = 180f
            }
            if (ribbonType == 1) {
                ivLoyaltyRibbon!!.visibility = View.VISIBLE
            } else {
                ivLoyaltyRibbon!!.visibility = View.GONE
            }
        }
        // The edit and delete controls appear only when the caller asks for them.
        if (showDeleteEdit) {
            llDeleteEdit!!.visibility = View.VISIBLE
        } else {
            llDeleteEdit!!.visibility = View.GONE
        }
        PrefManager.getInstance()
        val language: String = PrefManager.getAppLanguage()
        // Arabic gets its own ribbon image; any other language uses the default one.
        if (language == "Ar") {
            ivLoyaltyRibbon!!.setImageResource(R.drawable.ic_loyalty_ribbon_ar)
        } else {
            ivLoyaltyRibbon!!.setImageResource(R.drawable.ic_loyalty_ribbon)
        }
    }

    /**
     * Because && binds before ||, the first check passes for every simple product and for
     * configurable ones with a description. The last step then sets any non-empty description
     * whatever the type.
     */
    fun bindProduct(dto: ProductDbDto) {
        tvDescription!!.text = ""
        if (dto.getTypeId().equals("simple", ignoreCase = true) || dto.getTypeId().equals("configurable", ignoreCase = true) && !CartTextFormatter.isEmpty(dto.getDescription())) {
            tvDescription!!.text = dto.getDescription()
        }
        tvTitle!!.text = dto.getName()
        val price = dto.getOriginalPrice()
        val lf = Localizer.Companion
        // The item shows as free only when both prices are 0. Otherwise the original price is
        // struck through above the special price; for example, 3.0 and 2.0 show as a struck 3.0
        // and 2.0, each formatted with the stored currency.
        if (!(price == 0.0f && dto.getSpecialPrice() == 0.0f)) {
            tvStrikePrice!!.visibility = View.VISIBLE
            spaceFreeText!!.visibility = View.VISIBLE
            tvStrikePrice!!.text = java.lang.String.format(lf.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(dto.getOriginalPrice().toDouble()), CurrencyHelper.getPreferenceValue())
            tvOrignalPrice!!.text = java.lang.String.format(lf.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(dto.getSpecialPrice().toDouble()), CurrencyHelper.getPreferenceValue())
        } else {
            tvStrikePrice!!.visibility = View.GONE
            // Free items hide the spacer too; the priced branch makes it visible again.
            spaceFreeText!!.visibility = View.GONE
            EditTextUtils.setLocalizedText(lf, App.appContext, R.string.free, tvOrignalPrice!!)
        }
        // Image name and URL both take the product's image value, and the placeholder drawable
        // also serves as the error image.
        val request = GlideWrapper.ImageRequest()
        request.imageName = dto.image
        request.imageUrl = dto.image
        request.errorDrawable = lf.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
        request.placeholder = lf.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
        request.useEtagCache = true
        request.apiType = 1
        request.into(ivProductImage)
        if (!CartTextFormatter.isEmpty(dto.getDescription())) {
            tvDescription!!.text = dto.getDescription().toString()
        }
    }

    /**
     * Reads the description text, so it has to run after bindProduct. INVISIBLE keeps the
     * controls' space, so hiding them leaves the row layout unchanged.
     */
    fun updateDetailsVisibility() {
        if (tvDescription == null) {
            return
        }
        if (CartTextFormatter.isEmpty(tvDescription!!.text)) {
            tvDetailsLabel!!.visibility = View.INVISIBLE
            ivDetails!!.visibility = View.INVISIBLE
        } else {
            tvDetailsLabel!!.visibility = View.VISIBLE
            ivDetails!!.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the views, starts with the description collapsed and attaches the click listeners once
     * per holder, not on every bind.
     */
    init {
        ButterKnife.bind(this, itemView)
        tvDescription!!.visibility = View.GONE
        itemView.setOnClickListener(RowClickListener(2, this, itemClickListener))
        ivEdit!!.setOnClickListener(EditItemClickListener(2, this, itemClickListener))
        ivDelete!!.setOnClickListener(RemoveCartRowClickListener(3, this, itemClickListener))
        tvDetailsLabel!!.setOnClickListener(DetailsClickListener(3, this, itemClickListener))
        ivDetails!!.setOnClickListener(ClickListener(3, this, itemClickListener))
    }
}
