/*
 * Binds a StartActivityVm to the start screen's ad layout. It sets the ad image scale type, the
 * toast text on actionText, and skipButton's text and visibility from the screen ad's action name
 * and action. It observes the screen ad LiveData in local slot 0 and the toast message
 * ObservableField in slot 1. Changes to these, and setViewModel, set dirty bits; executeBindings
 * then takes and clears the bits and updates only the views whose mask matches. Clicks on both
 * text views come back through ViewClickListener into handleClick, which forwards them to the view
 * model.
 */
package app.start.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.drarelia.android.R;
import com.evvomex.net.bean.config.ScreenAd;
import com.evvomex.study.viewmodel.StartActivityVm;

import app.common.binding.ViewPaddingKt;
import app.common.ScreenUtils;
import app.start.click.ViewClickListener;
import androidx.lifecycle.MutableLiveData;

public class StartAdBindingImpl extends StartBinding implements ViewClickListener.ClickCallback  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ad_root gets slot 4 and is passed to the superclass as the RelativeLayout. Slots 0 to 3 are
    // the root FrameLayout, the ad image, actionText and skipButton.
    sViewsWithIds.put(R.id.ad_root, 4);
  }
  // views
  public final android.widget.FrameLayout adRoot;
  public final android.widget.TextView skipButton;
  // listeners
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback2;

  public StartAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public StartAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.actionText.setTag(null);
    this.adImage.setTag(null);
    this.adRoot = (android.widget.FrameLayout) bindings[0];
    this.adRoot.setTag(null);
    this.skipButton = (android.widget.TextView) bindings[3];
    this.skipButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 2);
    mCallback2 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit. It alone triggers the one-time work in executeBindings, and it
      // lies in both the 0xd and 0xe masks, so every view is refreshed.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 38 is accepted; setViewModel passes the same id to notifyPropertyChanged.
    if (38 == variableId) {
      setViewModel((StartActivityVm) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  @Override
  public void setViewModel(StartActivityVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both the 0xd and 0xe masks, so both observed sources are fetched again from
      // the new model and re-registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These slot numbers match the registration calls in executeBindings: 0 for the ad LiveData
    // and 1 for the toast message field.
    switch (localFieldId) {
      case 0: {
        return onAdChanged((MutableLiveData<ScreenAd>) object, fieldId);
      }
      case 1: {
        return onTitleChanged((ObservableField<String>) object, fieldId);
      }
    }
    return false;
  }
  public final boolean onAdChanged(MutableLiveData<ScreenAd> mViewModelAd, int fieldId) {
    switch (fieldId) {
      // Setting 0x1 falls only in the 0xd mask, so only skipButton is refreshed.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      // Setting 0x2 falls only in the 0xe mask, so only actionText's text is rewritten.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  // 1: actionText clicked, 2: skipButton clicked
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // The view model is read into a local and null-checked, so a click before setViewModel
        // does nothing.
        StartActivityVm viewModel = mViewModel;
        if ((viewModel) != (null)) {
          viewModel.onSkipAdClicked();
        }
        break;
      }
      case 2: {
        StartActivityVm viewModel = mViewModel;
        if ((viewModel) != (null)) {
          viewModel.onScreenAdClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/variable declarations
    android.widget.ImageView.ScaleType adImageAndroidWidgetImageViewScaleTypeBeApp = null;
    ScreenAd viewModelAd = null;
    StartActivityVm viewModel = mViewModel;
    String viewModelAdActionName = null;
    boolean viewModelAdActionNameNotEmpty = false;
    boolean viewModelAdActionNotEmpty = false;
    int skipButtonVisibility = 0;
    String viewModelToastMessageGet = null;

    // The tablet check runs only on a full rebind, because it is not an observed value. Tablets
    // get FIT_CENTER and other devices get CENTER_CROP.
    if ((dirtyFlags & 0x8L) != 0) {
      boolean fitCenter = ScreenUtils.INSTANCE.isTablet();
      if ((dirtyFlags & 0x8L) != 0) {
        if (fitCenter) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      adImageAndroidWidgetImageViewScaleTypeBeApp = fitCenter ? android.widget.ImageView.ScaleType.FIT_CENTER : android.widget.ImageView.ScaleType.CENTER_CROP;
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd covers a changed ad, a new view model or a full rebind. Each of these
        // re-registers slot 0 with the current LiveData and recomputes the action name.
        if ((dirtyFlags & 0xdL) != 0) {
          LiveData<ScreenAd> viewModelAdData = null;
          if ((viewModel) != (null)) {
            viewModelAdData = viewModel.getScreenAdData();
          }
          updateLiveDataRegistration(0, viewModelAdData);

          if ((viewModelAdData) != (null)) {
            viewModelAd = viewModelAdData.getValue();
          }
          if ((viewModelAd) != (null)) {
            viewModelAdActionName = viewModelAd.getActionName();
          }
          // A null or zero-length action name counts as empty. The result sets bit 0x80 when the
          // name is non-empty and 0x40 when it is empty.
          viewModelAdActionNameNotEmpty = (viewModelAdActionName != null ? viewModelAdActionName.length() : 0) > 0;
          if ((dirtyFlags & 0xdL) != 0) {
            if (viewModelAdActionNameNotEmpty) {
              dirtyFlags |= 0x80L;
            } else {
              dirtyFlags |= 0x40L;
            }
          }
        }

        // Mask 0xe covers a changed toast message, a new view model or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
          ObservableField<String> viewModelToastMessage = null;
          if ((viewModel) != (null)) {
            viewModelToastMessage = viewModel.getToastMessage();
          }
          updateRegistration(1, viewModelToastMessage);

          if ((viewModelToastMessage) != (null)) {
            viewModelToastMessageGet = viewModelToastMessage.get();
          }
        }
    }
    // the ad action is only read when the action name is not empty
    if ((dirtyFlags & 0x80L) != 0) {
      String viewModelAdAction = null;
      if ((viewModelAd) != (null)) {
        viewModelAdAction = viewModelAd.getAction();
      }
      viewModelAdActionNotEmpty = (viewModelAdAction != null ? viewModelAdAction.length() : 0) > 0;
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // skipButton is shown only when both the action name and the action are non-empty. With name
      // "Open" and an empty action it gets 8 (GONE); with name "Open" and action "x" it gets 0
      // (VISIBLE).
      boolean skipButtonShown = viewModelAdActionNameNotEmpty ? viewModelAdActionNotEmpty : false;
      if ((dirtyFlags & 0xdL) != 0) {
        if (skipButtonShown) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      skipButtonVisibility = skipButtonShown ? 0 : 8;
    }
    // The status bar margin, scale type and both click listeners are set only on a full rebind,
    // since none of them depend on observed data.
    if ((dirtyFlags & 0x8L) != 0) {

        ViewPaddingKt.applyStatusBarMargin(this.actionText, ViewDataBinding.safeUnbox(Boolean.TRUE));
      this.actionText.setOnClickListener(mCallback2);

      this.adImage.setScaleType(adImageAndroidWidgetImageViewScaleTypeBeApp);
      this.skipButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.actionText, viewModelToastMessageGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.skipButton.setVisibility(skipButtonVisibility);
      // The label is set even while the button is hidden. Without an ad, the action name stays
      // null.
      TextViewBindingAdapter.setText(this.skipButton, viewModelAdActionName);
    }
  }
}
