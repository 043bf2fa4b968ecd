package com.sydevan.me.util;

/**
 * Enum representing different types of PopUps.
 */
public enum PopUpType {

    /**
     * PopUp used for showing concerns.
     */
    CONCERN_POP_UP,

    /**
     * PopUp used during pre-payment process.
     */
    PRE_PAYMENT_LOADER,

    /**
     * PopUp indicating success.
     */
    SUCCESS,

    /**
     * PopUp indicating failure.
     */
    FAILURE,

    /**
     * PopUp indicating loading screen.
     */
    LOADING_SCREEN,

    /**
     * PopUp used for showing concerns related to saved cards.
     */
    CONCERN_POP_SAVED_CARD

}
