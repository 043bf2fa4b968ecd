package app.core.data.util.tracking.analytics;

import java.util.function.Consumer;

/** Holds tracker callbacks; an Entry hands a posted value to its delegate (CartMultiTask job 3). */
public final class TrackerHolder {

    public static final class Entry {
        public final Consumer<String> delegate;

        public Entry(Consumer<String> delegate) {
            this.delegate = delegate;
        }
    }
}
