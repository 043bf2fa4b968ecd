package app.core.data.util.tracking.analytics

import java.io.File
import java.io.FilenameFilter

/**
 * A custom [FilenameFilter] implementation that identifies buffer files.
 *
 * It accepts files whose names start with the prefix "buffer".
 */
class BufferFileFilter : FilenameFilter {

    /**
     * The match checks only the start of the name, so "buffer.tmp" passes and "old_buffer" does
     * not.
     */
    override fun accept(dir: File, name: String): Boolean {
        return StringUtils.startsWith(name, "buffer")
    }
}
