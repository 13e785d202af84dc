/*
 * Binds one SearchRes to a result card. setSearchRes stores it, sets dirty bit 1 and asks for a
 * rebind. executeBindings reads the user, circle, counts, time and avatar, and turns them into
 * text. It loads the avatar image and writes five text views, showing the picture count only when
 * it is above one. mDirtyFlags is shared under the instance lock, and the constructor's
 * invalidateAll makes the first pass run even with no result set.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.search.SearchRes;
import com.evvomex.search.R;

import app.common.DateFormatter;
import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class SearchResultBindingImpl extends SearchResultBinding {

  public static final IncludedLayouts sIncludes = null;
  /**
   * Five layout views are found by their ids into slots 7 to 11 of the twelve slots; the tagged
   * views fill slots 0 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.content_cover, 8);
    sViewsWithIds.put(R.id.iv_cover, 9);
    sViewsWithIds.put(R.id.tv_content, 10);
    sViewsWithIds.put(R.id.ll_bottom, 11);
  }

  public final RelativeLayout mboundView0;
  public final ImageView mboundView2;
  public final TextView mboundView3;
  public final TextView mboundView4;
  public final TextView mboundView5;

  public long mDirtyFlags = -1L;

  public SearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public SearchResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order for the base constructor: slot 8 content cover, 9 cover image, 11 bottom row,
    // 10 content text, 6 time text, 1 picture-count text and 7 title. The base keeps slots 6 and
    // 1.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[8],
        (ImageView) bindings[9],
        (LinearLayout) bindings[11],
        (TextView) bindings[10],
        (TextView) bindings[6],
        (TextView) bindings[1],
        (TextView) bindings[7]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // The bound views' layout tags are cleared once each is held in a field.
    this.timeView.setTag(null);
    this.countView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // The binding is scheduled, not done here, so several setter calls before the next pass lead
    // to one executeBindings.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    synchronized (this) {
      flags = mDirtyFlags;
      // Reading and resetting share one lock, so a setSearchRes that runs later sets its bit again
      // and triggers another pass.
      mDirtyFlags = 0;
    }
    String userName = null;
    String circleName = null;
    Integer starCount = null;
    Long ctime = null;
    Integer picCount = null;
    Integer discussCount = null;
    String avatarUrl = null;
    String userAndCircle = null;
    String starCountText = null;
    String timeText = null;
    String picCountText = null;
    String discussCountText = null;
    int picCountVisibility = View.VISIBLE;
    SearchRes searchRes = this.searchRes;

    if ((flags & 3) != 0) {
      // With a null searchRes every field stays null, but the derived text is still built and all
      // views are rewritten.
      if (searchRes != null) {
        userName = searchRes.getUserName();
        circleName = searchRes.getCircleName();
        starCount = searchRes.getStarCount();
        ctime = searchRes.getCtime();
        picCount = searchRes.getPicCount();
        discussCount = searchRes.getDiscussCount();
        avatarUrl = searchRes.getAvatarUrl();
      }
      String userNameWithSpace = userName + "  ";
      // safeUnbox turns a null Integer into 0, so a missing count shows "0" instead of throwing on
      // unboxing.
      int starCountValue = ViewDataBinding.safeUnbox(starCount);
      timeText = DateFormatter.formatRelativeTime(ctime);
      int picCountValue = ViewDataBinding.safeUnbox(picCount);
      int discussCountValue = ViewDataBinding.safeUnbox(discussCount);
      // Example: userName "Ann" and circleName "Photo" give "Ann  Photo". A null part becomes the
      // text null through string concatenation.
      userAndCircle = userNameWithSpace + circleName;
      starCountText = String.valueOf(starCountValue);
      // Example: picCount 3 gives the text "3" and a visible count view; picCount 1 gives "1" and
      // null gives "0", both with the view GONE.
      boolean multiplePics = picCountValue > 1;
      picCountText = String.valueOf(picCountValue);
      discussCountText = String.valueOf(discussCountValue);
      // record which visibility branch the picture count took
      flags |= multiplePics ? 8L : 4L;
      picCountVisibility = multiplePics ? View.VISIBLE : View.GONE;
    }
    if ((flags & 3) != 0) {
      ImageView avatarView = this.mboundView2;
      // Passes the avatar URL, a default head drawable, true from safeUnbox(Boolean.TRUE) and
      // fixed arguments to ImageViewKt.loadImageUrl.
      ImageViewKt.loadImageUrl(avatarView, avatarUrl,
          AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.default_head),
          ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
      // mboundView3 shows the user-and-circle line, mboundView4 the star count and mboundView5 the
      // discussion count.
      TextViewBindingAdapter.setText(this.mboundView3, userAndCircle);
      TextViewBindingAdapter.setText(this.mboundView4, starCountText);
      TextViewBindingAdapter.setText(this.mboundView5, discussCountText);
      TextViewBindingAdapter.setText(this.timeView, timeText);
      // The count text is set even when the view is GONE, so it is already current if a later pass
      // makes the view visible.
      this.countView.setVisibility(picCountVisibility);
      TextViewBindingAdapter.setText(this.countView, picCountText);
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    // No observed fields are registered, so returning false never causes a rebind.
    return false;
  }
}
