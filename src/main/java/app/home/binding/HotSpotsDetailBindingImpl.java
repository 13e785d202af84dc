/*
 * Binds a HotSpotsDetailVm to the hot-spot detail layout. executeBindings reads the model's spot
 * ObservableField and registers it as local field 0. It writes the spot's cover, title, point and
 * file count and update time into the header, toolbar and title views. When that field later fires
 * with BR._all, onSpotChanged sets bit 0x1 and another pass is scheduled, so replacing the spot
 * refreshes the screen without a new setViewModel. Status bar margin and padding are applied only
 * on a full rebind.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.home.R;
import com.evvomex.home.viewmodel.HotSpotsDetailVm;
import com.evvomex.net.bean.hot.HotSpot;

import app.common.binding.ImageViewKt;
import app.common.binding.ViewPaddingKt;
import com.evvomex.res.BR;
import app.common.DateFormatter;

public class HotSpotsDetailBindingImpl extends AbstractHotSpotsDetailBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 8 to 15 are the views found by id; slots 0 to 7 are tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbar, 8);
    sViewsWithIds.put(R.id.head_container, 9);
    sViewsWithIds.put(R.id.tv_intro, 10);
    sViewsWithIds.put(R.id.temp, 11);
    sViewsWithIds.put(R.id.iv_back, 12);
    sViewsWithIds.put(R.id.iv_share, 13);
    sViewsWithIds.put(R.id.refresh, 14);
    sViewsWithIds.put(R.id.recycler_view, 15);
  }

  public final CoordinatorLayout rootLayout;

  public final TextView headerTitleText;

  public final TextView pointsText;

  public final TextView updateTimeText;

  public final ImageView coverBackgroundImage;

  // dirty bits: 0x1 spot, 0x2 view model, 0x4 full rebind
  public long mDirtyFlags = -1L;

  public HotSpotsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public HotSpotsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observable slot used for viewModel.spot. The base
    // class keeps slot 1 as coverImage, slot 6 as toolbar and slot 7 as titleText.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[8],
        (android.widget.RelativeLayout) bindings[9], (android.widget.ImageView) bindings[12],
        (com.google.android.material.imageview.ShapeableImageView) bindings[1],
        (android.widget.ImageView) bindings[13],
        (androidx.recyclerview.widget.RecyclerView) bindings[15],
        (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14], (android.view.View) bindings[11],
        (androidx.appcompat.widget.Toolbar) bindings[6], (com.evvomex.base.view.expandtext.ExpandTextView) bindings[10],
        (android.widget.TextView) bindings[7]);
    // Binding tags are cleared on the views held by the base class too, because they are bound
    // below.
    this.coverImage.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerTitleText = (android.widget.TextView) bindings[2];
    this.headerTitleText.setTag(null);
    this.pointsText = (android.widget.TextView) bindings[3];
    this.pointsText.setTag(null);
    this.updateTimeText = (android.widget.TextView) bindings[4];
    this.updateTimeText.setTag(null);
    this.coverBackgroundImage = (android.widget.ImageView) bindings[5];
    this.coverBackgroundImage.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the only bit that applies the status bar margin and padding in executeBindings.
      mDirtyFlags = 0x4L;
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
    // Local field 0 is the spot field registered in executeBindings; any other id returns false.
    switch (localFieldId) {
      case 0: {
        return onSpotChanged((ObservableField<HotSpot>) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Only BR._all sets bit 0x1. Other property ids trigger no rebind.
   */
  public final boolean onSpotChanged(ObservableField<HotSpot> viewModelSpot, int fieldId) {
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
    if (BR.viewModel == variableId) {
      setViewModel((HotSpotsDetailVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(HotSpotsDetailVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is inside the 0x7 mask, so a new view model rereads spot and rebinds every
      // spot-driven view, but leaves the status bar insets alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits set by onSpotChanged or setViewModel while this pass runs are kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evvomex.home.viewmodel.HotSpotsDetailVm viewModel = mViewModel;
    ObservableField<HotSpot> viewModelSpot = null;
    com.evvomex.net.bean.hot.HotSpot viewModelSpotGet = null;
    java.lang.String spotGetUtime = null;
    java.lang.String spotGetTitle = null;
    java.lang.String spotGetPointAndFileCountString = null;
    java.lang.String spotGetCoverUrl = null;
    java.lang.String spotGetUtimeFormatDateTime = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.spot
        viewModelSpot = viewModel.getSpot();
      }
      // This runs even when viewModelSpot is null, so the listener on a previous model's field is
      // dropped and that old field no longer marks this binding dirty.
      updateRegistration(0, viewModelSpot);

      if (viewModelSpot != null) {
        // read viewModel.spot.get()
        viewModelSpotGet = viewModelSpot.get();
      }
      // A null view model, field or spot leaves every value null, so the update-time text is built
      // from a null utime plus the fixed suffix.
      if (viewModelSpotGet != null) {
        spotGetUtime = viewModelSpotGet.getUtime();
        spotGetCoverUrl = viewModelSpotGet.getCoverUrl();
        spotGetTitle = viewModelSpotGet.getTitle();
        spotGetPointAndFileCountString = viewModelSpotGet.pointAndFileCountString();
      }

      // read DateFormatter.formatDateTime(viewModel.spot.get().getUtime()) + "更新"
      spotGetUtimeFormatDateTime = DateFormatter.formatDateTime(spotGetUtime) + "更新";
    }
    // Worked case: after invalidateAll the flags hold 0x4, which passes both this test and the 0x7
    // test. A spot change alone gives 0x1, which passes only 0x7, so the insets are not reapplied.
    if ((dirtyFlags & 0x4L) != 0) {

        // read ViewPadding.applyStatusBarMargin(coverImage, true)
        ViewPaddingKt.applyStatusBarMargin(this.coverImage, ViewDataBinding.safeUnbox(true));
        // read ViewPadding.applyStatusBarPadding(toolbar, true)
        ViewPaddingKt.applyStatusBarPadding(this.toolbar, ViewDataBinding.safeUnbox(true));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The cover URL loads into coverImage with the default_course_cover placeholder and into
      // coverBackgroundImage with no placeholder and a sixth argument of true. The spot title goes
      // to both headerTitleText and the toolbar's titleText.
      android.graphics.drawable.Drawable coverPlaceholder = AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.default_course_cover);
      ImageViewKt.loadImageUrl(this.coverImage, spotGetCoverUrl, coverPlaceholder, false, 0, false, false, false);
      TextViewBindingAdapter.setText(this.headerTitleText, spotGetTitle);
      TextViewBindingAdapter.setText(this.pointsText, spotGetPointAndFileCountString);
      TextViewBindingAdapter.setText(this.updateTimeText, spotGetUtimeFormatDateTime);
      ImageViewKt.loadImageUrl(this.coverBackgroundImage, spotGetCoverUrl, null, false, 0, safeUnbox(true), false, false);
      TextViewBindingAdapter.setText(this.titleText, spotGetTitle);
    }
  }
}
