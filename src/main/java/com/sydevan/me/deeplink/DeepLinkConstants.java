/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydevan.me.deeplink;

public class DeepLinkConstants {

}
