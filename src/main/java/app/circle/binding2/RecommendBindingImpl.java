/*
 * Renders a Recommend item: cover image, tag, info text, prices, button word and title, with
 * visibility and colour chosen from the item's values. setRecommend and invalidateAll set dirty
 * bits 1 and 2 and request a rebind. executeBindings takes and clears the flags under the lock and
 * derives every view value when either bit is set, then applies them. A third step runs only on
 * bit 2, so the tag typeface and the cost-price strike-through are applied on full invalidation,
 * not on every setRecommend.
 */
package app.circle.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.config.Recommend;
import com.evvomex.res.R;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import app.common.binding.TextViewKt;
import app.ui.style.FontType;

public class RecommendBindingImpl extends RecommendBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id map, mapBindings finds all nine views through layout tags alone.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final LinearLayout mboundView5;
  @NonNull
  public final TextView mboundView6;
  @NonNull
  public final TextView mboundView7;
  @NonNull
  public final TextView mboundView8;
  /**
   * Starts with every bit set, so changes are reported as pending until the constructor's invalidateAll()
   * narrows the flags to value 2.
   */
  public long mDirtyFlags = -1L;

  public RecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slots 1 and 3 go to the base constructor, and the other seven fill the fields
    // below.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public RecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[3]);

    this.cover.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first bind, which also applies the one-time typeface
    // and strike-through.
    invalidateAll();
  }

  /**
   * @return true if the data binding has pending changes
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localFieldObj, int currentRebindScope) {
    // No observable fields are tracked by this layout.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L << 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Recommend localRecommend = this.mRecommend;
    String info = null;
    // Nonzero when bit 1 or bit 2 is set; this one value decides whether any view value is
    // derived.
    long dirtyRecommend = dirtyFlags & 3L;
    int buttonVisibility;
    int tagVisibility;
    int infoVisibility;
    String buttonWord;
    int infoEmptyVisibility;
    String costPriceString;
    String urlString;
    String tag;
    String priceString;
    String infoString;
    int infoTextColor;
    String title;
    if (dirtyRecommend != 0L) {
      double priceDouble = 0.0;
      double costPriceDouble;
      int infoColor;
      if (localRecommend != null) {
        priceDouble = localRecommend.priceYuan();
        costPriceDouble = localRecommend.costPriceYuan();
        title = localRecommend.getTitle();
        buttonWord = localRecommend.getButtonWord();
        urlString = localRecommend.getPicUrl();
        infoColor = localRecommend.getInfoColor();
        tag = localRecommend.getTag();
        info = localRecommend.getInfo();
      } else {
        // Defaults for a null Recommend: prices 0.0, texts null and infoColor 0, which later
        // selects the grey colour.
        costPriceDouble = 0.0;
        title = null;
        buttonWord = null;
        urlString = null;
        tag = null;
        infoColor = 0;
      }
      // String.valueOf on a double applies no rounding or fixed decimals; for example, 12.5 gives
      // 12.5 and 0.0 gives 0.0.
      String priceValue = String.valueOf(priceDouble);
      costPriceString = String.valueOf(costPriceDouble);
      // Only infoColor 1 selects the highlight colour; any other value, including the 0 used for a
      // null item, gives grey.
      boolean highlightInfo = infoColor == 1;
      infoString = String.valueOf(info);
      // The bits above the variable flags only record which branch each expression took.
      if (dirtyRecommend != 0L) {
        // Bits 256 and 512 record the colour branch. Like 4/8, 16 to 128 and 1024/2048, they are
        // set but never read, since later checks use only masks 3 and 2.
        dirtyFlags |= highlightInfo ? 512L : 256L;
      }
      boolean buttonWordEmpty;
      if (buttonWord != null) {
        buttonWordEmpty = buttonWord.isEmpty();
      } else {
        // A null word counts as not empty, so the button stays visible; only an empty string hides
        // it.
        buttonWordEmpty = false;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= buttonWordEmpty ? 8L : 4L;
      }
      boolean tagEmpty;
      if (tag != null) {
        tagEmpty = tag.isEmpty();
      } else {
        // Same rule for the tag: null keeps it visible and only an empty string hides it.
        tagEmpty = false;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= tagEmpty ? 2048L : 1024L;
      }
      boolean infoEmpty;
      if (info != null) {
        infoEmpty = info.isEmpty();
      } else {
        infoEmpty = false;
      }
      if ((dirtyFlags & 3L) != 0L) {

        if (infoEmpty) {
          dirtyFlags |= 0x20;
          dirtyFlags |= 0x80;
        } else {
          dirtyFlags |= 0x10;
          dirtyFlags |= 0x40;
        }
      }
      // Example: priceYuan() of 12.5 gives a fixed symbol, a space, then 12.5.
      priceString = "\uffe5 " + priceValue;

      // Resolves the colour through the info view's context; highlightInfo picks which colour
      // resource is used.
      infoTextColor = ViewDataBinding.getColorFromResource(this.mboundView3, highlightInfo
          ? R.color.yellow_ff8550
          : R.color.gray_9);
      // 8 is View.GONE and 0 is View.VISIBLE.
      buttonVisibility = buttonWordEmpty ? 8 : 0;
      tagVisibility = tagEmpty ? 8 : 0;
      // Empty info swaps the two views: the info text is hidden and the container in slot 5 is
      // shown; non-empty info does the reverse.
      infoVisibility = infoEmpty ? 8 : 0;
      infoEmptyVisibility = infoEmpty ? 0 : 8;
    } else {
      // These defaults are never applied, because the apply block below uses the same mask that
      // failed here.
      tag = null;
      infoString = null;
      priceString = null;
      urlString = null;
      title = null;
      buttonWord = null;
      costPriceString = null;
      infoEmptyVisibility = 0;
      infoVisibility = 0;
      infoTextColor = 0;
      tagVisibility = 0;
      buttonVisibility = 0;
    }

    if ((3L & dirtyFlags) != 0L) {

      ImageView coverView = this.cover;
      Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), R.drawable.default_bg);
      // default_bg is passed as the placeholder; all remaining options are false or 0.
      ImageViewKt.loadImageUrl(coverView, urlString, placeholder, false, 0, false, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tag);
      this.mboundView2.setVisibility(tagVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoString);
      this.mboundView3.setTextColor(infoTextColor);
      this.mboundView3.setVisibility(infoVisibility);
      this.mboundView5.setVisibility(infoEmptyVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, priceString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, costPriceString);
      this.mboundView8.setVisibility(buttonVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, buttonWord);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    // Only bit 2, set by invalidateAll, reaches here. For example, flags 1 after setRecommend give
    // 1 & 2 = 0, so the typeface and strike-through are skipped.
    if ((dirtyFlags & 2L) != 0L) {

      TextViewKt.setTypeface(this.mboundView2, FontType.YSBTH);
      // safeUnbox of Boolean.TRUE is simply true, so the strike-through is always switched on.
      TextViewKt.setStrikeThrough(this.mboundView7, ViewDataBinding.safeUnbox(Boolean.TRUE));
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.recommend == variableId) {
      this.setRecommend((Recommend) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecommend(@Nullable Recommend Recommend) {
    this.mRecommend = Recommend;
    synchronized (this) {
      // The value is stored in mRecommend before the flag is raised, so the pass that the flag
      // schedules reads the new item.
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.recommend);
    super.requestRebind();
  }
}
