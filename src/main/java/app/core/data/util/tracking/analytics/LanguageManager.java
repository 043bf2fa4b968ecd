package app.core.data.util.tracking.analytics;

/**
 * The shared holder that language-dependent text lookups make sure exists before they read the
 * app language from PrefManager. It keeps no state of its own.
 */
public class LanguageManager {

    public static LanguageManager instance;

    public static synchronized LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }
}
