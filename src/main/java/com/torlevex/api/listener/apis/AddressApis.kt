/*
 * Declares address operations: listing, registering from coordinates and fields, from a Store or
 * from a request object, updating and deleting, each reporting through an optional
 * ResponseListener. Every method has an empty default body, so an implementation that does not
 * override one turns that call into a no-op that never invokes its listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.address.requestmodel.EditAddressRequest
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest

public interface AddressApis {

    public fun getAddressList(resultListener: ResponseListener<List<Address>>?) {

    }

    public fun registerAddress(latitude: Double, longitude: Double, flatNo: String?, floor: String?, streetName: String?, buildingName: String?, streetNo: String?, landmark: String?, addressLabel: String?, additionalDirection: String?, resultListener: ResponseListener<Address>?) {

    }

    public fun registerStore(store: Store?, additionalDirection: String?, resultListener: ResponseListener<Address>?) {
    }

    public fun registerAddress(registerAddressRequest: RegisterAddressRequest, resultListener: ResponseListener<Address>?) {

    }

    public fun updateAddress(editAddressRequest: EditAddressRequest, resultListener: ResponseListener<Address>?) {

    }

    /**
     * Reports no payload, hence the Void type parameter.
     */
    public fun deleteSaveAddress(addressId: String?, resultListener: ResponseListener<Void>?){

    }
}
