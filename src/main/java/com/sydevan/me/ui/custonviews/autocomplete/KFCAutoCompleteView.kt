package com.sydevan.me.ui.custonviews.autocomplete

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store

/**
 * City or store picker of the pickup, dine-in, drive-thru and carhop screens: a country flag and a
 * text field that suggests the cities (PickupLocation) or stores (Store) it is given. A choice and
 * a cleared field are reported to [listener] with [viewId], a tap on the flag as a country change.
 */
class KFCAutoCompleteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface AutoCompleteListener {
        fun onAutoCompleteItemSelected(viewId: Int, selectedItem: Any?)
        fun onAutoCompleteCleared(viewId: Int)
        /** The country flag was tapped: the screen offers to change the country. */
        fun onChangeCountryClicked()
    }

    @JvmField
    var listener: AutoCompleteListener? = null

    @JvmField
    var viewId: Int = 0

    private val flag = AppCompatImageView(context)
    private val input = AppCompatAutoCompleteTextView(context, attrs)
    private var items: List<Any?> = emptyList()
    private var selected: Any? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        flag.visibility = View.GONE
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(flag, LayoutParams(size, size))
        flag.setOnClickListener { listener?.onChangeCountryClicked() }
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        input.threshold = 0
        input.setOnClickListener { if (items.isNotEmpty()) input.showDropDown() }
        input.setOnItemClickListener { parent, _, position, _ ->
            val name = parent.getItemAtPosition(position)
            select(items.firstOrNull { nameOf(it) == name })
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty() && selected != null) {
                    selected = null
                    listener?.onAutoCompleteCleared(viewId)
                }
            }
        })
    }

    /** The cities or stores to suggest; null empties the list. */
    fun setAutoCompleteList(list: ArrayList<Any?>?) {
        items = list ?: emptyList()
        input.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, items.map { nameOf(it) }))
    }

    fun setText(text: String?) {
        input.setText(text, false)
    }

    /** Selects the city (by cityId) or the store (by areaId) with this id and reports it. */
    fun selectById(id: Int) {
        select(items.firstOrNull { idOf(it) == id })
    }

    fun clearSelection() {
        selected = null
        input.setText("", false)
    }

    /** Closes the suggestion list. */
    fun resetDropDown() {
        input.dismissDropDown()
    }

    fun release() {
        listener = null
        input.setAdapter(null as ArrayAdapter<String?>?)
    }

    fun setCountryFlag(url: String?) {
        if (url.isNullOrEmpty()) return
        flag.visibility = View.VISIBLE
        Glide.with(context).load(url).into(flag)
    }

    private fun select(item: Any?) {
        if (item == null) return
        selected = item
        input.setText(nameOf(item), false)
        input.dismissDropDown()
        listener?.onAutoCompleteItemSelected(viewId, item)
    }

    private fun nameOf(item: Any?): String? = when (item) {
        is PickupLocation -> item.getLocalizedName()
        is Store -> item.localizedName
        else -> item?.toString()
    }

    private fun idOf(item: Any?): Int = when (item) {
        is PickupLocation -> item.cityId
        is Store -> item.areaId
        else -> -1
    }
}
