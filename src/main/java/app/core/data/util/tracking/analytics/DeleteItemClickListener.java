/*
 * Handles a click on an inbox row by reading the holder's listener and message when the click
 * happens, not when the handler is built, and passing both with the string helper to
 * InboxMessageViewHolder.bindMessage.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.torlevex.notificationcenter.utils.stringutil.AppInboxStringUtils;

/**
 * Click on an inbox row (InboxAdapter); type 8: the row itself (opens the message and its link).
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final int type;
    public final InboxMessageViewHolder holder;
    public final AppInboxStringUtils stringHelper;

    public DeleteItemClickListener(int type, InboxMessageViewHolder holder, AppInboxStringUtils stringHelper) {
        this.type = type;
        this.holder = holder;
        this.stringHelper = stringHelper;
    }

    @Override
    public void onClick(View view) {
        InboxClickListener listener = holder.getListener();
        // A missing listener or message drops the click for every type.
        if (listener == null || holder.getMessage() == null) return;
        if (type == 8) {
            InboxMessageViewHolder.bindMessage(listener, holder.getMessage(), stringHelper);
        }
    }
}
