/*
 * Implements ContentFrameLayout.a and keeps the AppCompatDelegateImpl it was constructed with,
 * declaring no methods of its own.
 */
package app.core.data.util.tracking.analytics;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DelegateContentCallback implements ContentFrameLayout.a {
    public final AppCompatDelegateImpl delegate;

    public DelegateContentCallback(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }
}
