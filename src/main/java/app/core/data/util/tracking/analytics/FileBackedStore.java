/*
 * Adds nothing to FileStorage: it opens storage on the given file, and construction can throw
 * IOException.
 */
package app.core.data.util.tracking.analytics;

import java.io.File;
import java.io.IOException;

public final class FileBackedStore extends FileStorage {

    public FileBackedStore(File storageFile) throws IOException {
        super(storageFile);
    }

}
