/*
 * Resolves data binding classes for this module's 29 activity, fragment and list item layouts.
 * getDataBinder maps a layout resource id to a local index from 1 to 29 through layoutIds,
 * requires the root view's tag to equal the one string expected for that layout, and constructs
 * the matching binding class. Ids outside the table yield null. collectDependencies lists the
 * shared modules' mappers, which cover layouts this one does not. The array overload, getLayoutId
 * and convertBrIdToString build no binding; they return null, 0 and null, and the array overload
 * throws only when a known layout's first view lacks a tag.
 */
package com.evvomex.me;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.me.databinding.AccountBinding;
import app.me.databinding.AccountManagerBindingImpl;
import app.me.databinding.ArticleBlogBinding;
import app.me.databinding.BlogItemBinding;
import app.me.databinding.CollectBlogBinding;
import app.me.databinding.CouponBinding;
import app.me.databinding.CouponBindingImpl;
import app.me.databinding.CouponListBindingImpl;
import app.me.databinding.FeedBackBinding;
import app.me.databinding.FeedBackWebBinding;
import app.me.databinding.FrameBinding;
import app.me.databinding.InviteBinding;
import app.me.databinding.MeFragmentBinding;
import app.me.databinding.MessageItemBinding;
import app.me.databinding.MessageListBinding;
import app.me.databinding.MyCollectBinding;
import app.me.databinding.MyOrderBinding;
import app.me.databinding.OrderBinding;
import app.me.databinding.OrderDetailBindingImpl;
import app.me.databinding.OrderItemBindingImpl;
import app.me.databinding.OrderItemBinding2;
import app.me.databinding.OrderMoneyBinding;
import app.me.databinding.PersonBlogBinding;
import app.me.databinding.PersonalInfoBinding;
import app.me.databinding.ProductItemBinding;
import app.me.databinding.SettingNotificationBindingImpl;
import app.me.databinding.SettingsBinding;
import app.me.databinding.VipRenewBinding2;
import app.me.databinding.WriteOffBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices numbered 1 to 29 in the same order as the puts in the static block. The switch
     * compares the looked-up value with these, so adding a layout means adding a constant, a put
     * with the same literal and a case.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 1;
    private static final int LAYOUT_ACTIVITYCOUPON = 2;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 3;
    private static final int LAYOUT_ACTIVITYFEEDBACKWEB = 4;
    private static final int LAYOUT_ACTIVITYINVITEFRIEND = 5;
    private static final int LAYOUT_ACTIVITYMESSAGELIST = 6;
    private static final int LAYOUT_ACTIVITYMYACCOUNT = 7;
    private static final int LAYOUT_ACTIVITYMYCOLLECT = 8;
    private static final int LAYOUT_ACTIVITYMYCOUPON = 9;
    private static final int LAYOUT_ACTIVITYMYORDER = 10;
    private static final int LAYOUT_ACTIVITYORDERDETAIL = 11;
    private static final int LAYOUT_ACTIVITYPERSONALDATA = 12;
    private static final int LAYOUT_ACTIVITYSETTING = 13;
    private static final int LAYOUT_ACTIVITYSETTINGNOTIFICATION = 14;
    private static final int LAYOUT_ACTIVITYVIPRENEW = 15;
    private static final int LAYOUT_ACTIVITYWRITEOFF = 16;
    private static final int LAYOUT_FRAGMENTME = 17;
    private static final int LAYOUT_FRAGMENTORDER = 18;
    private static final int LAYOUT_ITEMACCOUNTBUY = 19;
    private static final int LAYOUT_ITEMCOLLECTARTICLE = 20;
    private static final int LAYOUT_ITEMCOLLECTBLOG = 21;
    private static final int LAYOUT_ITEMCOLLECTTIME = 22;
    private static final int LAYOUT_ITEMCOLLECTVIDEO = 23;
    private static final int LAYOUT_ITEMCOUPON = 24;
    private static final int LAYOUT_ITEMMESSAGE = 25;
    private static final int LAYOUT_ITEMMYORDER = 26;
    private static final int LAYOUT_ITEMORDERCONSUME = 27;
    private static final int LAYOUT_ITEMORDERRECHARGE = 28;
    private static final int LAYOUT_ITEMRECHARGE = 29;
    public static final SparseIntArray layoutIds;
    
    // Maps layout resource ids to this module's local layout indices
    static{
        // Capacity 29 equals the number of puts below. The stored values are literals rather than
        // the constants, so each literal must stay equal to its LAYOUT_ constant, or the switch
        // picks the wrong binding or none.
        layoutIds = new SparseIntArray(29);
        layoutIds.put(R.layout.activity_account_manager, 1);
        layoutIds.put(R.layout.activity_coupon, 2);
        layoutIds.put(R.layout.activity_feedback, 3);
        layoutIds.put(R.layout.activity_feedback_web, 4);
        layoutIds.put(R.layout.activity_invite_friend, 5);
        layoutIds.put(R.layout.activity_message_list, 6);
        layoutIds.put(R.layout.activity_my_account, 7);
        layoutIds.put(R.layout.activity_my_collect, 8);
        layoutIds.put(R.layout.activity_my_coupon, 9);
        layoutIds.put(R.layout.activity_my_order, 10);
        layoutIds.put(R.layout.activity_order_detail, 11);
        layoutIds.put(R.layout.activity_personal_data, 12);
        layoutIds.put(R.layout.activity_setting, 13);
        layoutIds.put(R.layout.activity_setting_notification, 14);
        layoutIds.put(R.layout.activity_vip_renew, 15);
        layoutIds.put(R.layout.activity_write_off, 16);
        layoutIds.put(R.layout.fragment_me, 17);
        layoutIds.put(R.layout.fragment_order, 18);
        layoutIds.put(R.layout.item_account_buy, 19);
        layoutIds.put(R.layout.item_collect_article, 20);
        layoutIds.put(R.layout.item_collect_blog, 21);
        layoutIds.put(R.layout.item_collect_time, 22);
        layoutIds.put(R.layout.item_collect_video, 23);
        layoutIds.put(R.layout.item_coupon, 24);
        layoutIds.put(R.layout.item_message, 25);
        layoutIds.put(R.layout.item_my_order, 26);
        layoutIds.put(R.layout.item_order_consume, 27);
        layoutIds.put(R.layout.item_order_recharge, 28);
        layoutIds.put(R.layout.item_recharge, 29);
    }
    
    public DataBinderMapperImpl() {}
    
    @Override
    public List<DataBinderMapper> collectDependencies(){
        // Each call builds a new list holding the same five shared mappers as the login module's
        // list; capacity 5 matches them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvomex.base.DataBinderMapperImpl());
        result.add(new com.evvomex.dialog.DataBinderMapperImpl());
        result.add(new com.evvomex.net.DataBinderMapperImpl());
        result.add(new com.evvomex.res.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId){
        // SparseIntArray.get returns 0 for a missing key and the local indices start at 1. For
        // example, an id from the login module's layouts is absent here, get gives 0, and the
        // method returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0){
            final Object tag = view.getTag();
            // A known layout whose root view has no tag throws a RuntimeException instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts one exact tag string, the layout name with layout/ before it
                // and _0 after it. A different tag throws IllegalArgumentException naming the
                // layout and echoing the tag, so every case ends in a return or a throw and none
                // falls through.
                switch(localizedLayoutId){
                    case LAYOUT_ACTIVITYACCOUNTMANAGER:
                        {
                            if("layout/activity_account_manager_0".equals(tag)){
                                // Index 1. activity_account_manager is bound by
                                // AccountManagerBindingImpl; the imported AccountBinding belongs
                                // to activity_my_account at index 7.
                                return new AccountManagerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYCOUPON:
                        {
                            if("layout/activity_coupon_0".equals(tag)){
                                // activity_coupon builds CouponListBindingImpl, while
                                // activity_my_coupon and item_coupon below build CouponBinding and
                                // CouponBindingImpl; keep these three pairings distinct when
                                // editing.
                                return new CouponListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYFEEDBACK:
                        {
                            // Example: a root tagged layout/activity_feedback_0 passed with
                            // R.layout.activity_feedback yields FeedBackBinding. The same root
                            // passed with R.layout.activity_feedback_web reaches the next case and
                            // throws, since the tag must name the layout that was looked up.
                            if("layout/activity_feedback_0".equals(tag)){
                                return new FeedBackBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYFEEDBACKWEB:
                        {
                            if("layout/activity_feedback_web_0".equals(tag)){
                                return new FeedBackWebBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_feedback_web is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYINVITEFRIEND:
                        {
                            // Index 5. activity_invite_friend builds InviteBinding.
                            if("layout/activity_invite_friend_0".equals(tag)){
                                return new InviteBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYMESSAGELIST:
                        {
                            if("layout/activity_message_list_0".equals(tag)){
                                // The message screen and its rows use different classes: this case
                                // gives MessageListBinding, while item_message at index 25 gives
                                // MessageItemBinding.
                                return new MessageListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYMYACCOUNT:
                        {
                            if("layout/activity_my_account_0".equals(tag)){
                                // Index 7. activity_my_account builds AccountBinding.
                                return new AccountBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYMYCOLLECT:
                        {
                            if("layout/activity_my_collect_0".equals(tag)){
                                // activity_my_collect builds MyCollectBinding, while each of the
                                // four item_collect_ layouts at indices 20 to 23 has its own
                                // binding class.
                                return new MyCollectBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYMYCOUPON:
                        {
                            if("layout/activity_my_coupon_0".equals(tag)){
                                // Index 9. activity_my_coupon builds CouponBinding, which is a
                                // different class from the CouponBindingImpl built for
                                // item_coupon.
                                return new CouponBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYMYORDER:
                        {
                            if("layout/activity_my_order_0".equals(tag)){
                                // activity_my_order builds OrderBinding, whereas fragment_order
                                // builds MyOrderBinding and item_my_order builds FrameBinding.
                                return new OrderBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYORDERDETAIL:
                        {
                            if("layout/activity_order_detail_0".equals(tag)){
                                // Index 11. activity_order_detail builds OrderDetailBindingImpl.
                                return new OrderDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYPERSONALDATA:
                        {
                            if("layout/activity_personal_data_0".equals(tag)){
                                // Index 12. activity_personal_data builds PersonalInfoBinding.
                                return new PersonalInfoBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYSETTING:
                        {
                            if("layout/activity_setting_0".equals(tag)){
                                // The tags of activity_setting and activity_setting_notification
                                // differ only by _notification. equals compares them exactly, so
                                // neither tag is accepted in place of the other.
                                return new SettingsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYSETTINGNOTIFICATION:
                        {
                            if("layout/activity_setting_notification_0".equals(tag)){
                                // Index 14. activity_setting_notification builds
                                // SettingNotificationBindingImpl.
                                return new SettingNotificationBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting_notification is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYVIPRENEW:
                        {
                            if("layout/activity_vip_renew_0".equals(tag)){
                                // Index 15. activity_vip_renew builds VipRenewBinding2.
                                return new VipRenewBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_vip_renew is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYWRITEOFF:
                        {
                            if("layout/activity_write_off_0".equals(tag)){
                                // Index 16, the last activity layout. activity_write_off builds
                                // WriteOffBinding.
                                return new WriteOffBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_write_off is invalid. Received: " + tag);
                        }
                    case LAYOUT_FRAGMENTME:
                        {
                            if("layout/fragment_me_0".equals(tag)){
                                // Index 17 is the first fragment layout. fragment_me builds
                                // MeFragmentBinding.
                                return new MeFragmentBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                        }
                    case LAYOUT_FRAGMENTORDER:
                        {
                            if("layout/fragment_order_0".equals(tag)){
                                // Index 18. fragment_order builds MyOrderBinding rather than
                                // OrderBinding, which is used for activity_my_order.
                                return new MyOrderBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMACCOUNTBUY:
                        {
                            if("layout/item_account_buy_0".equals(tag)){
                                // Index 19 is the first list item layout. item_account_buy builds
                                // ProductItemBinding.
                                return new ProductItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_account_buy is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMCOLLECTARTICLE:
                        {
                            if("layout/item_collect_article_0".equals(tag)){
                                // The four collect item layouts pair as follows:
                                // item_collect_article gives ArticleBlogBinding, item_collect_blog
                                // gives PersonBlogBinding, item_collect_time gives
                                // CollectBlogBinding, and item_collect_video gives
                                // BlogItemBinding.
                                return new ArticleBlogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_collect_article is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMCOLLECTBLOG:
                        {
                            if("layout/item_collect_blog_0".equals(tag)){
                                return new PersonBlogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_collect_blog is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMCOLLECTTIME:
                        {
                            if("layout/item_collect_time_0".equals(tag)){
                                return new CollectBlogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_collect_time is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMCOLLECTVIDEO:
                        {
                            if("layout/item_collect_video_0".equals(tag)){
                                return new BlogItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_collect_video is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMCOUPON:
                        {
                            if("layout/item_coupon_0".equals(tag)){
                                // Index 24. item_coupon builds CouponBindingImpl.
                                return new CouponBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMMESSAGE:
                        {
                            if("layout/item_message_0".equals(tag)){
                                // Index 25. item_message builds MessageItemBinding.
                                return new MessageItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMMYORDER:
                        {
                            if("layout/item_my_order_0".equals(tag)){
                                // Index 26. item_my_order builds FrameBinding.
                                return new FrameBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_my_order is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMORDERCONSUME:
                        {
                            if("layout/item_order_consume_0".equals(tag)){
                                // item_order_consume gives OrderItemBindingImpl and
                                // item_order_recharge at the next index gives OrderItemBinding2,
                                // so the two order row layouts never share a binding class.
                                return new OrderItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_order_consume is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMORDERRECHARGE:
                        {
                            if("layout/item_order_recharge_0".equals(tag)){
                                return new OrderItemBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_order_recharge is invalid. Received: " + tag);
                        }
                    case LAYOUT_ITEMRECHARGE:
                        {
                            if("layout/item_recharge_0".equals(tag)){
                                // Index 29, the highest. item_recharge builds OrderMoneyBinding.
                                return new OrderMoneyBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
                        }
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. Every stored index from 1 to 29
        // has a case, so a known id always returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId){
        // A null or empty array returns null before layoutIds is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0){
            // Only the tag is checked; this module has no multi-view layouts
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A known layout whose first view is tagged still gets null here, the same result as an
        // unknown layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Always 0, so no layout can be found from its tag string through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Always null; this mapper supplies no name for any local BR id.
        return null;
    }
}
