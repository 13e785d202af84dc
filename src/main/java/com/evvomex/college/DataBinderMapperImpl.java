/*
 * Resolves a layout resource id and its inflated root view into the binding object for the college
 * screens and list items. The static block fills LAYOUT_IDS once, giving each of 30 layouts a
 * local index from 1 to 30. The single-view getDataBinder turns that index into one switch case,
 * which checks the root view's tag before constructing the binding. Layout ids missing from the
 * table yield null. collectDependencies lists five other mappers, and the array form, getLayoutId
 * and convertBrIdToString return only null or 0.
 */
package com.evvomex.college;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.college.binding.CourseListBindingImpl;
import app.college.binding.CourseMyCardBinding;
import app.college.binding.ItemSectionBinding;
import app.college.binding.SectionProgressBinding;
import app.college.binding.SectionPptListBinding;
import app.college.binding.CourseInfoBinding;
import app.college.binding.CourseBannerBinding;
import app.college.binding.CoursePlayBinding2;
import app.college.binding.CourseCardBinding;
import app.college.binding.SectionItemBinding;
import app.college.binding.RecommendBinding;
import app.college.binding.CategoryItemBinding;
import app.college.binding.CategoryDetailBinding;
import app.college.binding.CourseActionBinding;
import app.college.binding.CollegeHomeItemBinding;
import app.college.binding.CourseCardBinding2;
import app.college.binding.CollegeRecommendBinding;
import app.college.binding.CollegeListBinding;
import app.college.binding.ModuleItemBinding;
import app.college.binding.CollegeHomeActionBinding;
import app.college.binding.CollegeHomeFragmentBinding;
import app.college.binding.CoursePlayBinding3;
import app.college.binding.ImageUrlBinding;
import app.college.binding.ChapterListBinding;
import app.college.binding.ChapterItemBinding;
import app.college.binding.SectionWareItemBinding;
import app.college.binding.SectionWareTitleBinding;
import app.college.binding.CourseDetailBinding;
import app.college.binding.CourseItemBinding;
import app.college.binding.CoursePackageBuyBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the index used in getDataBinder.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(30);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
    // "not mapped" in getDataBinder. Each index must equal the switch case of the same number:
    // activity_course_play is put with 3, and case 3 builds CoursePlayBinding2.
    LAYOUT_IDS.put(R.layout.activity_course_my, 1);
    LAYOUT_IDS.put(R.layout.activity_course_package_buy, 2);
    LAYOUT_IDS.put(R.layout.activity_course_play, 3);
    LAYOUT_IDS.put(R.layout.activity_recommend_course, 4);
    LAYOUT_IDS.put(R.layout.activity_evvomex_college, 5);
    LAYOUT_IDS.put(R.layout.college_head_course_bar, 6);
    LAYOUT_IDS.put(R.layout.college_head_course_recommend, 7);
    LAYOUT_IDS.put(R.layout.college_head_study, 8);
    LAYOUT_IDS.put(R.layout.college_head_update_title, 9);
    LAYOUT_IDS.put(R.layout.fragment_college, 10);
    LAYOUT_IDS.put(R.layout.include_video_no_buy, 11);
    LAYOUT_IDS.put(R.layout.item_chapter, 12);
    LAYOUT_IDS.put(R.layout.item_course_all, 13);
    LAYOUT_IDS.put(R.layout.item_course_my, 14);
    LAYOUT_IDS.put(R.layout.item_course_progress, 15);
    LAYOUT_IDS.put(R.layout.item_course_recent, 16);
    LAYOUT_IDS.put(R.layout.item_course_recommend, 17);
    LAYOUT_IDS.put(R.layout.item_course_tag, 18);
    LAYOUT_IDS.put(R.layout.item_course_ware, 19);
    LAYOUT_IDS.put(R.layout.item_free, 20);
    LAYOUT_IDS.put(R.layout.item_modules, 21);
    LAYOUT_IDS.put(R.layout.item_ppt, 22);
    LAYOUT_IDS.put(R.layout.item_ppt_chapter_title, 23);
    LAYOUT_IDS.put(R.layout.item_ppt_section_title, 24);
    LAYOUT_IDS.put(R.layout.item_ppt_title_select, 25);
    LAYOUT_IDS.put(R.layout.item_recent_study, 26);
    LAYOUT_IDS.put(R.layout.item_section, 27);
    LAYOUT_IDS.put(R.layout.item_ware, 28);
    LAYOUT_IDS.put(R.layout.item_ware_ppt, 29);
    // The capacity of 30 given to the field matches these 30 entries, and SparseIntArray grows if
    // more are put. Adding a layout takes a put here with the next index, 31, and a case 31 in
    // getDataBinder; without the case, that layout silently returns null.
    LAYOUT_IDS.put(R.layout.item_ware_select, 30);
  }

  /**
   * Builds a new list on every call, holding the library's base adapters mapper first and then one
   * mapper each from the base, dialog, net and res packages. The initial capacity of 5 equals that
   * count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvomex.base.DataBinderMapperImpl());
    result.add(new com.evvomex.dialog.DataBinderMapperImpl());
    result.add(new com.evvomex.net.DataBinderMapperImpl());
    result.add(new com.evvomex.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * Traced for R.layout.item_ppt: the lookup gives 22, the tag must be exactly layout/item_ppt_0,
   * and a new ImageUrlBinding comes back. An unknown layoutId gives 0, skips the tag check and
   * returns null, so a null view throws only for known layouts. A known layout with a null tag
   * throws RuntimeException, and one with any other tag throws IllegalArgumentException naming the
   * layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only positive indexes are handled, since 0 is what the lookup returns for a layout absent
    // from the table.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag gets its own message here instead of reaching the per-layout
      // IllegalArgumentException in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal "layout/<layout name>_0" exactly. Calling equals on the literal
          // means a tag of another type fails the match instead of throwing a cast error. Layout
          // and class names differ, for example activity_course_my builds CourseListBindingImpl.
          if("layout/activity_course_my_0".equals(tag)) {
            return new CourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_my is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_course_package_buy_0".equals(tag)) {
            return new CoursePackageBuyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_package_buy is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_course_play_0".equals(tag)) {
            // Both play bindings come from this switch: activity_course_play builds
            // CoursePlayBinding2, and include_video_no_buy in case 11 builds CoursePlayBinding3.
            // Swapping the two classes would hand each layout the other's binding.
            return new CoursePlayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_recommend_course_0".equals(tag)) {
            return new RecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_course is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_evvomex_college_0".equals(tag)) {
            return new CategoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evvomex_college is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/college_head_course_bar_0".equals(tag)) {
            return new CollegeHomeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for college_head_course_bar is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/college_head_course_recommend_0".equals(tag)) {
            return new CollegeRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for college_head_course_recommend is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/college_head_study_0".equals(tag)) {
            return new CollegeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for college_head_study is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/college_head_update_title_0".equals(tag)) {
            return new CollegeHomeActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for college_head_update_title is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_college_0".equals(tag)) {
            return new CollegeHomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/include_video_no_buy_0".equals(tag)) {
            return new CoursePlayBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_no_buy is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_chapter_0".equals(tag)) {
            return new ChapterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_course_all_0".equals(tag)) {
            return new CourseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_all is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_course_my_0".equals(tag)) {
            return new CourseMyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_my is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_course_progress_0".equals(tag)) {
            return new SectionProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_progress is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_course_recent_0".equals(tag)) {
            return new CourseInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_recent is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_course_recommend_0".equals(tag)) {
            return new CourseCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_recommend is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_course_tag_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_tag is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_course_ware_0".equals(tag)) {
            return new CourseActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_ware is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_free_0".equals(tag)) {
            return new CourseCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_modules_0".equals(tag)) {
            return new ModuleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modules is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_ppt_0".equals(tag)) {
            return new ImageUrlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ppt is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_ppt_chapter_title_0".equals(tag)) {
            return new ChapterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ppt_chapter_title is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_ppt_section_title_0".equals(tag)) {
            return new SectionWareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ppt_section_title is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_ppt_title_select_0".equals(tag)) {
            return new SectionWareTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ppt_title_select is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_recent_study_0".equals(tag)) {
            return new CourseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_study is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_section_0".equals(tag)) {
            return new ItemSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/item_ware_0".equals(tag)) {
            // item_ware builds SectionPptListBinding, while item_ware_ppt in case 29 builds
            // CourseBannerBinding. The pairing follows these cases, not the similarity of names.
            return new SectionPptListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ware is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/item_ware_ppt_0".equals(tag)) {
            return new CourseBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ware_ppt is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/item_ware_select_0".equals(tag)) {
            return new SectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ware_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because indexes 1 to 30 each have a case that either
    // returns or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array and for an unknown layout. For a known layout it checks
   * only that the first view has a tag, throwing RuntimeException if it does not, and then returns
   * null whatever the tag is.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check keeps the views[0] access below from going out of bounds.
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
   * Returns 0 for every tag, including null, so no tag string resolves to a layout through this
   * mapper.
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
