/*
 * Two-way binds a profile editing screen to a PersonalDateModel. Values flow from the model's
 * userDetail LiveData into the avatar image and the name, phone, profile and gender views, and
 * edits flow back through four inverse listeners that write into the current Detail object.
 * setDateModel stores the model and marks bit 0x2. executeBindings reads userDetail, registers it
 * as observed field 0 so that later emissions reach onDetailChanged (bit 0x1), and rewrites the
 * views. Bit 0x4 is the full-invalidate bit and is the only one that attaches the text watchers,
 * so the constructor's invalidateAll installs them and only a later full invalidation attaches
 * them again.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.PersonalDateModel;
import com.evvomex.net.bean.Picture;
import com.evvomex.net.bean.login.Detail;

public class PersonalInfoBinding extends PersonalDateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three ids have no binding expressions and take slots 6 to 8, after the six tagged
        // views.
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.ll_head, 7);
        sViewsWithIds.put(R.id.btn_gendeer_select, 8);
    }
    // views
    public final LinearLayout rootLayout;
    public final EditText nameEdit;
    // listeners
    public InverseBindingListener nameListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dateModel.userDetail.name
            //         is dateModel.getUserDetail().getValue().setName(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // dateModel
            PersonalDateModel dateModel = mDateModel;
            // dateModel.userDetail != null
            boolean dateModelUserDetailJavaLangObjectNull = false;
            // dateModel.userDetail
            LiveData<Detail> dateModelUserDetail = null;
            // dateModel.getUserDetail().getValue()
            Detail dateModelUserDetailGet = null;



            // One boolean is reused for each link of the chain in turn.
            dateModelUserDetailJavaLangObjectNull = (dateModel) != (null);
            if (dateModelUserDetailJavaLangObjectNull) {


                dateModelUserDetail = dateModel.getUserDetail();

                dateModelUserDetailJavaLangObjectNull = (dateModelUserDetail) != (null);
                if (dateModelUserDetailJavaLangObjectNull) {




                    dateModelUserDetailGet = dateModelUserDetail.getValue();

                    dateModelUserDetailJavaLangObjectNull = (dateModelUserDetailGet) != (null);
                    if (dateModelUserDetailJavaLangObjectNull) {

                        // This listener calls no setValue on the LiveData; it only changes the
                        // Detail object that the LiveData currently holds.
                        dateModelUserDetailGet.setName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same null-checked chain as nameListener, but it reads phoneText and writes the phone.
     */
    public InverseBindingListener phoneListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dateModel.userDetail.phone
            //         is dateModel.getUserDetail().getValue().setPhone(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneText);
            // dateModel
            PersonalDateModel dateModel = mDateModel;
            // dateModel.userDetail != null
            boolean dateModelUserDetailJavaLangObjectNull = false;
            // dateModel.userDetail
            LiveData<Detail> dateModelUserDetail = null;
            // dateModel.getUserDetail().getValue()
            Detail dateModelUserDetailGet = null;



            dateModelUserDetailJavaLangObjectNull = (dateModel) != (null);
            if (dateModelUserDetailJavaLangObjectNull) {


                dateModelUserDetail = dateModel.getUserDetail();

                dateModelUserDetailJavaLangObjectNull = (dateModelUserDetail) != (null);
                if (dateModelUserDetailJavaLangObjectNull) {




                    dateModelUserDetailGet = dateModelUserDetail.getValue();

                    dateModelUserDetailJavaLangObjectNull = (dateModelUserDetailGet) != (null);
                    if (dateModelUserDetailJavaLangObjectNull) {

                        dateModelUserDetailGet.setPhone(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same chain, reading profileEdit and writing the profile.
     */
    public InverseBindingListener profileListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dateModel.userDetail.profile
            //         is dateModel.getUserDetail().getValue().setProfile(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(profileEdit);
            // dateModel
            PersonalDateModel dateModel = mDateModel;
            // dateModel.userDetail != null
            boolean dateModelUserDetailJavaLangObjectNull = false;
            // dateModel.userDetail
            LiveData<Detail> dateModelUserDetail = null;
            // dateModel.getUserDetail().getValue()
            Detail dateModelUserDetailGet = null;



            dateModelUserDetailJavaLangObjectNull = (dateModel) != (null);
            if (dateModelUserDetailJavaLangObjectNull) {


                dateModelUserDetail = dateModel.getUserDetail();

                dateModelUserDetailJavaLangObjectNull = (dateModelUserDetail) != (null);
                if (dateModelUserDetailJavaLangObjectNull) {




                    dateModelUserDetailGet = dateModelUserDetail.getValue();

                    dateModelUserDetailJavaLangObjectNull = (dateModelUserDetailGet) != (null);
                    if (dateModelUserDetailJavaLangObjectNull) {

                        dateModelUserDetailGet.setProfile(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reads dateText and writes its text into the Detail's gender.
     */
    public InverseBindingListener genderListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dateModel.userDetail.gender
            //         is dateModel.getUserDetail().getValue().setGender(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dateText);
            // dateModel
            PersonalDateModel dateModel = mDateModel;
            // dateModel.userDetail != null
            boolean dateModelUserDetailJavaLangObjectNull = false;
            // dateModel.userDetail
            LiveData<Detail> dateModelUserDetail = null;
            // dateModel.getUserDetail().getValue()
            Detail dateModelUserDetailGet = null;



            dateModelUserDetailJavaLangObjectNull = (dateModel) != (null);
            if (dateModelUserDetailJavaLangObjectNull) {


                dateModelUserDetail = dateModel.getUserDetail();

                dateModelUserDetailJavaLangObjectNull = (dateModelUserDetail) != (null);
                if (dateModelUserDetailJavaLangObjectNull) {




                    dateModelUserDetailGet = dateModelUserDetail.getValue();

                    dateModelUserDetailJavaLangObjectNull = (dateModelUserDetailGet) != (null);
                    if (dateModelUserDetailJavaLangObjectNull) {

                        dateModelUserDetailGet.setGender(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    public final EditText profileEdit;
    public final TextView phoneText;

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 5 are bound views and 6 to 8 are the id-only views registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot, which the userDetail LiveData uses.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.dateIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[2];
        this.nameEdit.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[4];
        this.phoneText.setTag(null);
        this.profileEdit = (android.widget.EditText) bindings[5];
        this.profileEdit.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass both fills the views and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment overwrites the initial -1 and any pending bits with 0x4 alone, which
                // still passes both the 0x7 and the 0x4 checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.dateModel is handled; any other id returns false.
        if (BR.dateModel == variableId) {
            setDateModel((PersonalDateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateModel(PersonalDateModel dateModel) {
        this.mDateModel = dateModel;
        synchronized(this) {
            // 0x2 triggers a full re-read of the model but does not attach the watchers again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dateModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((androidx.lifecycle.MutableLiveData<Detail>) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailChanged(androidx.lifecycle.MutableLiveData<Detail> Detail, int fieldId) {
        // Only BR._all marks the binding dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding is dirty, so it schedules
            // executeBindings.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateModelUserDetailName = null;
        // dateModel
        PersonalDateModel dateModel = mDateModel;
        // dateModel.userDetail
        LiveData<Detail> dateModelUserDetail = null;
        // dateModel.getUserDetail().getValue() != null
        boolean dateModelUserDetailJavaLangObjectNull = false;
        // dateModel.getUserDetail().getValue()
        Detail dateModelUserDetailGet = null;
        java.lang.String dateModelUserDetailProfile = null;
        Picture dateModelUserDetailAvatar = null;
        java.lang.String dateModelUserDetailGender = null;
        java.lang.String dateModelUserDetailPhone = null;
        java.lang.String dateModelUserDetailAvatarUrl = null;

        // Each of the three bits (0x1 LiveData emission, 0x2 new model, 0x4 invalidate) triggers
        // the same full re-read; 0x7 is their union.
        if ((dirtyFlags & 0x7L) != 0) {



                // read dateModel.userDetail
                dateModelUserDetail = (dateModel != null) ? dateModel.getUserDetail() : null;
            // Registering on every pass moves the observer when the model supplies a different
            // LiveData and drops it when userDetail is null.
            updateLiveDataRegistration(0, dateModelUserDetail);


                // read dateModel.getUserDetail().getValue()
                dateModelUserDetailGet = (dateModelUserDetail != null) ? dateModelUserDetail.getValue() : null;
                // When the value is null, every string and the avatar stay null, so the views
                // below are cleared rather than left showing stale text.
                dateModelUserDetailJavaLangObjectNull = (dateModelUserDetailGet) != (null);
                    if(dateModelUserDetailJavaLangObjectNull) {
                            // read dateModel.userDetail.name
                            dateModelUserDetailName = dateModelUserDetailGet.getName();
                            // read dateModel.userDetail.profile
                            dateModelUserDetailProfile = dateModelUserDetailGet.getProfile();
                            // read dateModel.userDetail.avatar
                            dateModelUserDetailAvatar = dateModelUserDetailGet.getAvatar();
                            // read dateModel.userDetail.gender
                            dateModelUserDetailGender = dateModelUserDetailGet.getGender();
                            // read dateModel.userDetail.phone
                            dateModelUserDetailPhone = dateModelUserDetailGet.getPhone();
                    }


                    // A missing avatar, or one without a URL, sends a null URL to the loader along
                    // with the default_head drawable.
                    if(dateModelUserDetailAvatar != null) {
                        // read dateModel.userDetail.avatar.url
                        dateModelUserDetailAvatarUrl = dateModelUserDetailAvatar.getUrl();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The default_head drawable is resolved from this image view's context on every pass
            // and passed alongside the URL.
            ImageViewKt.loadImageUrl(this.dateIcon, dateModelUserDetailAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dateIcon.getContext(), R.drawable.default_head), ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
            TextViewBindingAdapter.setText(this.nameEdit, dateModelUserDetailName);
            TextViewBindingAdapter.setText(this.phoneText, dateModelUserDetailPhone);
            TextViewBindingAdapter.setText(this.profileEdit, dateModelUserDetailProfile);
            // The gender text goes into dateText, the same view that genderListener reads back
            // from.
            TextViewBindingAdapter.setText(this.dateText, dateModelUserDetailGender);
        }
        // Only the invalidate bit reaches here, so a new model or a LiveData emission does not add
        // the watchers again.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three per-event callbacks are null and only the inverse listener is attached, so
            // each text change is pushed back into the model.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.profileEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, profileListener);
            TextViewBindingAdapter.setTextWatcher(this.dateText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, genderListener);
        }
    }
    /**
     * The all-ones initial value is replaced with 0x4 in the constructor before any pass runs.
     */
    public long mDirtyFlags = -1;

}
