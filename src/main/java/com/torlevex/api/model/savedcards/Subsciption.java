package com.torlevex.api.model.savedcards;

/**
 * Subscription block of a saved card; no screen reads its fields.
 */
public class Subsciption {
}
