/*
 * Wraps the location and store lookups of the API client behind the LocationApis interface. Each
 * method takes the same path: it reaches the client through the data manager, builds the call from
 * its arguments, and enqueues it with a NetworkCallback. The Result that arrives in onResponse is
 * handed to the listener. The data manager set at construction is the only state, shared by every
 * method, so the methods can be called in any order.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.LocationApis
import com.torlevex.api.model.address.NearestStore
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.location.LocationValidator
import com.torlevex.api.network.ADPDataManager

open class LocationADPRepo(AdpDataManager: ADPDataManager) : LocationApis {

    /**
     * Nullable and set only in init. While dataManager, apiManager or apiClient is null, every
     * method below sends nothing and its listener is never called.
     */
    private var dataManager: ADPDataManager? = null

    init {
        this.dataManager = AdpDataManager
    }

    /**
     * Looks up the store nearest to the given coordinates, which are passed to the client as given
     * with no range check here.
     */
    override fun getNearestStore(
        latitude: Double, longitude: Double,
        listener: ResponseListener<NearestStore>?
    ) {
        dataManager?.apiManager?.apiClient?.getNearestStore(latitude, longitude)
            ?.enqueue(object : NetworkCallback<NearestStore>() {
                override fun onResponse(result: Result<NearestStore>) {
                    // A null listener only drops the result; the request is still sent.
                    listener?.success(result)
                }
            })
    }

    /**
     * Validates the coordinates against the endpoint string, which may be null and is forwarded as
     * is.
     */
    override fun validateLocation(
        latitude: Double,
        longitude: Double,
        endpoint: String?,
        listener: ResponseListener<LocationValidator>?
    ) {
        dataManager?.apiManager?.apiClient?.validateLocation(latitude, longitude, endpoint)
            ?.enqueue(object : NetworkCallback<LocationValidator>() {
                override fun onResponse(result: Result<LocationValidator>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * Same lookup as the two-coordinate overload, but requiredForOrder is also sent to the client;
     * which overload runs depends only on whether this Long is supplied.
     */
    override fun getNearestStore(
        latitude: Double, longitude: Double, requiredForOrder: Long,
        listener: ResponseListener<NearestStore>?
    ) {
        dataManager?.apiManager?.apiClient?.getNearestStore(latitude, longitude, requiredForOrder)
            ?.enqueue(object : NetworkCallback<NearestStore>() {
                override fun onResponse(result: Result<NearestStore>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * Validation keyed by store code and store type instead of an endpoint; both may be null and
     * are forwarded as is.
     */
    override fun validateLocation(
        latitude: Double,
        longitude: Double,
        storeCode: String?,
        storeType: String?,
        listener: ResponseListener<LocationValidator>?
    ) {
        dataManager?.apiManager?.apiClient
            ?.validateLocation(latitude, longitude, storeCode, storeType)
            ?.enqueue(object : NetworkCallback<LocationValidator>() {
                override fun onResponse(result: Result<LocationValidator>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * The widest validation overload adds flightId and airlineId to the store code and type; as
     * non-null Ints, both are always sent with a value.
     */
    override fun validateLocation(
        latitude: Double,
        longitude: Double,
        storeCode: String?,
        storeType: String?,
        flightId: Int,
        airlineId: Int,
        listener: ResponseListener<LocationValidator>?
    ) {
        dataManager?.apiManager?.apiClient
            ?.validateLocation(
                latitude,
                longitude,
                storeCode,
                storeType,
                flightId,
                airlineId
            )
            ?.enqueue(object : NetworkCallback<LocationValidator>() {
                override fun onResponse(result: Result<LocationValidator>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * A separate client call from getNearestStore, taking the same arguments and giving the same
     * NearestStore result.
     */
    override fun getNearestStoreWimpy(
        latitude: Double, longitude: Double, requiredForOrder: Long,
        listener: ResponseListener<NearestStore>?
    ) {
        dataManager?.apiManager?.apiClient?.getNearestStoreWimpy(
            latitude,
            longitude,
            requiredForOrder
        )
            ?.enqueue(object : NetworkCallback<NearestStore>() {
                override fun onResponse(result: Result<NearestStore>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * Date, time and location name go out as nullable strings with no format check here, and the
     * listener receives the Result for the whole list.
     */
    override fun getPickupStoreList(
        pickupDate: String?,
        pickupTime: String?,
        locationName: String?,
        listener: ResponseListener<List<PickupLocation>>?
    ) {
        dataManager?.apiManager?.apiClient
            ?.getPickupStores(pickupDate, pickupTime, locationName)
            ?.enqueue(object : NetworkCallback<List<PickupLocation>>() {
                override fun onResponse(result: Result<List<PickupLocation>>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * Both storeId and forOrder are strings here, unlike the Long requiredForOrder of the
     * nearest-store lookups.
     */
    override fun getStoreById(
        storeId: String?,
        forOrder: String?,
        listener: ResponseListener<Store>?
    ) {
        dataManager?.apiManager?.apiClient
            ?.getStoreById(storeId, forOrder)
            ?.enqueue(object : NetworkCallback<Store>() {
                override fun onResponse(result: Result<Store>) {
                    listener?.success(result)
                }
            })
    }

    /**
     * The position goes to the client as a single latLng string rather than two Doubles.
     */
    override fun getStoreByNumber(
        storeNo: String?,
        latLng: String?,
        listener: ResponseListener<Store>?
    ) {
        dataManager?.apiManager?.apiClient
            ?.getStoreByNumber(storeNo, latLng)
            ?.enqueue(object : NetworkCallback<Store>() {
                override fun onResponse(result: Result<Store>) {
                    listener?.success(result)
                }
            })
    }
}
