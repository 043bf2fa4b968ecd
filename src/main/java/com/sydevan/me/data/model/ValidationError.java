package com.sydevan.me.data.model;

/**
 * Names three ways an input check fails: empty, length, format.
 */
public enum ValidationError {
    EMPTY_DATA,
    INCORRECT_LENGTH,
    INCORRECT_FORMAT
}
