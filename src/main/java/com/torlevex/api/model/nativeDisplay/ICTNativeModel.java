/*
 * An empty marker interface: implementing classes share a type but no methods.
 */
package com.torlevex.api.model.nativeDisplay;

public interface ICTNativeModel {
}
