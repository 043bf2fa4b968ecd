/*
 * Empty model class with no fields or methods of its own.
 */
package com.sydevan.me.data.model;

public class OtpVerificationResponse {

}
