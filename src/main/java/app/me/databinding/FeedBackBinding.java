/*
 * Binds the feedback form. The view model's feedback text flows into the EditText and a length
 * counter, edits flow back into the view model through an inverse listener, and the submit view
 * calls the view model's submitFeedback. Two dirty bits coordinate this: 0x1 marks a new or
 * changed vm, and 0x2 marks a full invalidation that also wires the text watcher and click
 * listener. setVm, invalidateAll and the inverse listener set bits under the instance lock and
 * request a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * they cover.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import app.ui.click2.ViewClickListener;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.FeedBackVm;

public class FeedBackBinding extends FeedBackBaseBinding implements ViewClickListener.ClickAction {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views that have no binding expression to slots 4 to 9 of the 10-entry bindings
   * array. mapBindings fills slots 0 to 3 from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_group, 4);
    sViewsWithIds.put(R.id.radio_use, 5);
    sViewsWithIds.put(R.id.radio_suggest, 6);
    sViewsWithIds.put(R.id.radio_other, 7);
    sViewsWithIds.put(R.id.tv_wx, 8);
    sViewsWithIds.put(R.id.tv_email, 9);
  }

  public final TextView mboundView2;
  public final View.OnClickListener mCallback7;
  public final LinearLayout mboundView0;
  public final TextView submitFeedback;
  // fields
  public long mDirtyFlags = -1L;

  public FeedBackBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FeedBackBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the layout: slot 1 is the EditText, slot 4 the RadioGroup, slots 5 to 7
    // the RadioButtons, and slots 8 and 9 the last two TextViews.
    super(bindingComponent, root, 0, (EditText) bindings[1], (RadioGroup) bindings[4],
        (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioButton) bindings[5],
        (TextView) bindings[9], (TextView) bindings[8]);
    // Clears the binding tags left on the bound views; the root gets its own tag through
    // setRootTag.
    this.etFeedback.setTag(null);
    // initialize mboundView0
    this.mboundView0 = ((LinearLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((TextView) bindings[2]);
    this.mboundView2.setTag(null);
    this.submitFeedback = ((TextView) bindings[3]);
    this.submitFeedback.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new ViewClickListener(this, 1);
    // Runs once the views and mCallback7 exist, so the first executeBindings both fills the texts
    // and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 0x2 already falls inside the 0x3 text mask, so a
      // pending 0x1 is still covered.
      mDirtyFlags = 2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts only BR.vm; any other id returns false without touching state.
    if (BR.vm == variableId) {
      setVm((FeedBackVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(FeedBackVm vm) {
    this.vm = vm;
    synchronized (this) {
      // Bit 0x1 refreshes only the text and the counter; the watcher and click listener from the
      // full pass stay in place.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no field change is ever
    // handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String feedbackContentVmFeedbackContent = null;
    String javaLangStringVmFeedbackContentLengthJavaLangStr3000 = null;

    // Snapshot and clear happen under the lock, so bits set by another thread after this point
    // trigger a later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedBackVm vm = this.vm;

    if ((dirtyFlags & 3L) != 0) {

      if (vm != null) {
        // read vm.feedbackContent
        feedbackContentVmFeedbackContent = vm.getFeedbackContent();
      }

      // For content "hello" the counter reads "5/3000"; a null vm or null content gives "0/3000".
      javaLangStringVmFeedbackContentLengthJavaLangStr3000 =
          (feedbackContentVmFeedbackContent != null ? feedbackContentVmFeedbackContent.length()
              : 0) + "/3000";
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.etFeedback, feedbackContentVmFeedbackContent);
      TextViewBindingAdapter.setText(this.mboundView2,
          javaLangStringVmFeedbackContentLengthJavaLangStr3000);
    }
    // Only a full invalidation sets bit 0x2, so the watcher and click listener are attached once,
    // not on every edit.
    if ((dirtyFlags & 2L) != 0) {
      TextViewBindingAdapter
          .setTextWatcher(this.etFeedback, null, null, null, etFeedbackandroidTextAttrChanged);
      this.submitFeedback.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void onAction(int id, View v) {
    FeedBackVm vm = this.vm;
    if (vm != null) {
      vm.submitFeedback();
    }
  }

  /**
   * etFeedback androidTextAttrChanged method.
   */
  public InverseBindingListener etFeedbackandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.feedbackContent
      String vmFeedbackContent = null;
      // Nothing here observes vm. The counter is recomputed on setVm, invalidateAll or a text edit.
      vmFeedbackContent = TextViewBindingAdapter.getTextString(etFeedback);
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm
      FeedBackVm vm = FeedBackBinding.this.vm;

      // The typed text is stored in vm and bit 0x1 is set, so the next pass rewrites the EditText
      // and the counter from the stored value. With no vm the edit never reaches a model.
      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {

        vm.setFeedbackContent(((String) (vmFeedbackContent)));
        synchronized (FeedBackBinding.this) {
          mDirtyFlags |= 1L;
        }
        FeedBackBinding.this.requestRebind();
      }
    }
  };

  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
