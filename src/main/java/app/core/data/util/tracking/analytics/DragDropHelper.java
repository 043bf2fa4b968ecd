/*
 * Two static drop handlers. Each asks the activity for drag-and-drop permissions on the event,
 * wraps the event's ClipData in a content payload with source flag 3 and passes it to
 * ViewContentHelper.performReceiveContent. They use the platform builder on API 31 and up and a
 * compat builder below that. Both return true.
 */
package app.core.data.util.tracking.analytics;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

/** Hands the clip data of a drop to the target view's content receiver. */
public final class DragDropHelper {
    public static boolean handleTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The cursor moves to the character under the drop point inside a batch edit, so the
        // received content is inserted there. The finally block ends the batch even if receiving
        // the content throws.
        textView.beginBatchEdit();
        try {
            // The text must be Spannable, as editable text is, or the cast throws.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ViewContentHelper.performReceiveContent(textView, (Build.VERSION.SDK_INT >= 31 ? new ContentInfoHelper.Api31Builder(clipData, 3) : new ContentInfoHelper.CompatBuilder(clipData, 3)).build());
        } finally {
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ViewContentHelper.performReceiveContent(view, (Build.VERSION.SDK_INT >= 31 ? new ContentInfoHelper.Api31Builder(clipData, 3) : new ContentInfoHelper.CompatBuilder(clipData, 3)).build());
        return true;
    }
}
