/*
 * Declares the data-access operations for Address records scoped by a user id. The LiveData
 * methods return observable results, either lists or a count, while getRecentAddressList and
 * getSavedAddressList return plain lists. The remaining methods insert or delete records and
 * return nothing.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.address.Address;

import java.util.List;

public interface AddressDao {

    LiveData<List<Address>> getAddress(String userId);

    List<Address> getRecentAddressList(String userId);

    LiveData<List<Address>> getRecentAddress(String userId);

    LiveData<List<Address>> getSavedAddress(String userId);

    List<Address> getSavedAddressList(String userId);

    void deleteCountrySpecificAddress(String userId);

    void delete(String id);

    void insert(Address address);

    void dropTable();

    LiveData<Integer> getAddressCount(String userId);

    void deleteOnCountryChanged(String userId);
}
