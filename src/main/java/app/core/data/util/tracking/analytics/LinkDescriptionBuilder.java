package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.menu.ProductLinks;

/**
 * Adds a linked product's title to a customization description.
 */
public final class LinkDescriptionBuilder {

    private LinkDescriptionBuilder() {
    }

    public static String appendLink(ProductLinks links, StringBuilder description) {
        return description.append(links.getTitle()).toString();
    }
}
