/*
 * The data binding runtime asks this mapper, and through collectDependencies every module's
 * mapper, for the binding of a layout it has inflated. getDataBinder knows only activity_start: it
 * checks the layout id in LAYOUT_IDS, then requires the root view's tag to be
 * layout/activity_start_0 before building StartAdBindingImpl. For any other layout it returns
 * null, so the runtime can try the other mappers.
 */
package com.drarelia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.start.binding.StartAdBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the app module: binds its own layouts and lists the mappers of every module it is built from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This maps a layout id to an internal index. get returns 0 for an id that was never put, so the
   * index starts at 1.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.activity_start, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvomex.base.DataBinderMapperImpl());
    result.add(new com.evvomex.circle.DataBinderMapperImpl());
    result.add(new com.evvomex.college.DataBinderMapperImpl());
    result.add(new com.evvomex.dialog.DataBinderMapperImpl());
    result.add(new com.evvomex.home.DataBinderMapperImpl());
    result.add(new com.evvomex.login.DataBinderMapperImpl());
    result.add(new com.evvomex.me.DataBinderMapperImpl());
    result.add(new com.evvomex.net.DataBinderMapperImpl());
    result.add(new com.evvomex.pay.DataBinderMapperImpl());
    result.add(new com.evvomex.res.DataBinderMapperImpl());
    result.add(new com.evvomex.search.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(LAYOUT_IDS.get(layoutId) > 0) {
      final Object tag = view.getTag();
      // A view without a binding tag cannot be matched to a layout variant, so this fails loudly
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if("layout/activity_start_0".equals(tag)) {
        return new StartAdBindingImpl(component, view);
      }
      // A tag that is present but different is also an error, not a null.
      throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this always returns null.
    return null;
  }

  // No tag or name tables: nothing in the app binds a view by its tag alone or asks for a variable's name.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
