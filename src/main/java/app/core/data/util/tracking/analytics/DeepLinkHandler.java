package app.core.data.util.tracking.analytics;

import android.net.Uri;

/**
 * Resolves a scanned store URL to the app deep link it carries, with the brand settings the
 * scanner hands in before each use.
 */
public class DeepLinkHandler {

    public interface Listener {
        void onEmptyUrl(boolean openInBrowser);

        void onDeepLinkResolved(String deepLink, boolean openInBrowser);

        void onUnresolvedLink(String url);
    }

    public String currentCountry;
    public String deeplinkScheme;
    public boolean isPizzahut;
    public String brand;
    public String adjustAssociateDomain;
    public String[] mobUrls;
    public Listener listener;

    public DeepLinkHandler(Listener listener) {
        this.listener = listener;
    }

    public static String normalizeUrl(String url) {
        return url.trim();
    }

    /**
     * A link carrying a deep_link parameter resolves to it; a link on the brand's own domains
     * (the Adjust domain or one of the mobile URLs) resolves to itself. Any other link fails.
     * An opaque URI makes getQueryParameter throw UnsupportedOperationException.
     */
    public void handleUri(Uri uri, Uri lowerUri, String country, UrlResultCallback callback) {
        String deepLink = uri.getQueryParameter("deep_link");
        if (deepLink == null && isBrandHost(lowerUri.getHost())) {
            deepLink = uri.toString();
        }
        callback.deepLink = deepLink;
        callback.onResult(deepLink != null);
    }

    private boolean isBrandHost(String host) {
        if (host == null) {
            return false;
        }
        if (adjustAssociateDomain != null && host.equalsIgnoreCase(adjustAssociateDomain)) {
            return true;
        }
        if (mobUrls != null) {
            for (String mobUrl : mobUrls) {
                String mobHost = mobUrl != null ? Uri.parse(mobUrl.trim()).getHost() : null;
                if (mobHost != null && host.equalsIgnoreCase(mobHost)) {
                    return true;
                }
            }
        }
        return false;
    }
}
