/*
 * Declares cart storage for CartTable rows. Its writes insert a single row or a list and delete
 * rows, either by an int primary id or with no argument. Its reads come in two forms. Observable
 * LiveData values give the total quantity, total price, total saved price, last image and the cart
 * list. Synchronous getters return counts, lists, single rows and the last added product.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

public interface CartTableDao {

    void insert(CartTable cart);

    void insert(List<CartTable> cartList);

    LiveData<Integer> getTotalQuantity();

    LiveData<String> getLastProductImageLiveData();

    LiveData<Float> getTotalPrice();

    LiveData<Float> getTotalSavedPrice();

    int getTotalQuantityProduct(String id);

    List<CartTable> getCarts();

    LiveData<List<CartTable>> getCartsLiveData();

    CartTable getCartByPrimaryId(String id);

    List<CartTable> getCartsByPrimaryId(String id);

    String getLastProductAdded();

    String getLastProductImage();

    void dropTable();

    void deleteCart(int primaryId);

    void deleteCart(List<Integer> ids);

    void delete(int primaryId);

    void deleteDiscountedItem();

}
