package app.core.data.util.tracking.analytics

import java.io.PrintWriter
import java.io.StringWriter

open class ExceptionUtils {

    companion object {
        /**
         * Adds [suppressed] to [primary] unless both are the same throwable.
         */
        @JvmStatic
        fun addSuppressed(primary: Throwable, suppressed: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so
            // identical instances are skipped.
            if (primary !== suppressed) {
                primary.addSuppressed(suppressed)
            }
        }

        /**
         * Get stack trace as formatted text.
         */
        @JvmStatic
        fun getStackTraceText(throwable: Exception): String {
            val writer = StringWriter()
            val printer = PrintWriter(writer)
            // Flushing before toString makes sure everything printed through the PrintWriter is in
            // the buffer.
            throwable.printStackTrace(printer)
            printer.flush()
            return writer.toString()
        }
    }
}
