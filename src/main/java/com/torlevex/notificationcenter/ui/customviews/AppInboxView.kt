/*
 * Shows a list of CleverTap inbox messages in a RecyclerView, with a toolbar and an empty-state
 * panel, and reports user actions to an InboxMessageHandler. The init block inflates the layout,
 * wires the header clicks to onClick and gives the adapter the same messages list that this view
 * changes. Removals and clear-all edit that list and then call notifyDataSetChanged and
 * updateEmptyState, so the list, the clear action and the empty panel stay in step.
 */
package com.torlevex.notificationcenter.ui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.google.gson.Gson
import com.kfc.oman.R
import com.torlevex.notificationcenter.utils.stringutil.AppInboxStringUtils

import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.DateFormatter
import app.core.data.util.tracking.analytics.FooterViewBinding
import app.core.data.util.tracking.analytics.HeaderViewBinding
import app.core.data.util.tracking.analytics.InboxAdapter
import app.core.data.util.tracking.analytics.InboxClickListener
import app.core.data.util.tracking.analytics.InboxMessageHandler
import app.core.data.util.tracking.analytics.ListViewBinding
import app.core.data.util.tracking.analytics.StringUtils

class AppInboxView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), View.OnClickListener, InboxClickListener {

    private var binding: ListViewBinding? = null
    var adapter: InboxAdapter? = null
    /**
     * Shared with the adapter by reference, so every change here needs an adapter refresh before
     * it shows.
     */
    val messages = ArrayList<CTInboxMessage>()
    val inboxMessages get() = messages
    val inboxAdapter get() = adapter
    var listener: InboxMessageHandler? = null
    /**
     * Created only on the first delayed removal and bound to the main looper, so the removal runs
     * on the UI thread.
     */
    private var handler: Handler? = null
    private val stringUtil = AppInboxStringUtils
    private val deleteHelper = DateFormatter()
    private val gson = Gson()
    val deleteMessageBeforeDays: Long? get() = deleteHelper?.daysBefore(30)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and then added as this view's child below. The root must be a
        // ConstraintLayout, or the cast in the binding throws ClassCastException.
        val view = inflater.inflate(R.layout.app_inbox_view, null, false)
        view.apply {
            binding = ListViewBinding(
                this as ConstraintLayout,
                requireView<RecyclerView>(R.id.rv_app_inbox),
                requireView<Toolbar>(R.id.toolbar_app_inbox).let { toolbarItems ->
                    val ivBack = toolbarItems.requireView<AppCompatImageView>(R.id.iv_back)
                    val tvCtaAction = toolbarItems.requireView<AppCompatTextView>(R.id.tv_cta_action)
                    // The title only has to be present; the binding does not keep it.
                    toolbarItems.requireView<AppCompatTextView>(R.id.tv_toolbar_title)
                    HeaderViewBinding(
                        ivBack,
                        tvCtaAction
                    )
                },
                requireView<ConstraintLayout>(R.id.view_empty_noti).let { v ->
                    FooterViewBinding(
                        v,
                        v,
                        v.requireView<AppCompatImageView>(R.id.iv_error_image),
                        v.requireView<AppCompatTextView>(R.id.tv_empty_error_desc),
                        v.requireView<AppCompatTextView>(R.id.tv_empty_header)
                    )
                })

            this@AppInboxView.addView(this)
        }

        binding?.apply {
            // Both header views send their clicks to onClick, which tells them apart by id.
            headerBinding?.tvCtaAction?.setOnClickListener(this@AppInboxView)
            headerBinding?.ivBack?.setOnClickListener(this@AppInboxView)


            recyclerView?.apply {
                // LinearLayoutManager gives a vertical list by default.
                layoutManager = LinearLayoutManager(root?.context)
            }
        }

        // Whether the configured language is Arabic; the answer is not kept.
        StringUtils.equals(
            ConfigHolder.getString(""),
            "Ar",
            true
        )
        adapter = InboxAdapter(
            gson, deleteHelper!!, stringUtil!!, messages, this@AppInboxView
        ).also {
            binding?.recyclerView?.adapter = it
        }
    }

    // Finds a child view and fails with the layout's missing id, as a generated view binding does.
    private fun <T : View> View.requireView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onMessageOpened(messageId: String?, source: String?) {
        listener?.messageOpened(messageId)
    }

    /**
     * When immediate is false, the listener is told first and the row is dropped from the list 800
     * ms later on the main thread. When immediate is true, this method does not change the list
     * itself.
     */
    override fun onMessageRemoved(messageId: String?, immediate: Boolean) {
        listener?.messageRemoved(messageId)
        if (!immediate) {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())

            handler?.postDelayed({
                removeMessage(messageId)
            }, 800L)

        }
    }

    private fun removeMessage(messageId: String?) {
        // Looks the message up by id at the moment the delay fires. For ids [a, b, c] and id b
        // this gives index 1. A result of -1, as when a clear-all has already emptied the list, is
        // skipped.
        messages.indexOfFirst { value ->
            value.messageId == messageId
        }.takeIf { index ->
            index > -1
        }?.let { index ->
            removeMessageAt(index, messageId)
        }
    }

    /**
     * index must be in 0 until messages.size, or removeAt throws IndexOutOfBoundsException. The
     * listener hears of the deletion only after the list and the adapter have been updated.
     */
    override fun removeMessageAt(index: Int, messageId: String?) {
        messages.removeAt(index)

        adapter?.notifyDataSetChanged()
        listener?.messageDeleted(messageId)

        updateEmptyState()
    }

    /**
     * With an empty list the clear action is hidden and the empty panel is shown; any message in
     * the list reverses both.
     */
    fun updateEmptyState() {
        binding?.headerBinding?.tvCtaAction?.visibility = if (messages.size == 0) GONE else VISIBLE
        binding?.footerBinding?.root?.visibility = if (messages.size == 0) VISIBLE else GONE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                listener?.backPressed()
            }

            R.id.tv_cta_action -> {
                // The listener gets the same list object that is cleared on the next line, so it
                // must copy the list if it needs to keep the messages.
                listener?.allMessagesCleared(messages)
                messages.clear()
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
