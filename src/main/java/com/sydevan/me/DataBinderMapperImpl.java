/*
 * Maps data-binding layouts to binding classes, with only item_map_store registered. getLayoutId
 * turns a tag into a resource id, and getDataBinder turns that resource id into an internal index,
 * checks the view's tag and builds an ItemMapStoreBinding. Unregistered layouts give null or 0.
 * collectDependencies lists two further mappers, and convertBrIdToString knows only id 0.
 */
package com.sydevan.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.ItemMapStoreBinding;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  // layout resource id -> index of the binding created in getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  
  static
  {
    layoutIds.put(R.layout.item_map_store, 1);
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // The resource id is replaced by the internal index. SparseIntArray gives 0 for an
    // unregistered id, so those ids fall through to null. For example, R.layout.item_map_store
    // becomes 1 and reaches case 1.
    layoutId = layoutIds.get(layoutId);
    if (layoutId > 0)
    {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (layoutId)
      {
      default: 
        return null;
      case 1: 
        // The tag must equal the exact string keyed in LayoutIds.layoutNameToId, or the binding is
        // refused with an exception.
        if (!"layout/item_map_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_store is invalid. Received: " + tag);
        }
        return new ItemMapStoreBinding(component, view);
      }
    }
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // No multi-view layout is registered. A registered id whose first view has no tag still
    // throws, and every other case answers null.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies()
  {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.pelrolia.sdk.DataBinderMapperImpl());
    return dependencies;
  }
  
  @Override
  public final String convertBrIdToString(int brId)
  {
    // SparseArray gives null for any id other than 0.
    return DataBinderMapperImpl.BrIds.brNames.get(brId);
  }
  
  @Override
  public final int getLayoutId(String tag)
  {
    // Stays 0 for a null tag or one missing from layoutNameToId.
    int layoutId = 0;
    if (tag != null)
    {
      Integer id = DataBinderMapperImpl.LayoutIds.layoutNameToId.get(tag);
      if (id != null) {
        layoutId = id.intValue();
      }
    }
    return layoutId;
  }
  
  public static final class BrIds
  {
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    
    static
    {
      brNames.put(0, "_all");
    }
  }
  
  public static final class LayoutIds
  {
    /**
     * Maps the tag string of each layout to its resource id; the keys must match the tag checks
     * in getDataBinder one for one.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(1);
    
    static
    {
      layoutNameToId.put("layout/item_map_store_0", R.layout.item_map_store);
    }
  }
}
