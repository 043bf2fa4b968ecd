/*
 * Filters file listings, rejecting names starting with "buffer" and accepting all others.
 */
package app.core.data.util.tracking.analytics

import java.io.File
import java.io.FilenameFilter

class NonBufferFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return !name.startsWith("buffer")
    }
}
