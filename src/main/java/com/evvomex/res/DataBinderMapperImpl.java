/*
 * Resolves this package's layout resource ids to binding objects for the data binding library. A
 * static table turns each R.layout id into a small local number from 1 to 22. getDataBinder looks
 * the id up, requires the root view's tag to equal "layout/<layout name>_0", and builds the
 * matching binding class from app.circle.binding2. Layout ids not in the table give null, and
 * collectDependencies names four other mappers. The array overload, getLayoutId and
 * convertBrIdToString resolve nothing here and return null or 0.
 */
package com.evvomex.res;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 22 without gaps. They must stay positive and distinct, because a
   * lookup miss in INTERNAL_LAYOUT_ID_LOOKUP yields 0, and getDataBinder treats 0 as a layout that
   * is not one of this package's.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_INCLUDEBLOGBOTTOM = 2;

  private static final int LAYOUT_INCLUDEBLOGCONTENT = 3;

  private static final int LAYOUT_INCLUDEBLOGFILESONE = 4;

  private static final int LAYOUT_INCLUDEBLOGHEAD = 5;

  private static final int LAYOUT_INCLUDEBLOGPERSONHOME = 6;

  private static final int LAYOUT_INCLUDEBLOGREPLY = 7;

  private static final int LAYOUT_INCLUDEHOTSPOTTITLE = 8;

  private static final int LAYOUT_INCLUDEITEMARTICLE = 9;

  private static final int LAYOUT_INCLUDEITEMVIDEO = 10;

  private static final int LAYOUT_ITEMARTICLE = 11;

  private static final int LAYOUT_ITEMBLOGPERSON = 12;

  private static final int LAYOUT_ITEMBLOGREF = 13;

  private static final int LAYOUT_ITEMBLOGVIEW = 14;

  private static final int LAYOUT_ITEMBLOGVIEWHOT = 15;

  private static final int LAYOUT_ITEMCIRCLEFILE = 16;

  private static final int LAYOUT_ITEMCOMMENT = 17;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 18;

  private static final int LAYOUT_ITEMPILEIMAGE = 19;

  private static final int LAYOUT_ITEMRECOMMENDALL = 20;

  private static final int LAYOUT_ITEMREPLY = 21;

  private static final int LAYOUT_ITEMVIDEO = 22;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. The initial capacity of 22
   * equals the number of entries put in the static block. A new layout needs a constant, a put
   * here and a case in getDataBinder, or its views get null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_blog_bottom, LAYOUT_INCLUDEBLOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_blog_content, LAYOUT_INCLUDEBLOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_blog_files_one, LAYOUT_INCLUDEBLOGFILESONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_blog_head, LAYOUT_INCLUDEBLOGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_blog_person_home, LAYOUT_INCLUDEBLOGPERSONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_blog_reply, LAYOUT_INCLUDEBLOGREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hotspot_title, LAYOUT_INCLUDEHOTSPOTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_article, LAYOUT_INCLUDEITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_video, LAYOUT_INCLUDEITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blog_person, LAYOUT_ITEMBLOGPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blog_ref, LAYOUT_ITEMBLOGREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blog_view, LAYOUT_ITEMBLOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blog_view_hot, LAYOUT_ITEMBLOGVIEWHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_file, LAYOUT_ITEMCIRCLEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_reply, LAYOUT_ITEMCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pile_image, LAYOUT_ITEMPILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_all, LAYOUT_ITEMRECOMMENDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
  }

  /**
   * Returns a new list on each call, holding the base-adapter mapper and three com.evvomex
   * mappers. This mapper does not list itself, and the capacity of 4 matches the four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvomex.base.DataBinderMapperImpl());
    result.add(new com.evvomex.dialog.DataBinderMapperImpl());
    result.add(new com.evvomex.net.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: for R.layout.item_comment the lookup gives 17, and a view tagged
   * "layout/item_comment_0" yields a CommentItemBinding. The same layout with any other tag throws
   * IllegalArgumentException. An id absent from the table returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no local id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, so views of other packages' layouts are never
      // checked by this mapper.
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException before the switch, so each case only has to
      // compare against one string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 22 has a case, and each case either returns or throws, so the
      // switch never falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          // Only the _0 tag is accepted, so each layout maps to exactly one binding class. Calling
          // equals on the constant string also rejects tags that are not strings.
          if("layout/activity_web_0".equals(tag)) {
            return new app.circle.binding2.WebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLOGBOTTOM: {
          if("layout/include_blog_bottom_0".equals(tag)) {
            return new app.circle.binding2.BlogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLOGCONTENT: {
          if("layout/include_blog_content_0".equals(tag)) {
            return new app.circle.binding2.BlogContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_content is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLOGFILESONE: {
          if("layout/include_blog_files_one_0".equals(tag)) {
            return new app.circle.binding2.FileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_files_one is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLOGHEAD: {
          if("layout/include_blog_head_0".equals(tag)) {
            return new app.circle.binding2.BlogItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_head is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLOGPERSONHOME: {
          if("layout/include_blog_person_home_0".equals(tag)) {
            return new app.circle.binding2.BlogDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_person_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLOGREPLY: {
          if("layout/include_blog_reply_0".equals(tag)) {
            return new app.circle.binding2.BlogCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_blog_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOTSPOTTITLE: {
          if("layout/include_hotspot_title_0".equals(tag)) {
            return new app.circle.binding2.TopicTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hotspot_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMARTICLE: {
          if("layout/include_item_article_0".equals(tag)) {
            return new app.circle.binding2.BlogCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMVIDEO: {
          if("layout/include_item_video_0".equals(tag)) {
            return new app.circle.binding2.BlogVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if("layout/item_article_0".equals(tag)) {
            return new app.circle.binding2.BlogArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOGPERSON: {
          if("layout/item_blog_person_0".equals(tag)) {
            return new app.circle.binding2.BlogPersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOGREF: {
          if("layout/item_blog_ref_0".equals(tag)) {
            return new app.circle.binding2.ReferItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog_ref is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOGVIEW: {
          if("layout/item_blog_view_0".equals(tag)) {
            return new app.circle.binding2.BlogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOGVIEWHOT: {
          if("layout/item_blog_view_hot_0".equals(tag)) {
            return new app.circle.binding2.BlogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog_view_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEFILE: {
          if("layout/item_circle_file_0".equals(tag)) {
            return new app.circle.binding2.AttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if("layout/item_comment_0".equals(tag)) {
            return new app.circle.binding2.CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREPLY: {
          if("layout/item_comment_reply_0".equals(tag)) {
            return new app.circle.binding2.ReplyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPILEIMAGE: {
          if("layout/item_pile_image_0".equals(tag)) {
            return new app.circle.binding2.AvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pile_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDALL: {
          if("layout/item_recommend_all_0".equals(tag)) {
            return new app.circle.binding2.RecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLY: {
          if("layout/item_reply_0".equals(tag)) {
            return new app.circle.binding2.ReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            // The binding class is fixed by the case rather than derived from the layout name:
            // item_video yields BlogDividerBindingImpl.
            return new app.circle.binding2.BlogDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; null tells the caller this mapper has
    // no binding for it.
    return null;
  }

  /**
   * Multi-root variant: null or empty arrays give null, and for a known layout only the first
   * view's tag is checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No switch follows, so even a known layout with a tagged first view ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, so this mapper resolves no tag to a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, so this mapper supplies no names for binding variable ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
