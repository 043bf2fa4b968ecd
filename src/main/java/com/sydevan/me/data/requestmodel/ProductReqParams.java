/*
 * Declares no fields and no methods, so an instance carries no data.
 */
package com.sydevan.me.data.requestmodel;

public class ProductReqParams {

}
