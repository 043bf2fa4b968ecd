/*
 * Binds an inbox message whose content list is empty and checks that bindMessage reports it as
 * opened through the listener exactly once, with a null source.
 */
package app.core.data.util.tracking.analytics;

import static org.junit.Assert.assertEquals;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.torlevex.notificationcenter.utils.stringutil.AppInboxStringUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InboxMessageViewHolderTest {

    @Test
    public void aMessageWithoutContentIsOpenedOnTap() throws Exception {
        // The JSON gives the message a type but an empty content array, which is the edge case
        // under test.
        CTInboxMessage message = new CTInboxMessage(new JSONObject("{\"msg\":{\"type\":\"simple\",\"content\":[]}}"));
        List<String> opened = new ArrayList<>();
        InboxClickListener listener = new InboxClickListener() {
            // Each open call is recorded as id|source so one string captures both arguments; the
            // removal callbacks do nothing, so only opens are counted.
            @Override public void onMessageOpened(String messageId, String source) { opened.add(messageId + "|" + source); }
            @Override public void onMessageRemoved(String messageId, boolean immediate) { }
            @Override public void removeMessageAt(int index, String messageId) { }
        };
        InboxMessageViewHolder.bindMessage(listener, message, AppInboxStringUtils.INSTANCE);
        assertEquals(1, opened.size());
        // String concatenation turns a null source into the text null, so this checks that no
        // source was passed.
        assertEquals(message.getMessageId() + "|null", opened.get(0));
    }
}
