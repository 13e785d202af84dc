/*
 * Registers the app module's generated mapper with the merged mapper, so that module's layouts
 * resolve to their binding classes.
 */
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates by name. It holds the app module's mapper, and through its
 * collectDependencies every module mapper of the project.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private, so it can only be created from inside
   * androidx.databinding.
   */
  DataBinderMapperImpl() {
    addMapper(new com.drarelia.android.DataBinderMapperImpl());
  }
}
