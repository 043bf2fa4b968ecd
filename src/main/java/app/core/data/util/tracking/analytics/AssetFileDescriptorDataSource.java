/*
 * Opens a content URI as a read-only AssetFileDescriptor through a ContentResolver, closes it
 * again, and reports AssetFileDescriptor as its data type. The resolver and URI go to the
 * superclass, and openData and closeData override its hooks.
 */
package app.core.data.util.tracking.analytics;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorDataSource extends ContentResourceFetcher {
    public AssetFileDescriptorDataSource(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        // openAssetFileDescriptor can return null, so null becomes a FileNotFoundException and
        // callers never get a null descriptor.
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
