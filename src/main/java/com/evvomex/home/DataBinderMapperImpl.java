/*
 * Turns a layout resource id and its root view into the binding object for the home, hotspot,
 * theme and VIP center screens and their list items. The static block gives each of 15 layouts a
 * local index from 1 to 15. The single-view getDataBinder uses that index to pick a switch case,
 * which validates the root view's tag before constructing the binding. Unknown layouts give null,
 * and the array form, getLayoutId and convertBrIdToString return only null or 0.
 * collectDependencies names the same five mappers as the college package's mapper.
 */
package com.evvomex.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.binding.HotSpotsListBindingImpl;
import app.home.binding.ModuleItemBindingImpl;
import app.home.binding.HotSpotsDetailBindingImpl;
import app.home.binding.BlogItemBindingImpl;
import app.home.binding.ThemeDetailBinding;
import app.home.binding.VipCenterBindingImpl;
import app.home.binding.HomeBindingImpl;
import app.home.binding.HomeShadowBindingImpl;
import app.home.binding.VipCardBinding;
import app.home.binding.BlogCountBinding;
import app.home.binding.BlogItemBinding;
import app.home.binding.ModuleItemBinding;
import app.home.binding.HotSpotItemBinding;
import app.home.binding.HotSpotTitleBinding;
import app.home.binding.ItemTopicRelationBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the index used in getDataBinder.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(15);

  static {
    // Numbering starts at 1 because the lookup yields 0 for unmapped ids. Each index must equal
    // the case number below: item_hot is 11, and case 11 builds HotSpotItemBinding.
    LAYOUT_IDS.put(R.layout.activity_hotspots, 1);
    LAYOUT_IDS.put(R.layout.activity_hotspots_detail, 2);
    LAYOUT_IDS.put(R.layout.activity_theme, 3);
    LAYOUT_IDS.put(R.layout.activity_vip_center, 4);
    LAYOUT_IDS.put(R.layout.fragment_home, 5);
    LAYOUT_IDS.put(R.layout.home_head_hotspot, 6);
    LAYOUT_IDS.put(R.layout.home_head_vip_bar, 7);
    LAYOUT_IDS.put(R.layout.include_blog_bottom_home, 8);
    LAYOUT_IDS.put(R.layout.item_blog_home, 9);
    LAYOUT_IDS.put(R.layout.item_home_module, 10);
    LAYOUT_IDS.put(R.layout.item_hot, 11);
    LAYOUT_IDS.put(R.layout.item_hot_home, 12);
    LAYOUT_IDS.put(R.layout.item_topic_relation, 13);
    LAYOUT_IDS.put(R.layout.item_vip_center_module, 14);
    LAYOUT_IDS.put(R.layout.item_vip_center_recent, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates a new list on each call, holding the base adapters mapper and then the base, dialog,
    // net and res mappers, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvomex.base.DataBinderMapperImpl());
    result.add(new com.evvomex.dialog.DataBinderMapperImpl());
    result.add(new com.evvomex.net.DataBinderMapperImpl());
    result.add(new com.evvomex.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, fragment_home gives index 5. A root tagged exactly layout/fragment_home_0 returns
   * a new HomeBindingImpl, and any other tag throws IllegalArgumentException quoting it. A missing
   * tag throws RuntimeException before the switch is reached. Unknown ids skip every check and
   * return null, even for a null view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The _0 suffix is part of the expected text, so a tag of layout/activity_hotspots
          // without it is rejected with IllegalArgumentException.
          if("layout/activity_hotspots_0".equals(tag)) {
            return new HotSpotsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotspots is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_hotspots_detail_0".equals(tag)) {
            return new HotSpotsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotspots_detail is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_theme_0".equals(tag)) {
            return new ThemeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_vip_center_0".equals(tag)) {
            return new VipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/home_head_hotspot_0".equals(tag)) {
            return new HomeShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_head_hotspot is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/home_head_vip_bar_0".equals(tag)) {
            return new VipCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_head_vip_bar is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/include_blog_bottom_home_0".equals(tag)) {
            return new BlogCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_bottom_home is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_blog_home_0".equals(tag)) {
            return new BlogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog_home is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_home_module_0".equals(tag)) {
            // item_vip_center_module instead uses ModuleItemBindingImpl.
            return new ModuleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_module is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_hot_0".equals(tag)) {
            return new HotSpotItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_hot_home_0".equals(tag)) {
            return new HotSpotTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_home is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_topic_relation_0".equals(tag)) {
            return new ItemTopicRelationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_relation is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_vip_center_module_0".equals(tag)) {
            return new ModuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_center_module is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_vip_center_recent_0".equals(tag)) {
            // item_vip_center_recent builds BlogItemBindingImpl, while item_blog_home in case 9
            // builds BlogItemBinding. These are separate classes, so the two layouts get different
            // bindings.
            return new BlogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_center_recent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from LAYOUT_IDS, because cases 1 to 15 each return or throw.
    return null;
  }

  /**
   * Returns null for a null or empty array and for an unknown layout. For a known layout it only
   * requires the first view to carry a tag, throwing RuntimeException otherwise, and then returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(LAYOUT_IDS.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, so no tag string maps back to a layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
