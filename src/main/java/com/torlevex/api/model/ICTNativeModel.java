/*
 * Declares no members, so implementing it only marks a class with this type.
 */
package com.torlevex.api.model;

public interface ICTNativeModel {

}
