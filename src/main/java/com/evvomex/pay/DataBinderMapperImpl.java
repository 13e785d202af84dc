/*
 * Maps this module's layout resource ids to their generated binding classes for Android data
 * binding. A static SparseIntArray turns each of six layout ids into a local index from 1 to 6.
 * getDataBinder looks up that index, checks the root view's tag against the expected string, and
 * builds the matching binding. collectDependencies lists other modules' mappers, which the
 * framework can consult for layouts this one returns null for. Multi-view, tag and BR-id lookups
 * produce no result here.
 */
package com.evvomex.pay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.databinding.CouponItemBinding;
import app.coupon.databinding.CouponSelectBinding;
import app.coupon.databinding.OrderConfirmBinding;
import app.coupon.databinding.OrderTempBinding;
import app.coupon.databinding.PayHeadBinding;
import app.coupon.databinding.PayModeBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled by this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_coupon_select, 1);
        layoutIds.put(R.layout.activity_order_confirm, 2);
        layoutIds.put(R.layout.activity_order_temp, 3);
        layoutIds.put(R.layout.include_pay_head, 4);
        layoutIds.put(R.layout.include_pay_mode, 5);
        layoutIds.put(R.layout.item_coupon_select, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below, and the list keeps the order in
        // which they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvomex.base.DataBinderMapperImpl());
        result.add(new com.evvomex.dialog.DataBinderMapperImpl());
        result.add(new com.evvomex.net.DataBinderMapperImpl());
        result.add(new com.evvomex.res.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.include_pay_mode yields 5, while a layout from another module
        // yields 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag throws a plain RuntimeException before the switch, so it is reported
            // separately from a tag that is present but wrong.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. Any other value throws
                    // IllegalArgumentException instead of returning null.
                    if("layout/activity_coupon_select_0".equals(tag)) {
                        return new CouponSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coupon_select is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_order_confirm_0".equals(tag)) {
                        return new OrderConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_order_temp_0".equals(tag)) {
                        return new OrderTempBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_temp is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/include_pay_head_0".equals(tag)) {
                        return new PayHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_pay_head is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/include_pay_mode_0".equals(tag)) {
                        return new PayModeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_pay_mode is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/item_coupon_select_0".equals(tag)) {
                        // The binding class name here does not follow the layout name, unlike what
                        // a reader might expect from the other cases.
                        return new CouponItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coupon_select is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] is never read on empty
        // input.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and the method returns null whether or not the
        // layout belongs to this module.
        if(localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so this mapper resolves no layout id from a tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
