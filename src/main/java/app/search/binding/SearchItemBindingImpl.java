/*
 * Binds one SearchRes to a search result row. The cover image is loaded from the result's cover
 * URL with the default course cover as placeholder, and the title shows the user name and the
 * author intro. setSearchRes and invalidateAll set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites the views only
 * when one of them is set.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.search.SearchRes;
import com.evvomex.search.R;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class SearchItemBindingImpl extends SearchItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_title gets binding slot 3, which the constructor passes to the superclass. Slots 0 to 2
    // are the root layout, the cover and the title text, found through the layout's binding tags.
    sViewsWithIds.put(R.id.tv_title, 3);
  }
  // views
  public final RelativeLayout layout;
  public final TextView title;

  public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
    );
    this.cover.setTag(null);
    this.layout = (RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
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
      // 0x2 marks a full rebind. executeBindings treats it like a SearchRes change because both
      // bits fall in its 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id is left alone and reported as not set by returning false.
    if (BR.searchRes == variableId) {
      setSearchRes((SearchRes) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  public void setSearchRes(SearchRes SearchRes) {
    this.mSearchRes = SearchRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.searchRes);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and nothing here marks the
    // binding dirty.
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A setSearchRes call that arrives during
    // the view updates therefore sets fresh bits and requests another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/variable declarations
    SearchRes searchRes = mSearchRes;

    String searchResMUserName = null;
    String searchResMCover = null;
    String searchResMUserNameSpaceSearchResMAuthorIntro = null;
    String searchResMAuthorIntro = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null SearchRes the getters are skipped, and the cover URL passed to loadImageUrl
      // stays null.
      if (searchRes != null) {
        searchResMUserName = searchRes.getUserName();
        searchResMCover = searchRes.getCover();
        searchResMAuthorIntro = searchRes.getAuthorIntro();
      }
      // user name and author intro, separated by four spaces
          searchResMUserNameSpaceSearchResMAuthorIntro = (searchResMUserName + "    ") + (searchResMAuthorIntro);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewKt.loadImageUrl(this.cover, searchResMCover, AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.default_course_cover), false, 2, false, false, false);
      TextViewBindingAdapter.setText(this.title, (searchResMUserNameSpaceSearchResMAuthorIntro));
    }
  }
}
