package app.core.shared.common.support.base;

import android.content.Context;

import app.core.data.util.tracking.analytics.AppDialog;

/** DialogHelper's name for the app's plain dialog; DialogHelper hands it to listeners that take an AppDialog. */
public class BaseDialog extends AppDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
