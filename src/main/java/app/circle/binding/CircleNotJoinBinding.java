/*
 * Binds a circle preview screen from a CircleNotJoinModel that exposes three observables: an
 * owners list, a user list in LiveData shown as the guest count, and the circle in LiveData.
 * Changes to them arrive through onFieldChange, which sets one dirty bit per source; setModel sets
 * the model bit and invalidateAll() sets the full bit. executeBindings() takes and clears the bits
 * under the lock, re-registers the sources it reads, builds the label texts and writes the views
 * whose masks meet the taken bits. joinButton's listener is a ClickForwarder with this binding as
 * callback, and onItemClick calls checkPurchase() when a model is set.
 */
package app.circle.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import app.common.binding.ImageViewKt;
import app.common.binding.ViewPaddingKt;
import app.common.binding.ViewShapeKt;

import com.evvomex.base.view.TitleView;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.CircleNotJoinModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.circle.CircleUser;

import java.util.ArrayList;

public class CircleNotJoinBinding extends CircleNotJoinBindingBase implements ClickForwarder.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sparseIds;

    static {
        // Each id gets a fixed index from 17 to 26, after the tagged views at 0 to 16, so
        // mapBindings needs 27 slots. The super call casts several of these indices, such as 18
        // for brief_tip.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.iv_bg_2, 17);
        sparseIds.put(R.id.brief_tip, 18);
        sparseIds.put(R.id.recycler_view_image, 19);
        sparseIds.put(R.id.recycler_view_owners, 20);
        sparseIds.put(R.id.content_tip, 21);
        sparseIds.put(R.id.recycler_view_pre, 22);
        sparseIds.put(R.id.tv_count, 23);
        sparseIds.put(R.id.tv_unit, 24);
        sparseIds.put(R.id.tip_join_circle, 25);
        sparseIds.put(R.id.tv_date, 26);
    }

    // views
    public final FrameLayout container;
    public final TextView ownerCountText;
    public final TextView memberCountText;
    public final TextView joinButton;
    public final TitleView titleView;
    public final NestedScrollView scrollView;
    public final TextView profileText;
    public final TextView goodNumText;
    public final TextView topicNumText;
    // listeners
    public final View.OnClickListener clickListener;
    // dirty bits: 0x1 owners list, 0x2 guest list, 0x4 circle, 0x8 model, 0x10 bindings set only once
    public long mDirtyFlags = -1L;

    public CircleNotJoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sparseIds));
    }

    public CircleNotJoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here matches the three local field ids, 0 to 2, that onFieldChange dispatches on and that executeBindings()
        // uses when it passes the live data along.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[24]
        );
        // Clears the tag that mapBindings read to locate each bound view. This covers both the
        // views inherited from the base class and this class's own fields.
        this.ivAvatarLeft.setTag(null);
        this.ivAvatarRight.setTag(null);
        this.layoutList.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.ownerCountText = (android.widget.TextView) bindings[10];
        this.ownerCountText.setTag(null);
        this.memberCountText = (android.widget.TextView) bindings[11];
        this.memberCountText.setTag(null);
        this.joinButton = (android.widget.TextView) bindings[16];
        this.joinButton.setTag(null);
        this.titleView = (com.evvomex.base.view.TitleView) bindings[2];
        this.titleView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.profileText = (android.widget.TextView) bindings[6];
        this.profileText.setTag(null);
        this.goodNumText = (android.widget.TextView) bindings[8];
        this.goodNumText.setTag(null);
        this.topicNumText = (android.widget.TextView) bindings[9];
        this.topicNumText.setTag(null);
        this.recyclerGuests.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMemberCount.setTag(null);
        this.tvJoin.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickForwarder(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read of the bits; any of the five being set means a pass is due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x10 rather than adding to them. Because each mask in executeBindings() includes
     * 0x10, the next pass recomputes every text and reruns the one-time setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The case numbers must match the ids passed in executeBindings(): 0 for the owners list, 1 for the user
     * list and 2 for the circle. An unknown id returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOwnerList((androidx.databinding.ObservableArrayList<CircleUser>) object, fieldId);
            case 1:
                return onChangeOwners((androidx.lifecycle.MutableLiveData<ArrayList<CircleUser>>) object, fieldId);
            case 2:
                return onChangeCircle((androidx.lifecycle.MutableLiveData<Circle>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles local id 0. Only fieldId BR._all sets 0x1; any other id returns false and schedules
     * nothing.
     */
    public final boolean onChangeOwnerList(androidx.databinding.ObservableArrayList<CircleUser> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 1, the user list LiveData. BR._all sets 0x2, which the 0x1a mask turns into
     * a new guest label.
     */
    public final boolean onChangeOwners(androidx.lifecycle.MutableLiveData<ArrayList<CircleUser>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 2, the circle LiveData. BR._all sets 0x4, which the 0x1c mask turns into a
     * reload of both avatars and the circle texts.
     */
    public final boolean onChangeCircle(androidx.lifecycle.MutableLiveData<Circle> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts BR.viewModel only. A value of another type throws ClassCastException at the
        // cast, and null is stored as the model.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((CircleNotJoinModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CircleNotJoinModel Model) {
        // 0x8 is in all three masks, so the next pass reads and re-registers each of the model's
        // observables. With a null model the owner and guest labels show 0, and each circle count
        // becomes the text "null".
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives during this pass sets bits in
        // mDirtyFlags again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one model even if setModel runs meanwhile.
        CircleNotJoinModel model = this.model;
        String profile = null;
        String description = null;
        String circleOwnerGuestSize = null;
        String guestSize = null;
        String memberNum = null;
        String name = null;
        String topicNum = null;
        String fileCount = null;
        String goodNum = null;
        String avatar = null;
        // 0x1f is the union of all five bits. Example: after only an owners-list change the taken
        // bits are 0x1, so only the 0x19 branch runs and only tvJoin is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableArrayList<CircleUser> ownerListLiveData = null;
                if (model != null) {
                    // read model.ownersLiveData
                    ownerListLiveData = model.getOwnersLiveData();
                }
                // Registering under id 0 ties this list to case 0 of onFieldChange. This is redone
                // on every pass that reads the list, so a new model's list takes the place of the
                // old one.
                updateRegistration(0, ownerListLiveData);

                int ownerListLiveDataSize = 0;
                if (ownerListLiveData != null) {
                    // read model.ownersLiveData.size()
                    ownerListLiveDataSize = ownerListLiveData.size();
                }
                // tvJoin only supplies the Resources. With three owners the label is the
                // circle_owner string followed by " (3)"; with no model or no list the count is 0.
                String circleOwnerGuestSize2 = tvJoin.getResources().getString(R.string.circle_owner) + " (" + ownerListLiveDataSize;

                circleOwnerGuestSize = circleOwnerGuestSize2 + ")";
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<ArrayList<CircleUser>> userListLiveData = null;
                if (model != null) {
                    // read model.userListLiveData
                    userListLiveData = model.getUserListLiveData();
                }
                // LiveData registration under local id 1, matching case 1 of onFieldChange.
                updateLiveDataRegistration(1, userListLiveData);

                ArrayList<CircleUser> ownersLiveDataValue = null;
                if (userListLiveData != null) {
                    // read model.userListLiveData.value
                    ownersLiveDataValue = userListLiveData.getValue();
                }

                int ownerListLiveDataSize2 = 0;
                if (ownersLiveDataValue != null) {
                    // read model.userListLiveData.value.size()
                    ownerListLiveDataSize2 = ownersLiveDataValue.size();
                }

                // A fixed label plus the list size in parentheses: for example, 5 users end the
                // text with " (5)", and a null list value counts as 0.
                String jiashou = "嘉宾 " + " (" + String.valueOf(ownerListLiveDataSize2);

                guestSize = jiashou + ")";
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Circle> circleLiveData = null;
                if (model != null) {
                    // read model.circleLiveData
                    circleLiveData = model.getCircleLiveData();
                }
                // LiveData registration under local id 2, matching case 2 of onFieldChange.
                updateLiveDataRegistration(2, circleLiveData);

                Circle circleLiveDataValue = null;
                if (circleLiveData != null) {
                    // read model.circleLiveData.value
                    circleLiveDataValue = circleLiveData.getValue();
                }
                String fileCountValue = null;
                String memberNumValue = null;
                String goodNumValue = null;
                String topicNumValue = null;
                if (circleLiveDataValue != null) {
                    profile = circleLiveDataValue.getProfile();
                    fileCountValue = circleLiveDataValue.formatFileCount();
                    description = circleLiveDataValue.getDescription();
                    memberNumValue = circleLiveDataValue.formatMemberNum();
                    avatar = circleLiveDataValue.getAvatar();
                    name = circleLiveDataValue.getName();
                    goodNumValue = circleLiveDataValue.formatGoodNum();
                    topicNumValue = circleLiveDataValue.formatTopicNum();
                }

                // String.valueOf turns a null value into the text "null", so while the circle
                // LiveData holds no value the four count texts read "null". Profile, description,
                // name and avatar stay null instead.
                fileCount = String.valueOf(fileCountValue);
                memberNum = String.valueOf(memberNumValue);
                goodNum = String.valueOf(goodNumValue);
                topicNum = String.valueOf(topicNumValue);
            }
        }

        // Both avatar views load the same URL with default_bg as the placeholder, and differ only
        // in the numeric and boolean arguments passed.
        if ((dirtyFlags & 0x1cL) != 0) {
            // imageView binding
            Context avatarContext = this.ivAvatarLeft.getContext();
            ImageViewKt.loadImageUrl(this.ivAvatarLeft, avatar,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarContext, R.drawable.default_bg),
                    false, 4, false, false, false);

            ImageViewKt.loadImageUrl(this.ivAvatarRight, avatar,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatarRight.getContext(), R.drawable.default_bg),
                    false, 0, ViewDataBinding.safeUnbox(Boolean.TRUE), false, false);
            // The pairing is fixed here: ownerCountText shows the good count, memberCountText the
            // file count, goodNumText the topic count and topicNumText the member count. tvTitle
            // shows the description and tvMemberCount the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerCountText, goodNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, fileCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodNumText, topicNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNumText, memberNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberCount, name);
        }
        // Only invalidateAll() sets 0x10. Model and live-data changes never set it, so this block runs once
        // per invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewShapeKt.setCornerBackground(this.layoutList, "#ffffff", 2.0F, 10);

            this.joinButton.setOnClickListener(clickListener);

            ViewPaddingKt.applyStatusBarMargin(this.titleView, ViewDataBinding.safeUnbox(Boolean.TRUE));

            ViewPaddingKt.applyStatusBarMargin(this.scrollView, ViewDataBinding.safeUnbox(Boolean.TRUE));

            ViewShapeKt.setCornerBackground(this.recyclerGuests, "#ffffff", 2.0F, 10);
        }
        // The guest label is written whenever the user list, the model or invalidateAll() changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, guestSize);
        }
        // The owner label is written whenever the owners list, the model or invalidateAll()
        // changed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoin, circleOwnerGuestSize);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CircleNotJoinModel model = this.model;


        // joinButton is the only view given clickListener, and this class creates one forwarder,
        // so sourceId is not checked. With no model set, the click does nothing.
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.checkPurchase();
        }
    }
}
