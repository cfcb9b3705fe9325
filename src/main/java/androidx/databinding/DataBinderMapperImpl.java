package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands each data binding layout to the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnovex.waqt_al_salaah.DataBinderMapperImpl());
  }
}
