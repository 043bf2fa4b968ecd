/*
 * Bridges the address API interface to the remote client and the local address table. Each network
 * method builds or forwards a request to adpDataManager's apiClient and enqueues it with a
 * NetworkCallback whose only override passes the Result to the listener's success. The method then
 * returns at once. The two saveAddressesToDb overloads first stamp addresses with a saved type,
 * the current time and the country from CountryPrefManager, then insert them through the DAO on a
 * background scheduler. Every call reaches the client or DAO through safe calls, so when either is
 * null the work is skipped and no listener fires.
 */
package com.torlevex.api.repo

import io.reactivex.Completable
import io.reactivex.Observable

import android.util.Log
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.AddressApis
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.address.requestmodel.EditAddressRequest
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest
import com.torlevex.api.model.address.requestmodel.StoreRegisterRequest
import com.torlevex.api.model.base.Result
import com.torlevex.api.network.ADPDataManager
import com.torlevex.preference.CountryPrefManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.LambdaObserver

import java.util.Locale

import app.core.data.util.tracking.analytics.SchedulerProvider

/**
 * Holds no state of its own; each call reads apiManager and dbManager from the injected
 * adpDataManager at call time, so a client created later is used by later calls.
 */
class AddressADPRepo(val adpDataManager: ADPDataManager) : AddressApis {

    override fun getAddressList(responseListener: ResponseListener<List<Address>>?) {
        // Only onResponse is overridden here, so the listener hears only what NetworkCallback
        // routes there; if apiClient is null nothing is sent and the listener is never called.
        adpDataManager.apiManager.apiClient?.getAddressList()?.enqueue(object : NetworkCallback<List<Address>>() {
            override fun onResponse(result: Result<List<Address>>) {
                responseListener?.success(result)
            }
        })
    }

    override fun deleteSaveAddress(addressId: String?, responseListener: ResponseListener<Void>?) {
        adpDataManager.apiManager.apiClient?.deleteSavedAddress(addressId)?.enqueue(object : NetworkCallback<Void>() {
            override fun onResponse(result: Result<Void>) {
                responseListener?.success(result)
            }
        })
    }

    override fun updateAddress(editAddressRequest: EditAddressRequest, responseListener: ResponseListener<Address>?) {
        adpDataManager.apiManager.apiClient?.updateSavedAddress(editAddressRequest)?.enqueue(object : NetworkCallback<Address>() {
            override fun onResponse(result: Result<Address>) {
                responseListener?.success(result)
            }
        })
    }

    /**
     * Wraps the ten loose arguments, in this order, into a RegisterAddressRequest and sends it the
     * same way as the overload that takes a request directly.
     */
    override fun registerAddress(latitude: Double, longitude: Double, name: String?, street: String?, building: String?, floor: String?, flat: String?, label: String?, googleAddress: String?, countryCode: String?, responseListener: ResponseListener<Address>?) {
        adpDataManager.apiManager.apiClient?.registerAddress(RegisterAddressRequest(latitude, longitude, name, street, building, floor, flat, label, googleAddress, countryCode))?.enqueue(object : NetworkCallback<Address>() {
            override fun onResponse(result: Result<Address>) {
                responseListener?.success(result)
            }
        })
    }

    override fun registerAddress(registerAddressRequest: RegisterAddressRequest, responseListener: ResponseListener<Address>?) {
        adpDataManager.apiManager.apiClient?.registerAddress(registerAddressRequest)?.enqueue(object : NetworkCallback<Address>() {
            override fun onResponse(result: Result<Address>) {
                responseListener?.success(result)
            }
        })
    }

    override fun registerStore(store: Store?, ownerId: String?, responseListener: ResponseListener<Address>?) {
        // A null store sends no request and never calls the listener; otherwise the store's id,
        // type, subtype and area plus ownerId form the request.
        if (store != null) {
            adpDataManager.apiManager.apiClient?.registerStore(StoreRegisterRequest(store.storeId, store.addressType, store.addressSubType, store.areaId, ownerId))?.enqueue(object : NetworkCallback<Address>() {
                override fun onResponse(result: Result<Address>) {
                    responseListener?.success(result)
                }
            })
        }
    }

    /**
     * Stamps each address with the given saved type, the current time and the upper-cased country,
     * then inserts it. The work runs on the io scheduler and per-item results are delivered on the
     * main thread. A null list saves nothing.
     */
    fun saveAddressesToDb(addressList: List<Address>?, i: Int) {
        // Addresses are handled one at a time; an exception while reading the country or inserting
        // ends the stream, so later addresses are not saved and the error goes to logSaveError.
        Observable.fromIterable(addressList ?: emptyList()).doOnNext { address: Address ->
                    address.savedAddressType = i
                    address.updatedAt = System.currentTimeMillis()
                    val country = CountryPrefManager.getInstance().getCountry()
                    // Locale.ROOT keeps upper-casing independent of the device locale; a null
                    // country stays null.
                    address.country = country?.uppercase(Locale.ROOT)
                    // A null DAO skips the insert, but the address object still keeps its new
                    // type, time and country.
                    adpDataManager.dbManager.getAddressDao()?.insert(address)
                }
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver<Address>({ ad: Address -> discardAddress(ad) }, { throwable: Throwable -> logSaveError(throwable) }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    /**
     * Applies the same stamping as the list overload to one address, but on the computation
     * scheduler with no main-thread hop; a failure is logged without its message.
     */
    fun saveAddressesToDb(data: Address, i: Int) {
        Completable.fromAction {
            data.savedAddressType = i
            data.updatedAt = System.currentTimeMillis()
            val country = CountryPrefManager.getInstance().getCountry()
            data.country = country?.uppercase(Locale.ROOT)
            adpDataManager.dbManager.getAddressDao()?.insert(data)
        }
                .subscribeOn(SchedulerProvider.computation)
                .subscribe(CallbackCompletableObserver({ throwable: Throwable -> logSaveFailure(throwable) }, { doNothing() }))
    }

    companion object {
        @JvmStatic
        fun discardAddress(address: Address?) {
        }

        private fun doNothing() {
        }

        private fun logSaveError(throwable: Throwable) {
            // Appends the throwable's message at debug level; a null message is appended as the
            // text "null".
            Log.d("Error", "saveAddressesToDb: Error" + throwable.message)
        }

        @JvmStatic
        fun logSaveFailure(throwable: Throwable) {
            Log.d("Error", "saveAddressesToDb: Error")
        }
    }
}
