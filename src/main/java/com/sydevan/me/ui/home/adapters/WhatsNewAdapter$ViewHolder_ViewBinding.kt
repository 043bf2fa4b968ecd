/*
 * Assigns WhatsNewAdapter.ViewHolder's view fields from views found by id in the item layout, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view makes
 * construction fail with a message naming the field. unbind nulls target before clearing the
 * fields, so a second call fails its check.
 */
package com.sydevan.me.ui.home.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.exoplayer2.ui.PlayerView
import com.kfc.oman.R

class `WhatsNewAdapter$ViewHolder_ViewBinding`(target: WhatsNewAdapter.ViewHolder, source: View) :
    Unbinder {
    var target: WhatsNewAdapter.ViewHolder? = null

    init {
        this.target = target
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView::class.java)

        target.pvVideo = Utils.findRequiredViewAsType(source, R.id.pv_video, "field 'pvVideo'", PlayerView::class.java)

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView::class.java)
        // tv_order is looked up as an image view, which matches the holder's field type.
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", AppCompatImageView::class.java)

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout::class.java)
    }

    override fun unbind() {
        val viewHolder: WhatsNewAdapter.ViewHolder? = target
        checkNotNull(viewHolder) { "Bindings already cleared." }
        target = null

        viewHolder.ivImage = null

        viewHolder.pvVideo = null

        viewHolder.tvTitle = null

        viewHolder.tvOrder = null

        viewHolder.container = null
    }
}
