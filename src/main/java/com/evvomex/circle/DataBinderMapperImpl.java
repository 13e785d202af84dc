/*
 * Turns the root view of an inflated layout into its generated binding object. The layout resource
 * id is first translated through layoutIds into a local number, and the switch picks the case for
 * that number. That case compares the root's tag with one exact string before it constructs the
 * binding, and a mismatch throws. Layouts missing from the table give null, and
 * collectDependencies supplies the mappers of the other modules this one builds on. The View[]
 * overload serves only the layout numbered 30, whose binding spans several root views, while
 * getLayoutId and convertBrIdToString resolve nothing here.
 */
package com.evvomex.circle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.circle.binding.CircleRefreshBinding;
import app.circle.binding.UserRoleBinding;
import app.circle.binding.CircleDetailBindingImpl;
import app.circle.binding.CircleManagerItemBinding;
import app.circle.binding.CircleUserItemBinding;
import app.circle.binding.CircleUserItemBinding2;
import app.circle.binding.CircleManagerFullBinding;
import app.circle.binding.CircleManagerBinding3;
import app.circle.binding.MemberManagerBinding;
import app.circle.binding.MemberManagerBinding2;
import app.circle.binding.CircleNotJoinBinding;
import app.circle.binding.ExitCircleItemBinding;
import app.circle.binding.PersonHomeBindingImpl;
import app.circle.binding.LimitsManagerBindingImpl;
import app.circle.binding.SearchBindingImpl;
import app.circle.binding.LimitsSwitchBinding;
import app.circle.binding.SendBlogBindingImpl;
import app.circle.binding.TagManagerBinding;
import app.circle.binding.TempCircleBinding;
import app.circle.binding.CircleHomeBinding;
import app.circle.binding.LimitsBinding;
import app.circle.binding.LimitsBinding2;
import app.circle.binding.CircleListBinding;
import app.circle.binding.TagAddBinding2;
import app.circle.binding.TagAddBinding3;
import app.circle.binding.CircleAllTopicBinding;
import app.circle.binding.CircleHomeItemBinding;
import app.circle.binding.FileListBindingImpl;
import app.circle.binding.AllTopicBindingImpl;
import app.circle.binding.CircleManagerBindingImpl;
import app.circle.binding.CircleHeaderBinding;
import app.circle.binding.CircleRenewBinding;
import app.circle.binding.TagAddBinding;
import app.circle.binding.ItemBlogNotBuyBinding;
import app.circle.binding.BlogDetailBinding;
import app.circle.binding.BlogItemBinding;
import app.circle.binding.ItemChoseFileBinding;
import app.circle.binding.ItemCircleContentBinding;
import app.circle.binding.PicUrlBindingImpl;
import app.circle.binding.FileItemBindingImpl;
import app.circle.binding.CircleUserBindingImpl;
import app.circle.binding.CircleUserProfileBinding;
import app.circle.binding.CircleUserBinding;
import app.circle.binding.BlogFrameBinding;
import app.circle.binding.TagBinding;
import app.circle.binding.TagItemBinding;
import app.circle.binding.TagOutBinding2;
import app.circle.binding.ItemBlogContentBinding;
import app.circle.binding.ItemBlogVideoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their data binding classes.
 */
public class DataBinderMapperImpl  extends DataBinderMapper {

