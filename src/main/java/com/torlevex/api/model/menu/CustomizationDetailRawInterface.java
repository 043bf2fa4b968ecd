/*
 * Lets customization detail types report an int option type; ConfigurableProductOption returns 1.
 */
package com.torlevex.api.model.menu;

public interface CustomizationDetailRawInterface {
    int getOptionType();
}
