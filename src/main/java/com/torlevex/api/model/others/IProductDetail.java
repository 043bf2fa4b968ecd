/*
 * Empty marker interface that declares no methods or constants.
 */
package com.torlevex.api.model.others;

public interface IProductDetail {
}
