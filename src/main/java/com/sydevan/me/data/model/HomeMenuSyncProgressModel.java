/*
 * Reports the state of a home menu sync: whether it is in progress and an error string. Both are
 * set by the constructor.
 */
package com.sydevan.me.data.model;

public class HomeMenuSyncProgressModel {

    private boolean progress;
    /**
     * May be null; nothing here checks it.
     */
    private String error;

    public HomeMenuSyncProgressModel(boolean progress, String error) {
        this.progress = progress;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public boolean isProgress() {
        return progress;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }
}
