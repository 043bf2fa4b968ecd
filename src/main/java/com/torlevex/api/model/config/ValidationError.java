/*
 * Lists three kinds of validation failure: empty data, incorrect length, incorrect format.
 */
package com.torlevex.api.model.config;

public enum ValidationError {
    EMPTY_DATA, INCORRECT_LENGTH, INCORRECT_FORMAT
}
