package com.pelrolia.sdk;

/**
 * Binding variable ids of this module's layouts; only the reserved id for all variables is used.
 */
public class BR {
  public static final int _all = 0;
}
