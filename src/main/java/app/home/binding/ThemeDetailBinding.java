/*
 * Binds the theme detail screen to a ThemeVm and keeps it in step with the theme LiveData.
 * setViewModel() marks 0x2, and onChangeLiveData() marks 0x1 when slot 0's LiveData reports
 * BR._all. Any of these bits, or 0x4 from invalidateAll(), makes executeBindings() re-read the
 * current theme and register its LiveData in slot 0. That pass also loads three images and sets
 * the title, the description and the mode group's visibility. Only a 0x4 pass also applies
 * status-bar margins to the color group and the toolbar. Each pass copies and clears the flags
 * under the instance lock before doing any work.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.base.web.NestedScrollWebView;
import com.evvomex.base.view.ShadowLinear;
import com.evvomex.home.R;
import com.evvomex.home.viewmodel.ThemeVm;
import com.evvomex.net.bean.home.Theme;

import app.common.binding.ImageViewKt;
import app.common.binding.ViewPaddingKt;
import com.evvomex.res.BR;

public class ThemeDetailBinding extends AbstractThemeBinding {

    /**
     * Bits are 0x1 for a theme LiveData change, 0x2 for a new view model and 0x4 for a full rebind
     * from invalidateAll(). The starting value of -1 is replaced by the constructor's call to invalidateAll() before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText2;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;



    public ThemeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 24 slots cover indices 0 to 23, and index 23 is the highest one the id table uses.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, includes, viewsWithIds));
    }
    public ThemeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // There is one local field. Slot 0 is the theme LiveData, which onFieldChange() handles.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[9]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[10]
                , (ImageView) bindings[6]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[22]
                , (RadioGroup) bindings[4]
                , (RadioGroup) bindings[8]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[23]
                , (RecyclerView) bindings[21]
                , (SmartRefreshLayout) bindings[19]
                , (RelativeLayout) bindings[16]
                , (ShadowLinear) bindings[12]
                , (View) bindings[11]
                , (RelativeLayout) bindings[13]
                , (Toolbar) bindings[5]
                , (TextView) bindings[7]
                , (NestedScrollWebView) bindings[20]
        );
        // The three image views are declared in the superclass and rebound on every 0x7 pass.
        // Their layout binding tags are cleared like those of the other views this class updates.
        this.lightThemeImage.setTag(null);
        this.darkThemeImage.setTag(null);
        this.autoThemeImage.setTag(null);
        // Slot 0 is the root view.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Slot 3 receives the theme description in executeBindings().
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.modeGroup.setTag(null);
        this.colorGroup.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. 0x4 alone passes both the 0x7 and the 0x4 checks in executeBindings(), so
     * the next pass redoes the data bindings and the one-time status-bar setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as every writer of the flags, so a bit set on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
         // Only BR.viewModel is recognized. The cast throws ClassCastException if the value is not
         // a ThemeVm.
         if (BR.viewModel == variableId) {
            setViewModel((ThemeVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ThemeVm themeViewModel) {
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads the theme LiveData from the
            // new model and moves slot 0's registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other id returns false and schedules
                // nothing.
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<Theme>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<Theme> LiveData, int fieldId) {
        // Only BR._all marks 0x1. Returning true makes ViewDataBinding schedule a rebind, and
        // returning false ignores the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits that onChangeLiveData() or setViewModel() set while this pass runs land in the
            // zeroed field and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeVm viewModel = themeViewModel;
        String themeTopImg=null;

        String themeThumbImg=null;
        String themeName = null;
        String themeDescribe = null ;
        // These defaults stand when the view model, its LiveData or the LiveData's value is null.
        // The texts and image URLs stay null, and showMenu stays false, so modeGroup becomes GONE.
        boolean showMenu = false;
        int ShowMenu = 0;

        if ((dirtyFlags & 0x7L) != 0) {


             // A null view model gives a null LiveData, and registering null in slot 0 drops any
             // earlier observer.
             LiveData<Theme> themeLive=viewModel!=null?viewModel.getThemeLive():null;

            // Slot 0 here must match case 0 in onFieldChange(), or LiveData changes will not mark 0x1.
            updateLiveDataRegistration(0, themeLive);

             Theme theme =themeLive!=null? themeLive.getValue():null;
            if(theme!=null){
              themeTopImg =theme.getTopImg();
              showMenu = theme.showMenu();
              themeThumbImg = theme.getThumbImg();
              themeName = theme.getName();
             themeDescribe = theme.getDescription();
            }

          if ((dirtyFlags & 0x7L) != 0) {
              if (showMenu) {
                  dirtyFlags |= 0x10L;
              } else {
                  dirtyFlags |= 0x8L;
              }
          }
          // For example, showMenu() returning true gives View.VISIBLE (0), while false or no theme
          // gives View.GONE (8).
          ShowMenu = showMenu ? View.VISIBLE : View.GONE;
      }

        if ((dirtyFlags & 0x7L) != 0) {
            // lightThemeImage and autoThemeImage both show the thumbnail, with the default_bg
            // placeholder and 4 as the fifth argument. darkThemeImage shows the top image, with
            // the default_chief_head placeholder and 0 in that position.
            ImageViewKt.loadImageUrl(this.lightThemeImage, themeThumbImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lightThemeImage.getContext(), R.drawable.default_bg), false,  4, false, false, false);
            ImageViewKt.loadImageUrl(this.darkThemeImage, themeTopImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.darkThemeImage.getContext(), R.drawable.default_chief_head), false, 0, false, false, false);
            ImageViewKt.loadImageUrl(this.autoThemeImage, themeThumbImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.autoThemeImage.getContext(), R.drawable.default_bg), false, 4, false, false, false);

            // titleText2 receives the description, and titleText, below, receives the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, themeDescribe);
            this.modeGroup.setVisibility(ShowMenu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, themeName);
        }

        // Only invalidateAll() sets 0x4, so the margins are applied on the first pass and after
        // each later invalidateAll() call. Theme or view-model changes do not reapply them.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewPaddingKt.applyStatusBarMargin(this.colorGroup, ViewDataBinding.safeUnbox(true));
            ViewPaddingKt.applyStatusBarMargin(this.toolbar, ViewDataBinding.safeUnbox(true));
        }
    }

    static {
        // Initialize Views IDs
         viewsWithIds = new SparseIntArray();
        // These ids fill slots 9 to 23 of the 24-slot array. Each index must match the cast at the
        // same index in the constructor.
        viewsWithIds.put(R.id.appbar, 9);
        viewsWithIds.put(R.id.iv_cover_head_black, 10);
        viewsWithIds.put(R.id.temp_height, 11);
        viewsWithIds.put(R.id.shadow, 12);
        viewsWithIds.put(R.id.theme_info, 13);
        viewsWithIds.put(R.id.radio_content, 14);
        viewsWithIds.put(R.id.radio_info, 15);
        viewsWithIds.put(R.id.rl_title, 16);
        viewsWithIds.put(R.id.iv_back, 17);
        viewsWithIds.put(R.id.btn_search, 18);
        viewsWithIds.put(R.id.refresh, 19);
        viewsWithIds.put(R.id.web_view, 20);
        viewsWithIds.put(R.id.recycler_view, 21);
        viewsWithIds.put(R.id.radio_content_title, 22);
        viewsWithIds.put(R.id.radio_info_title, 23);
    }

}
