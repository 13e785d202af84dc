/*
 * Binds a circle's avatar and text fields to the member manager header. The model is set through
 * setMemberManagerModel, which marks bit 1 and requests a rebind. executeBindings then reads a
 * plain Circle from the model and writes its avatar, name and two text fields into the views. The
 * Circle is not observed, so changes to it show only after the model is set again or the binding
 * is invalidated.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.TitleView;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.BaseMemberManagerVm;
import com.evvomex.circle.viewmodel.MemberManagerModel;
import com.evvomex.net.bean.circle.Circle;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class MemberManagerBinding extends MemberManagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 hold the title view and the list, which have no binding expressions here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);

        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public final LinearLayout rootLayout;
    public final TextView descriptionText;
    public final TextView profileText;

    /**
     * Bit 1 means a new model and bit 2 a full invalidate; -1 forces the first pass.
     */
    public long dirtyFlags = -1L;

    public MemberManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 passes mask 3, so the whole header is rebound.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The viewModel variable id is routed to setMemberManagerModel and cast to
            // MemberManagerModel; other ids return false.
            setMemberManagerModel((MemberManagerModel) viewModel);
        } else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Circle value = null;
        // The model is read through its BaseMemberManagerVm type, and getCircle returns a Circle
        // directly, with no LiveData to register.
        BaseMemberManagerVm viewModel = memberManagerModel;
        String icon = null;
        if ((dirtyFlags & 3L) != 0)
            if (viewModel != null) {
                value = viewModel.getCircle();
            }
        String description = null;
        String profile = null;
        String count = null;
        if ((dirtyFlags & 3L) != 0) {

            // The local description receives getProfile and goes to profileText, profile receives
            // getDescription and goes to descriptionText, and count receives getName and goes to
            // countText. A null circle clears all three.
            if (value != null) {
                description = value.getProfile();
                icon = value.getAvatar();
                count = value.getName();
                profile = value.getDescription();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // Unlike the user rows, the avatar here uses the square default placeholder, false and
            // 4.
            ImageViewKt.loadImageUrl(this.avatarImage, icon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_bg), false, 4, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, count);
        }
    }

    public MemberManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the title view, slot 1 the avatar, slot 6 the list and slot 2 the count text;
        // the field count is 0.
        super(bindingComponent, root, 0, (TitleView) bindings[5], (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileText = (TextView) bindings[3];
        this.profileText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        // Tags the root so the binding can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMemberManagerModel(MemberManagerModel memberManagerModel) {
        this.memberManagerModel = memberManagerModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under the viewModel id, the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
