/*
 * Holds one static DataBinderMapperImpl shared by every caller in the process.
 */
package app.core.data.util.tracking.analytics;

import androidx.databinding.DataBinderMapperImpl;

public final class DataBinderRegistry {
  public static final DataBinderMapperImpl binderMapper = new DataBinderMapperImpl();
}
