/*
 * Maps this search package's layout resource ids to their binding classes in app.search.binding
 * for the data binding library. A static table gives each of 15 R.layout ids a local number from 1
 * to 15. getDataBinder uses that number to pick a case that checks the root view's tag and
 * constructs the binding. collectDependencies names five other mappers, so layouts of those
 * packages are not handled here. The remaining overrides resolve nothing and return null or 0.
 */
package com.evvomex.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 15 with no gaps. 0 is left free because SparseIntArray.get returns it
   * for any key not put in the table.
   */
  private static final int LAYOUT_ACTIVITYSEARCHHOME = 1;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 2;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTBLOG = 3;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTCOURSE = 4;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTFILE = 5;

  private static final int LAYOUT_ITEMFILTERCIRCLE = 6;

  private static final int LAYOUT_ITEMFILTERCOLUMN = 7;

  private static final int LAYOUT_ITEMFILTERDATE = 8;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 9;

  private static final int LAYOUT_ITEMSEARCHHOTTAG = 10;

  private static final int LAYOUT_ITEMSEARCHRESULTBLOG = 11;

  private static final int LAYOUT_ITEMSEARCHRESULTCOURSE = 12;

  private static final int LAYOUT_ITEMSEARCHRESULTCOURSEHOME = 13;

  private static final int LAYOUT_ITEMSEARCHRESULTFILE = 14;

  private static final int LAYOUT_ITEMSEARCHTAGRESULTBLOG = 15;

  /**
   * Capacity 15 matches the fifteen puts below. Each layout added needs a constant, a put and a
   * case in getDataBinder, or its views get null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Runs once at class initialization, so the table is full before either getDataBinder overload
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_home, LAYOUT_ACTIVITYSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_blog, LAYOUT_FRAGMENTSEARCHRESULTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_course, LAYOUT_FRAGMENTSEARCHRESULTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_file, LAYOUT_FRAGMENTSEARCHRESULTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_circle, LAYOUT_ITEMFILTERCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_column, LAYOUT_ITEMFILTERCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_date, LAYOUT_ITEMFILTERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_tag, LAYOUT_ITEMSEARCHHOTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_blog, LAYOUT_ITEMSEARCHRESULTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_course, LAYOUT_ITEMSEARCHRESULTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_course_home, LAYOUT_ITEMSEARCHRESULTCOURSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_file, LAYOUT_ITEMSEARCHRESULTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tag_result_blog, LAYOUT_ITEMSEARCHTAGRESULTBLOG);
  }

  /**
   * Five mappers, matching the initial capacity of 5. com.evvomex.res is listed next to the
   * modules it also depends on, so its layout ids are resolved as well as theirs.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list, and this mapper itself is not in it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvomex.base.DataBinderMapperImpl());
    result.add(new com.evvomex.dialog.DataBinderMapperImpl());
    result.add(new com.evvomex.net.DataBinderMapperImpl());
    result.add(new com.evvomex.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.item_search_hot_tag looks up to 10, and a root view tagged
   * "layout/item_search_hot_tag_0" gets a HotTagBindingImpl. A different tag throws
   * IllegalArgumentException naming the received tag, while an id absent from the table returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive value means the layout belongs to this package; otherwise the tag is not
    // read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it fails here with
      // RuntimeException instead of reaching a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All fifteen local ids have a case, and each case returns or throws, so none falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCHHOME: {
          // equals is called on the constant, so a tag of another type fails the match and leads
          // to the IllegalArgumentException.
          if("layout/activity_search_home_0".equals(tag)) {
            return new app.search.binding.SearchHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new app.search.binding.SearchMultiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTBLOG: {
          if("layout/fragment_search_result_blog_0".equals(tag)) {
            return new app.search.binding.SearchBlogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTCOURSE: {
          if("layout/fragment_search_result_course_0".equals(tag)) {
            // The class is chosen by the case, not by the layout name:
            // fragment_search_result_course yields SearchMultiBindingImpl, while
            // fragment_search_result yields SearchMultiBinding.
            return new app.search.binding.SearchMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTFILE: {
          if("layout/fragment_search_result_file_0".equals(tag)) {
            return new app.search.binding.SearchMultiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCIRCLE: {
          if("layout/item_filter_circle_0".equals(tag)) {
            return new app.search.binding.CircleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCOLUMN: {
          if("layout/item_filter_column_0".equals(tag)) {
            return new app.search.binding.ColumnFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERDATE: {
          if("layout/item_filter_date_0".equals(tag)) {
            return new app.search.binding.DateFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if("layout/item_search_history_0".equals(tag)) {
            return new app.search.binding.SearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTTAG: {
          if("layout/item_search_hot_tag_0".equals(tag)) {
            return new app.search.binding.HotTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTBLOG: {
          if("layout/item_search_result_blog_0".equals(tag)) {
            return new app.search.binding.SearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTCOURSE: {
          if("layout/item_search_result_course_0".equals(tag)) {
            return new app.search.binding.SearchCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTCOURSEHOME: {
          if("layout/item_search_result_course_home_0".equals(tag)) {
            return new app.search.binding.SearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_course_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTFILE: {
          if("layout/item_search_result_file_0".equals(tag)) {
            return new app.search.binding.SearchResItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTAGRESULTBLOG: {
          if("layout/item_search_tag_result_blog_0".equals(tag)) {
            return new app.search.binding.BlogSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_tag_result_blog is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layout ids not in the table.
    return null;
  }

  /**
   * Null or empty arrays return null at once, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag must be non-null, yet no binding is built afterward,
    // and every path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Every tag maps to 0 here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Every id maps to null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
