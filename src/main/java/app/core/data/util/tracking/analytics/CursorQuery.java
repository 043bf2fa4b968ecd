package app.core.data.util.tracking.analytics;

/**
 * Cursor reading for the event store: the mapper that turns a query's cursor into a result, and
 * the key/value row that event metadata is read into.
 */
public final class CursorQuery {

    private CursorQuery() {
    }

    public interface CursorMapper {
        Object apply(Object input);
    }

    public static final class ContactRow {
        public final String key;
        public final String value;

        public ContactRow(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
