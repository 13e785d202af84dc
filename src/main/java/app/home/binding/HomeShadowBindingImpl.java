/*
 * Binds the hotspot card so that a tap on its frame layout reaches the view model. The constructor
 * builds one PositionClickListener with this object as its callback, invalidateAll() marks 0x2,
 * and the next executeBindings() pass installs that listener on frameLayout. A click then runs
 * onItemClick(), which calls trackHotSpotMore() on whatever view model is set at that moment. If
 * no view model is set, the click does nothing.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.ShadowLayout;
import com.evvomex.home.R;
import com.evvomex.home.viewmodel.HomeModel;

import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;

public class HomeShadowBindingImpl extends HomeShadowBinding implements PositionClickListener.OnItemClickCallback {

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * Created once in the constructor with this object as its OnItemClickCallback and 1 as its id.
     * Every pass that sees 0x2 reinstalls this same instance.
     */
    public final android.view.View.OnClickListener onClickListener;


    public HomeShadowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array has four slots, indices 0 to 3: the root layout, the frame layout, the shadow
        // layout and the recycler.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }
    public HomeShadowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // There are zero local fields, so nothing is observed and onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (ShadowLayout) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The superclass constructor assigned frameLayout from bindings[1].
        this.frameLayout.setTag(null);
        setRootTag(root);
        // The listener is assigned before invalidateAll(), so the pass it schedules always
        // installs a non-null listener.
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x2 is the only bit executeBindings() tests. It installs the click listener once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
         if (BR.viewModel == variableId) {
            setViewModel((HomeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1, which executeBindings() never tests, so nothing is rebound. onClick reads viewModel at click
     * time instead.
     */
    @Override
    public void setViewModel(HomeModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel() call made during the pass sets
        // bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.frameLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId,android.view.View callbackArg_0) {
        // Reading the field once keeps the null check and the call on the same reference. The
        // sourceId and view arguments are not used.
        HomeModel viewModelTrackHotSpotMore = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModelTrackHotSpotMore) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelTrackHotSpotMore.trackHotSpotMore();
        }
    }

    static {
        // Initialize Views IDs
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 3 match the ShadowLayout and RecyclerView casts in the constructor.
        viewsWithIds.put(R.id.shadow_hotspot, 2);
        viewsWithIds.put(R.id.recycler_view_hot, 3);
    }

}
