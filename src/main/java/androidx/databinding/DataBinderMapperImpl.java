package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it adds the app's mapper, which brings in the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sydevan.me.DataBinderMapperImpl());
  }
}
