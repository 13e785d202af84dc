/*
 * Binds one SearchRes to a course row. setSearchRes stores it, sets dirty bit 1 and requests a
 * rebind. executeBindings reads the user name, cover, creation time and author intro, then loads
 * the cover image and sets two text views: a formatted time, and the name joined to the intro.
 * mDirtyFlags is shared between the setters and executeBindings under the instance lock, and
 * invalidateAll from the constructor makes the first pass run even without a result.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.search.SearchRes;
import com.evvomex.search.R;

import app.common.DateFormatter;
import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class SearchCourseBindingImpl extends SearchCourseBinding {

  public static final IncludedLayouts sIncludes = null;
  /**
   * mapBindings fills five slots. The title view is found by its id into slot 4; the root, the
   * cover and the two bound text views fill slots 0 to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  public final RelativeLayout mboundView0;
  public final TextView mboundView2;
  public final TextView mboundView3;

  public long mDirtyFlags = -1L;

  public SearchCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SearchCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the cover ImageView and slot 4 the title view, in the order the base constructor
    // expects.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4]);
    this.coverView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Each bound view's layout tag is cleared after its reference is stored in a field.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 forces the next pass to rebind every view, whatever the current result.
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
    if (BR.searchRes == variableId) {
      setSearchRes((SearchRes) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSearchRes(SearchRes searchRes) {
    this.searchRes = searchRes;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.searchRes);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    synchronized (this) {
      flags = mDirtyFlags;
      // The read and the reset share one lock, so a setSearchRes that arrives later sets its bit
      // again and gets another pass.
      mDirtyFlags = 0;
    }
    Long ctime = null;
    String authorIntro = null;
    String userName = null;
    String cover = null;
    String timeText = null;
    String userAndIntro = null;
    SearchRes searchRes = this.searchRes;

    // With a null searchRes the four fields stay null, but the derived text is still built and
    // every view is rewritten.
    if ((flags & 3) != 0) {
      if (searchRes != null) {
        userName = searchRes.getUserName();
        cover = searchRes.getCover();
        ctime = searchRes.getCtime();
        authorIntro = searchRes.getAuthorIntro();
      }
      // Example: userName "Ann" and authorIntro "Tutor" give "Ann  Tutor", with two spaces. Java
      // string concatenation turns a null part into the text null.
      String userNameWithSpace = userName + "  ";
      timeText = DateFormatter.formatRelativeTime(ctime);
      userAndIntro = userNameWithSpace + authorIntro;
    }
    if ((flags & 3) != 0) {
      ImageView coverView = this.coverView;
      // Passes the cover URL, a default course cover drawable from the view's context, and fixed
      // flag arguments to ImageViewKt.loadImageUrl.
      ImageViewKt.loadImageUrl(coverView, cover,
          AppCompatResources.getDrawable(coverView.getContext(), R.drawable.default_course_cover),
          false, 2, false, false, false);
      // mboundView2 gets the relative time from DateFormatter, and mboundView3 gets the combined
      // name-and-intro line.
      TextViewBindingAdapter.setText(this.mboundView2, timeText);
      TextViewBindingAdapter.setText(this.mboundView3, userAndIntro);
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }
}
