/*
 * Declares insert, lookup by a String id, batch and single delete, and a clear-all operation for
 * CustomizationTable rows.
 */
package com.torlevex.api.db.dao;

import com.torlevex.api.db.entity.menu.CustomizationTable;

import java.util.List;

public interface CustomizationTableDao {

    void insert(CustomizationTable customizationTable);

    CustomizationTable getCustomizationByPrimaryId(String id);

    void deleteCustomizations(List<CustomizationTable> customizationTableList);

    void deleteCustomization(String id);

    void dropTable();
}
