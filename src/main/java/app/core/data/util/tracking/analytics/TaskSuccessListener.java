package app.core.data.util.tracking.analytics;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success of a Play services task the screens start and wait for no result from (the SMS retriever); kind names the caller. */
public final class TaskSuccessListener implements OnSuccessListener<Object> {
    public final int kind;

    public TaskSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("TaskSuccessListener", "task " + kind + " started");
    }
}
