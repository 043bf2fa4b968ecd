package app.core.data.util.tracking.analytics;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

/**
 * This filter accepts subdirectories except the one with the given name, and always rejects plain
 * files.
 */
public final class DirectoryNameFilter implements FileFilter {
    /**
     * The directory name to exclude.
     */
    public final String name;

    public DirectoryNameFilter(final String name) {
        this.name = name;
    }

    /**
     * Tests whether or not the specified abstract pathname should be included in a pathname list.
     *
     * @param file The abstract pathname to be tested
     * @return <code>true</code> if and only if <code>file</code> is a directory whose name differs from
     * {@link #name}
     */
    @Override
    public boolean accept(final File file) {
        // Reading the field makes sure the storage class is initialized
        Charset charset = FileStorage.CHARSET;
        // The match is exact and case-sensitive. A null name never matches, so every directory
        // passes.
        return file.isDirectory() && !file.getName().equals(name);
    }
}
