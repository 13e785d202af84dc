/*
 * Resolves data binding classes for this module's four layouts. getDataBinder turns a layout
 * resource id into a local index through layoutIds, checks the root view's tag against the one
 * string expected for it, and builds the matching binding class. Any id that is not in the table
 * yields null, and collectDependencies names the shared modules' mappers that cover their own
 * layouts. The tag lookup and the id-to-name conversion return 0 and null.
 */
package com.evvomex.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.FastLoginBinding;
import app.login.databinding.LoginBinding;
import app.login.databinding.SmsLoginBinding;
import app.login.databinding.SmsLoginViewModelBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices for the switch below. They must equal the literal values put into layoutIds in
     * the static block, because the looked-up value is compared with these constants.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;
    private static final int LAYOUT_ACTIVITYLOGINPHONE = 2;
    private static final int LAYOUT_ACTIVITYLOGINSMS = 3;
    private static final int LAYOUT_ACTIVITYPHONEBIND = 4;
    public static final SparseIntArray layoutIds;
    
    // Maps layout resource ids to this module's local layout indices
    static{
        // Capacity 4 equals the number of entries put next.
        layoutIds = new SparseIntArray(4);
        layoutIds.put(R.layout.activity_login, 1);
        layoutIds.put(R.layout.activity_login_phone, 2);
        layoutIds.put(R.layout.activity_login_sms, 3);
        layoutIds.put(R.layout.activity_phone_bind, 4);
    }
    
    public DataBinderMapperImpl() {}
    
    @Override
    public List<DataBinderMapper> collectDependencies(){
        // Each call builds a new list and new mapper instances; capacity 5 matches the five
        // mappers added.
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
        // SparseIntArray.get returns 0 for a missing key and no local index is 0, so any layout of
        // another module skips straight to the null return without its tag being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0){
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails with a RuntimeException instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Example: for R.layout.activity_login_phone the lookup gives 2, case
                // LAYOUT_ACTIVITYLOGINPHONE runs, and only the exact tag
                // layout/activity_login_phone_0 yields a FastLoginBinding; any other tag throws
                // IllegalArgumentException.
                switch(localizedLayoutId){
                    case LAYOUT_ACTIVITYLOGIN:
                        {
                            if("layout/activity_login_0".equals(tag)){
                                return new LoginBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYLOGINPHONE:
                        {
                            if("layout/activity_login_phone_0".equals(tag)){
                                return new FastLoginBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYLOGINSMS:
                        {
                            if("layout/activity_login_sms_0".equals(tag)){
                                return new SmsLoginBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
                        }
                    case LAYOUT_ACTIVITYPHONEBIND:
                        {
                            if("layout/activity_phone_bind_0".equals(tag)){
                                // activity_phone_bind is bound by SmsLoginViewModelBinding, not by
                                // SmsLoginBinding, which belongs to activity_login_sms above.
                                return new SmsLoginViewModelBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_phone_bind is invalid. Received: " + tag);
                        }
                }
            }
        }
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
        // A known layout whose first view is tagged still gets null here, just like an unknown
        // layout.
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
