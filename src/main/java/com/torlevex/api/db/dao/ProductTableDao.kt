/*
 * Room DAO over the product table. Inserts overwrite rows on key conflict. Reads return either
 * plain rows or LiveData streams that re-emit when the table changes. Updates set one column,
 * either per primary_id or per productId. Most selects group by productId, so when several rows
 * share a productId only one of them comes back.
 */
package com.torlevex.api.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torlevex.api.db.constant.DbConstant
import com.torlevex.api.db.entity.menu.ProductTable
import com.torlevex.api.db.entity.menu.ProductTableDbDto

/**
 * here we will manage our product information
 */
@Dao
interface ProductTableDao {

    /**
     * REPLACE drops any row with the same primary key before inserting, so a reinsert overwrites
     * values set through the update methods below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: ProductTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: List<ProductTable>)

    /**
     * Yields one row per productId. Room re-runs the query and posts a new list whenever this
     * table changes.
     */
    @Query("SELECT * FROM " + DbConstant.T_PRODUCT_TABLE + " group by productId")
    fun getProductsLiveData(): LiveData<List<ProductTableDbDto>>

    /**
     * Several primary_id rows may share one productId. The grouping still returns a single row.
     */
    @Query("SELECT * FROM " + DbConstant.T_PRODUCT_TABLE + " where primary_id = :primaryId group by productId")
    fun getProductByPrimaryId(primaryId: String): ProductTable

    @Query("SELECT * FROM " + DbConstant.T_PRODUCT_TABLE + " where productId = :productId group by productId")
    fun getProductListByProductId(productId: Int): ProductTable

    /**
     * Matches rows by primary_id, then collapses them so the result holds at most one entry per
     * productId.
     */
    @Query("SELECT * FROM " + DbConstant.T_PRODUCT_TABLE + " where primary_id in (:primaryIds) group by productId")
    fun getProductListByPrimaryIdList(primaryIds: List<String>): List<ProductTable>


    @Query("SELECT * FROM " + DbConstant.T_PRODUCT_TABLE + " where productId in (:productIds) group by productId")
    fun getProductListByProductIds(productIds: List<Int>): List<ProductTable>?

    @Query("SELECT DISTINCT productId FROM " + DbConstant.T_PRODUCT_TABLE + " where isFavorite = :favorite ")
    fun getFavouriteProductList(favorite: Boolean): LiveData<List<Int>?>

    /**
     * Limits favorite product ids to one menuKey. DISTINCT means each productId appears once.
     */
    @Query("SELECT DISTINCT productId FROM " + DbConstant.T_PRODUCT_TABLE + " where isFavorite = :favorite and menuKey = :menuKey")
    fun getFavouriteProductList(favorite: Boolean, menuKey: String): LiveData<List<Int>?>

    /**
     * Lists each menu that has at least one row whose isFavorite equals the given flag.
     */
    @Query("SELECT distinct menuKey FROM " + DbConstant.T_PRODUCT_TABLE + " where isFavorite = :favorite group by menuKey")
    fun getFavouriteMenuKeyList(favorite: Boolean): LiveData<List<String>?>

    /**
     * Changes only the row with this primary_id. Other rows sharing its productId keep their old
     * value, unlike updateFavoriteByProductId.
     */
    @Query("UPDATE " + DbConstant.T_PRODUCT_TABLE + " SET isFavorite = :favorite  where primary_id = :primaryId")
    fun updateFavorite(primaryId: String, favorite: Boolean)

    @Query("UPDATE " + DbConstant.T_PRODUCT_TABLE + " SET isFavorite = :favorite  where productId = :productId")
    fun updateFavoriteByProductId(productId: Int, favorite: Boolean)

    @Query("UPDATE " + DbConstant.T_PRODUCT_TABLE + " SET hasCustomization = :customizable  where primary_id = :primaryId")
    fun updateCustomizable(primaryId: String, customizable: Boolean)

    /**
     * With no WHERE clause, this sets hasCustomization on every row in the table.
     */
    @Query("UPDATE " + DbConstant.T_PRODUCT_TABLE + " SET hasCustomization = :newValue")
    fun updateCustomizationInTable(newValue: Boolean)

    @Query("UPDATE " + DbConstant.T_PRODUCT_TABLE + " SET previouslyOrdered = :previouslyOrdered  where primary_id = :primaryId")
    fun updatePreviouslyOrdered(primaryId: String, previouslyOrdered: Boolean)

    /**
     * Stores an absolute count rather than adding to the current one.
     */
    @Query("UPDATE " + DbConstant.T_PRODUCT_TABLE + " SET noOfPreviouslyOrdered = :quantity  where primary_id = :primaryId")
    fun updateProductQuantity(primaryId: String, quantity: Int)

    @Query("DELETE FROM " + DbConstant.T_PRODUCT_TABLE + " WHERE primary_id in (:primaryId)")
    fun deleteProductListByPrimaryIdList(primaryId: List<String>)

    /**
     * Removes every row for each listed productId, including all primary_id variants.
     */
    @Query("DELETE FROM " + DbConstant.T_PRODUCT_TABLE + " WHERE productId in (:productId)")
    fun deleteProductListByProductIds(productId: List<Int>)

    @Query("DELETE FROM " + DbConstant.T_PRODUCT_TABLE + " WHERE primary_id = :primaryId")
    fun delete(primaryId: String)
}
