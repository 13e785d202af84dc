/*
 * Binds a HotSpotsListVm to the hot-spot list header. Two ObservableField<String> values, read
 * through getDescData and getImageUrlData, are registered as local fields 0 and 1 and drive the
 * title text and the header image. Each field has its own dirty bit, and the masks in
 * executeBindings let a change to one field rebind only its own view. Status bar padding and the
 * typeface of timeText are set only on a full rebind.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.home.R;
import com.evvomex.home.viewmodel.HotSpotsListVm;

import app.common.binding.ImageViewKt;
import app.common.binding.TextViewKt;
import app.common.binding.ViewPaddingKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;

public class HotSpotsListBindingImpl extends AbstractHotSpotsListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 5 to 9 are views found by id; slots 0 to 4 are tagged.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scroll_view, 5);
    sViewsWithIds.put(R.id.refresh, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.iv_back, 8);
    sViewsWithIds.put(R.id.btn_must_read, 9);
  }

  public final FrameLayout rootLayout;

  public final TextView timeText;

  // dirty bits: 0x1 title, 0x2 background url, 0x4 view model, 0x8 full rebind
  public long mDirtyFlags = -1L;

  public HotSpotsListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public HotSpotsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 covers the two registered observables. In the base class, slot 4 becomes
    // contentContainer, slot 1 backImage and slot 2 titleText.
    super(bindingComponent, root, 2, (android.widget.TextView) bindings[9],
        (android.widget.FrameLayout) bindings[4], (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6],
        (androidx.core.widget.NestedScrollView) bindings[5], (android.widget.TextView) bindings[2]);
    this.contentContainer.setTag(null);
    this.backImage.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText = (android.widget.TextView) bindings[3];
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 maps to bit 0x1 and field id 1 to bit 0x2, matching the order of the
    // updateRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0: {
        return onTitleChanged((ObservableField<String>) object, fieldId);
      }
      case 1: {
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Only BR._all marks the title dirty. Any other property id returns false and
   * schedules no rebind.
   */
  public final boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles local field 1, the field from getImageUrlData; only BR._all sets bit 0x2, which the
   * 0xe mask turns into a reload of the header image.
   */
  public final boolean onSubtitleChanged(ObservableField<String> viewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((HotSpotsListVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(HotSpotsListVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both 0xd and 0xe, so a new view model rereads and re-registers both fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evvomex.home.viewmodel.HotSpotsListVm viewModel = mViewModel;
    ObservableField<String> viewModelTitle = null;
    ObservableField<String> viewModelBackgroundUrl = null;
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelBackgroundUrlGet = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd means title (0x1), view model (0x4) or full rebind (0x8). Worked case: a
        // background-only change leaves dirtyFlags at 0x2, and 0x2 & 0xd is 0, so the title is
        // neither read nor re-registered.
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getDescData();
          }
          // Passing null when the view model or its field is missing drops the listener on the old
          // field.
          updateRegistration(0, viewModelTitle);

          if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
          }
        }
        // 0xe means background (0x2), view model (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModel != null) {
            // read viewModel.backgroundUrl
            viewModelBackgroundUrl = viewModel.getImageUrlData();
          }
          updateRegistration(1, viewModelBackgroundUrl);

          if (viewModelBackgroundUrl != null) {
            // read viewModel.backgroundUrl.get()
            viewModelBackgroundUrlGet = viewModelBackgroundUrl.get();
          }
        }
    }
    // Only 0x8, set by the constructor's invalidateAll or a later invalidateAll call, reaches this
    // block.
    if ((dirtyFlags & 0x8L) != 0) {

        // read ViewPadding.applyStatusBarPadding(contentContainer, true)
        ViewPaddingKt.applyStatusBarPadding(this.contentContainer, ViewDataBinding.safeUnbox(true));
        // read setTypeface(timeText, FontType.YSBTH)
        TextViewKt.setTypeface(this.timeText, FontType.YSBTH);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // default_bg_hotspots is the placeholder handed to loadImageUrl, and a null URL is still
      // passed on.
      android.graphics.drawable.Drawable backgroundPlaceholder = AppCompatResources.getDrawable(this.backImage.getContext(), R.drawable.default_bg_hotspots);
      ImageViewKt.loadImageUrl(this.backImage, viewModelBackgroundUrlGet, backgroundPlaceholder, false, 0, false, false, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The title goes into titleText, which the base class took from slot 2; timeText in slot 3
      // only gets its typeface.
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }
}
