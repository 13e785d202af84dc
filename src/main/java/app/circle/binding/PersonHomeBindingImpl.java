/*
 * Binds a user's profile header from a PersonHomeVm. setVm stores the model and marks bit 0x4;
 * executeBindings then observes the model's userInfo LiveData in slot 0, so new Detail values come
 * back through onFieldChange as bit 0x1. Each pass with bit 0x1, 0x4 or 0x8 loads the avatar URL
 * into both image views, writes the profile, name and intro texts, and hides the intro view when
 * the intro is empty.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.PersonHomeVm;
import com.evvomex.net.bean.Picture;
import com.evvomex.net.bean.circle.CircleUser;
import com.evvomex.net.bean.login.Detail;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class PersonHomeBindingImpl extends PersonHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // appbar, iv_bg_2 and fragment_view are found by id at slots 6, 7 and 8; slots 0 to 5 come
        // from tagged views.
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.iv_bg_2, 7);
        sViewsWithIds.put(R.id.fragment_view, 8);
    }

    // dirty bits: 0x1 user info, 0x4 view model, 0x8 all bindings
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final TextView profileView;

    public PersonHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 background, 2 avatar, 3 name, 4 intro, 5 profile, 6 to 8 the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PersonHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the userInfo LiveData.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[6]
                , (FrameLayout) bindings[8]
                , (View) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.backgroundView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileView = (TextView) bindings[5];
        this.profileView.setTag(null);
        this.nameView.setTag(null);
        this.introView.setTag(null);
        setRootTag(root);
        // Bit 0x8 makes the first pass write every view, with null values if no model is set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeDetail((androidx.lifecycle.MutableLiveData<Detail>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDetail(androidx.lifecycle.MutableLiveData<Detail> Detail, int fieldId) {
        // Only BR._all marks user info dirty. Other field ids return false, meaning the change was
        // not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted: the user id goes to setUser and the viewModel id to
        // setVm.
        if (BR.user == variableId) {
            setUser((CircleUser) variable);
        } else if (BR.viewModel == variableId) {
            setVm((PersonHomeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(CircleUser User) {
    }

    @Override
    public void setVm(PersonHomeVm Vm) {
        // Sets bit 0x4; the next pass reads this model's userInfo and moves the slot 0 observation
        // to it.
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes arriving mid-pass schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonHomeVm vm = viewModel;


        java.lang.String userInfoUrl = null;
        java.lang.String userInfoProfile = null;
        java.lang.String userInfoName = null;
        int userInfoIntroJavaLangStringIntroLength = 0;
        Detail userInfo = null;
        boolean userInfoIntroJavaLangStringIntroLengthGT0 = false;
        int userInfoIntroJavaLangStringIntroLengthVISIBLEUserInfoIntroJavaLangStringIntroLengthGONE = 0;
        LiveData<Detail> userInfoIsNull = null;
        Picture userInfoAvatar = null;
        java.lang.String userInfoIntro = null;

        // 0xd is 0x1 | 0x4 | 0x8: user info changed, model changed, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {


            if (vm != null) {
                // read vm.userInfo
                userInfoIsNull = vm.getUserInfo();
            }
            // Registers the current LiveData before reading it; a null model passes null and drops
            // the previous observation, so an old model's changes no longer reach onFieldChange.
            updateLiveDataRegistration(0, userInfoIsNull);


            if (userInfoIsNull != null) {
                // read vm.userInfo.getValue()
                userInfo = userInfoIsNull.getValue();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                // A null Detail leaves profile, avatar, intro and name null, so the texts are set
                // to null and the image loader gets a null URL.
                if (userInfo != null) {
                    // read vm.userInfo.getValue().profile
                    userInfoProfile = userInfo.getProfile();
                    // read vm.userInfo.getValue().avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read vm.userInfo.getValue().intro
                    userInfoIntro = userInfo.getIntro();
                    // read vm.userInfo.getValue().name
                    userInfoName = userInfo.getName();
                }


                // This avatar URL feeds both image views below; without an avatar it stays null.
                if (userInfoAvatar != null) {
                    // read vm.userInfo.getValue().avatar.url
                    userInfoUrl = userInfoAvatar.getUrl();
                }


                // read vm.userInfo.getValue().intro.length()
                userInfoIntroJavaLangStringIntroLength = (userInfoIntro != null ? userInfoIntro.length() : 0);


                // read vm.userInfo.getValue().intro.length() > 0
                userInfoIntroJavaLangStringIntroLengthGT0 = (userInfoIntroJavaLangStringIntroLength) > (0);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (userInfoIntroJavaLangStringIntroLengthGT0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read vm.userInfo.getValue().intro.length() > 0 ? View.VISIBLE : View.GONE
                userInfoIntroJavaLangStringIntroLengthVISIBLEUserInfoIntroJavaLangStringIntroLengthGONE = ((userInfoIntroJavaLangStringIntroLengthGT0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both images load the avatar URL, each with its own placeholder drawable; the boolean
            // arguments differ between the two calls, and safeUnbox(Boolean.TRUE) is plain true.
            ImageViewKt.loadImageUrl(this.backgroundView, userInfoUrl, AppCompatResources.getDrawable(this.backgroundView.getContext(), R.drawable.default_head_me_bg), false, 0, ViewDataBinding.safeUnbox(Boolean.TRUE), false, false);
            ImageViewKt.loadImageUrl(this.avatarView, userInfoUrl, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head), ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
            TextViewBindingAdapter.setText(this.profileView, userInfoProfile);
            TextViewBindingAdapter.setText(this.nameView, userInfoName);
            this.introView.setVisibility(userInfoIntroJavaLangStringIntroLengthVISIBLEUserInfoIntroJavaLangStringIntroLengthGONE);
            TextViewBindingAdapter.setText(this.introView, userInfoIntro);
        }
    }
}
