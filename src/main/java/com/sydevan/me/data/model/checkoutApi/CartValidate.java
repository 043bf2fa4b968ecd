/*
 * Declares an empty class with no fields or methods.
 */
package com.sydevan.me.data.model.checkoutApi;

public class CartValidate {
}
