package app.core.data.util.tracking.analytics

// Static helpers only: the ExoPlayer extractor-factory role that R8 had merged into this class is
// served by exoplayer itself, and nothing in the app built it.
class MapBuilder {

    companion object {
        
        /**
         * Formats string with variable arguments.
         */
        @JvmStatic
        fun formatString(args: Array<out Any?>, size: Int, param1: String, param2: String): String {
            // copyOf pads with nulls or truncates to size; for example two args with size 3 pass a
            // trailing null. param2 is not used.
            return String.format(param1, *args.copyOf(size))
        }
        
        /**
         * Starts a builder with three strings appended.
         */
        @JvmStatic
        fun concatStrings(param1: String, param2: String, param3: String): StringBuilder {
            // For example "a", "b", "c" gives a builder holding "abc", ready for further appends.
            return StringBuilder(param1).append(param2).append(param3)
        }
        
        /**
         * Puts four labelled values into [map].
         */
        @JvmStatic
        fun putEntries(
            value1: Int,
            map: HashMap<in String, in Int>,
            label1: String,
            value2: Int,
            label2: String,
            value3: Int,
            label3: String,
            value4: Int,
            label4: String
        ) {
            // Entries are written in order, so a label repeated later overwrites the earlier
            // value.
            map[label1] = value1
            map[label2] = value2
            map[label3] = value3
            map[label4] = value4
        }

        @JvmStatic
        fun appendInt(param1: String, param2: Int): String {
            // For example "id" and 7 give "id7".
            return StringBuilder(param1).append(param2).toString()
        }
    }
}
