package app.core.data.util.tracking.analytics;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure of a Play services task the screens start (the SMS retriever): the code is then typed by hand. */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("TaskFailureListener", "task " + kind + " failed", e);
    }
}
