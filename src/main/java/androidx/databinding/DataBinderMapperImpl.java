package androidx.databinding;

/**
 * The app-level mapper the data binding runtime creates in DataBindingUtil: it joins each
 * module's mapper (their own dependencies are followed through collectDependencies()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.albevik.base.DataBinderMapperImpl());
    addMapper(new com.albevik.growthcompass4.report.DataBinderMapperImpl());
    addMapper(new com.albevik.growthcompass4.evaluate.DataBinderMapperImpl());
    addMapper(new com.albevik.growthcompass4.elective.DataBinderMapperImpl());
    addMapper(new com.albevik.growthcompass4.exchange.DataBinderMapperImpl());
    addMapper(new com.albevik.growthcompass4.grwothreport.DataBinderMapperImpl());
    addMapper(new com.albevik.aichat.DataBinderMapperImpl());
    addMapper(new com.zenlavex.permission_kt.DataBinderMapperImpl());
  }
}