    /**
     * Maps each R.layout id to a local number from 1 to 49, which selects the case in getDataBinder(). The
     * capacity of 49 equals the entry count. Numbers must stay unique and match the case labels. 0
     * must never be used, because SparseIntArray.get returns 0 for an absent key.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(49);

    static {
        // Numbers follow the alphabetical order of layout names. A new layout needs an entry here
        // and a case with the same number in getDataBinder(). If its binding is built from several root views,
        // it also needs a case in the View[] getDataBinder().
        layoutIds.put(R.layout.activity_black_member, 1);
        layoutIds.put(R.layout.activity_circle_detatil, 2);
        layoutIds.put(R.layout.activity_circle_info, 3);
        layoutIds.put(R.layout.activity_circle_limits_manager, 4);
        layoutIds.put(R.layout.activity_circle_list, 5);
        layoutIds.put(R.layout.activity_circle_manager, 6);
        layoutIds.put(R.layout.activity_circle_manager_general, 7);
        layoutIds.put(R.layout.activity_circle_member_manager, 8);
        layoutIds.put(R.layout.activity_circle_not_join, 9);
        layoutIds.put(R.layout.activity_exit_circle, 10);
        layoutIds.put(R.layout.activity_personal_home, 11);
        layoutIds.put(R.layout.activity_publish_manager, 12);
        layoutIds.put(R.layout.activity_search, 13);
        layoutIds.put(R.layout.activity_security_content, 14);
        layoutIds.put(R.layout.activity_send_blog, 15);
        layoutIds.put(R.layout.activity_tag_manager, 16);
        layoutIds.put(R.layout.activity_tem_circle, 17);
        layoutIds.put(R.layout.circle_head_circle_list, 18);
        layoutIds.put(R.layout.dialog_publish_set, 19);
        layoutIds.put(R.layout.dialog_tag_add, 20);
        layoutIds.put(R.layout.dialog_tag_limit, 21);
        layoutIds.put(R.layout.fragment_all_topic, 22);
        layoutIds.put(R.layout.fragment_circle, 23);
        layoutIds.put(R.layout.fragment_file_list, 24);
        layoutIds.put(R.layout.fragment_search_content, 25);
        // Numbers 26 to 30 are the include_ layouts. 30 is also the only number the View[]
        // overload switches on, so a change to it must be made in both overloads.
        layoutIds.put(R.layout.include_circle_manager_general, 26);
        layoutIds.put(R.layout.include_circle_manager_head, 27);
        layoutIds.put(R.layout.include_circle_manager_owner, 28);
        layoutIds.put(R.layout.include_circle_renew, 29);
        layoutIds.put(R.layout.include_tag_dialog, 30);
        layoutIds.put(R.layout.item_black_member, 31);
        layoutIds.put(R.layout.item_blog_not_buy, 32);
        layoutIds.put(R.layout.item_blog_search, 33);
        layoutIds.put(R.layout.item_blog_select, 34);
        layoutIds.put(R.layout.item_chose_file, 35);
        layoutIds.put(R.layout.item_circle, 36);
        layoutIds.put(R.layout.item_circle_info_pic, 37);
        layoutIds.put(R.layout.item_file, 38);
        layoutIds.put(R.layout.item_guest, 39);
        layoutIds.put(R.layout.item_guest_info, 40);
        layoutIds.put(R.layout.item_member, 41);
        layoutIds.put(R.layout.item_member_circle_info, 42);
        layoutIds.put(R.layout.item_owner, 43);
        layoutIds.put(R.layout.item_question, 44);
        layoutIds.put(R.layout.item_search_tag, 45);
        layoutIds.put(R.layout.item_tag_manager, 46);
        layoutIds.put(R.layout.item_tag_sen_blog, 47);
        layoutIds.put(R.layout.item_top_blog, 48);
        // 49 is the last number and fills the capacity given to the SparseIntArray. A put beyond
        // it still works, because the array grows, but then the capacity no longer equals the
        // entry count.
        layoutIds.put(R.layout.item_video_person_home, 49);
    }

    /**
     * Returns five mappers, matching the initial capacity, and builds a new list on every call.
     * Each entry is another module's mapper or the base-adapter mapper of the data binding
     * library.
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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // Translates the global R.layout id into this class's local number. An id that is absent
        // from layoutIds gives 0, so the method skips the switch and returns null. Example:
        // R.layout.item_file gives 38, while a layout this module does not list gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view with no tag can't be matched to a layout string. It therefore fails here
            // with a RuntimeException, before any case runs, instead of with the per-case
            // IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default. Each case either returns a new binding or throws, so a number
            // added to layoutIds without a matching case here would leave the switch and end in
            // the null return.
            switch(localizedLayoutId) {
                // Trace: a root inflated from activity_black_member has a layoutId that maps to 1
                // and the tag "layout/activity_black_member_0", which equals the literal, so a
                // CircleRefreshBinding is built around that view. The literal sits on the left of
                // equals, so a tag of another type, such as an Integer, simply fails to match.
                case 1: {
                    if ("layout/activity_black_member_0".equals(tag)) {
                        return new CircleRefreshBinding(mapperComponent, view);
                    }
                    // The message carries the received tag, which shows which layout the view
                    // actually came from when it is passed with the wrong layout id.
                    throw new IllegalArgumentException("The tag for activity_black_member is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_circle_detatil_0".equals(tag)) {
                        return new CircleDetailBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_detatil is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_circle_info_0".equals(tag)) {
                        return new MemberManagerBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_info is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_circle_limits_manager_0".equals(tag)) {
                        return new LimitsBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_limits_manager is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_circle_list_0".equals(tag)) {
                        return new CircleListBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_list is invalid. Received: " + tag);
                }
                // The whole string is compared, not a prefix. A root tagged
                // "layout/activity_circle_manager_general_0" but passed with the id of
                // activity_circle_manager starts with this case's layout name, yet it fails here
                // and throws instead of reaching case 7.
                case 6: {
                    if ("layout/activity_circle_manager_0".equals(tag)) {
                        return new CircleManagerFullBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_manager is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_circle_manager_general_0".equals(tag)) {
                        return new CircleManagerBinding3(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_manager_general is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_circle_member_manager_0".equals(tag)) {
                        return new MemberManagerBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_member_manager is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_circle_not_join_0".equals(tag)) {
                        return new CircleNotJoinBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_circle_not_join is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_exit_circle_0".equals(tag)) {
                        return new ExitCircleItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exit_circle is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_personal_home_0".equals(tag)) {
                        return new PersonHomeBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_home is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_publish_manager_0".equals(tag)) {
                        return new LimitsManagerBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_publish_manager is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                // The binding class is fixed by the number alone. If two numbers were swapped in
                // layoutIds, the tag literals would no longer match, so the mapper would throw
                // rather than hand a view to the wrong binding.
                case 14: {
                    if ("layout/activity_security_content_0".equals(tag)) {
                        return new LimitsSwitchBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_content is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/activity_send_blog_0".equals(tag)) {
                        return new SendBlogBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_blog is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/activity_tag_manager_0".equals(tag)) {
                        return new TagManagerBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tag_manager is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_tem_circle_0".equals(tag)) {
                        return new TempCircleBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tem_circle is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/circle_head_circle_list_0".equals(tag)) {
                        return new CircleHomeBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for circle_head_circle_list is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/dialog_publish_set_0".equals(tag)) {
                        return new LimitsBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_publish_set is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/dialog_tag_add_0".equals(tag)) {
                        return new TagAddBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tag_add is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/dialog_tag_limit_0".equals(tag)) {
                        return new TagAddBinding3(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tag_limit is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_all_topic_0".equals(tag)) {
                        return new CircleAllTopicBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_topic is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_circle_0".equals(tag)) {
                        return new CircleHomeItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_file_list_0".equals(tag)) {
                        return new FileListBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_file_list is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/fragment_search_content_0".equals(tag)) {
                        return new AllTopicBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
                }
                // Include layouts are checked against their own layout name, not the name of a
                // layout that contains them, so the root given here must carry the include's tag.
                case 26: {
                    if ("layout/include_circle_manager_general_0".equals(tag)) {
                        return new CircleManagerBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_circle_manager_general is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/include_circle_manager_head_0".equals(tag)) {
                        return new CircleHeaderBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_circle_manager_head is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/include_circle_manager_owner_0".equals(tag)) {
                        return new CircleManagerItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_circle_manager_owner is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/include_circle_renew_0".equals(tag)) {
                        return new CircleRenewBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_circle_renew is invalid. Received: " + tag);
                }
                // This is the only binding here whose constructor takes a View array. The single
                // view is wrapped in a one-element array, and the View[] getDataBinder() builds the same binding from
                // several roots.
                case 30: {
                    // Trace: a single root tagged "layout/include_tag_dialog_0" becomes a
                    // one-element array, so TagAddBinding receives input of the same shape from
                    // both overloads.
                    if ("layout/include_tag_dialog_0".equals(tag)) {
                        return new TagAddBinding(mapperComponent, new View[] {view});
                    }
                    throw new IllegalArgumentException("The tag for include_tag_dialog is invalid. Received: " + tag);
                }
                // item_black_member here and item_member in case 41 build different binding
                // classes. The number from layoutIds, not the similarity of names, decides which
                // class the view gets.
                case 31: {
                    if ("layout/item_black_member_0".equals(tag)) {
                        return new CircleUserItemBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_black_member is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/item_blog_not_buy_0".equals(tag)) {
                        return new ItemBlogNotBuyBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_blog_not_buy is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/item_blog_search_0".equals(tag)) {
                        return new BlogDetailBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_blog_search is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/item_blog_select_0".equals(tag)) {
                        return new BlogItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_blog_select is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/item_chose_file_0".equals(tag)) {
                        return new ItemChoseFileBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chose_file is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/item_circle_0".equals(tag)) {
                        return new ItemCircleContentBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_circle is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/item_circle_info_pic_0".equals(tag)) {
                        return new PicUrlBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_circle_info_pic is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/item_file_0".equals(tag)) {
                        return new FileItemBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
                }
                // item_guest and item_guest_info (case 40) are separate entries. Because each tag
                // is compared in full, a view tagged for one of them never passes the other's
                // check.
                case 39: {
                    if ("layout/item_guest_0".equals(tag)) {
                        return new CircleUserBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_guest is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/item_guest_info_0".equals(tag)) {
                        return new UserRoleBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_guest_info is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/item_member_0".equals(tag)) {
                        return new CircleUserItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/item_member_circle_info_0".equals(tag)) {
                        return new CircleUserProfileBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_member_circle_info is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/item_owner_0".equals(tag)) {
                        return new CircleUserBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_owner is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/item_question_0".equals(tag)) {
                        return new BlogFrameBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/item_search_tag_0".equals(tag)) {
                        return new TagBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/item_tag_manager_0".equals(tag)) {
                        return new TagItemBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag_manager is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/item_tag_sen_blog_0".equals(tag)) {
                        return new TagOutBinding2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag_sen_blog is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/item_top_blog_0".equals(tag)) {
                        return new ItemBlogContentBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_blog is invalid. Received: " + tag);
                }
                // Last case. No case handles 0 or any number above 49, which matches the range
                // stored in layoutIds.
                case 49: {
                    if ("layout/item_video_person_home_0".equals(tag)) {
                        return new ItemBlogVideoBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_person_home is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because every listed number
        // returns or throws inside the switch. null marks the layout as not handled by this
        // mapper.
        return null;
    }

    /**
     * Builds one binding from several root views of a single layout. Only the first view's tag is
     * checked, so the remaining roots reach the binding without a tag check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // Returning early for a null or empty array means views[0] is never read out of range
        // below.
        if(views == null || views.length == 0) {
            return null;
        }
        // Both overloads share the same table, so a layout id maps to the same number here.
        // Example: include_tag_dialog gives 30 and matches the one case, while item_file gives 38,
        // finds no case and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // The caller's array is passed on unchanged, so the binding receives every root in
                // the order given.
                case 30: {
                    if ("layout/include_tag_dialog_0".equals(tag)) {
                        return new TagAddBinding(mapperComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for include_tag_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Returned for layouts that are not in layoutIds and also for this module's single-root
        // layouts, numbers 1 to 29 and 31 to 49.
        return null;
    }

    /**
     * Answers 0 for every tag, so this mapper turns no tag string into a layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id, so no BR id is turned into a name by this mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
