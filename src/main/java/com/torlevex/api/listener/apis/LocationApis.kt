/*
 * Declares store and location lookups: the nearest store with or without a range, location
 * validation, the pickup store list, and a store by number or by id, each answering through an
 * optional ResponseListener. Every method has an empty default body, so a call that an
 * implementation does not override does nothing and never invokes its listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.address.NearestStore
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.location.LocationValidator

public interface LocationApis {

    public fun getNearestStore(latitude: Double, longitude: Double, rangeVal: Long, resultListener: ResponseListener<NearestStore>?) {

    }

    public fun getNearestStore(latitude: Double, longitude: Double, resultListener: ResponseListener<NearestStore>?) {
    }

    public fun getNearestStoreWimpy(latitude: Double, longitude: Double, rangeVal: Long, resultListener: ResponseListener<NearestStore>?){

    }

    /**
     * There are three validateLocation overloads: this one takes a free-text address, the others a
     * keyMode and addressValidation, and the longest also menuDisableByTimeSlot and pickup as
     * Ints.
     */
    public fun validateLocation(latitude: Double, longitude: Double, address: String?, resultListener: ResponseListener<LocationValidator>?) {

    }

    public fun getPickupStoreList(latitude: String?, longitude: String?, key: String?, resultListener: ResponseListener<List<PickupLocation>>?) {

    }

    public fun validateLocation(lat: Double, lng: Double, keyMode: String?, addressValidation: String?, resultListener: ResponseListener<LocationValidator>?) {

    }

    public fun validateLocation(lat: Double, lng: Double, keyMode: String?, addressValidation: String?, menuDisableByTimeSlot: Int, pickup: Int, resultListener: ResponseListener<LocationValidator>?) {
    }

    public fun getStoreByNumber(storeNumber: String?, countryId: String?, resultListener: ResponseListener<Store>?) {

    }

    public fun getStoreById(storeId: String?, countryId: String?, resultListener: ResponseListener<Store>?) {
    }
}
