/*
 * Binds one Product to a row, writing its name and a price label. setProduct stores the product,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the bits under the instance lock and refreshes both texts when either bit is set.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.me.R;
import com.evvomex.net.bean.product.Product;

import com.evvomex.res.BR;

public class ProductItemBinding extends ProductItemBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    // The ids fill slots 3 and 4 of the 5-entry bindings array; slots 0 to 2 come from the
    // layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_coin_count, 3);
    sViewsWithIds.put(R.id.tip_unit, 4);
  }

  // fields
  public long mDirtyFlags = -1L;

  public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ProductItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, so priceLayout is the row itself; slots 1 and 2 are the name and price
    // TextViews.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
    this.priceLayout.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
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
    if (BR.product == variableId) {
      setProduct((Product) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(Product product) {
    this.product = product;
    synchronized (this) {
      // Bit 0x1 lies inside mask 3, so the next pass rewrites both texts.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String productName = null;
    String productPriceYuan = null;
    String javaLangStringProductPriceYuan = null;

    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Product product = this.product;
    // Mask 3 is either bit, so a new product and a full invalidation take the same path.
    if ((dirtyFlags & 3) != 0) {
      if (product != null) {
        productName = product.getName();
        productPriceYuan = product.priceYuan();
      }
      // The label is a fixed prefix followed by priceYuan, so priceYuan "12.50" yields the prefix
      // then "12.50".
      javaLangStringProductPriceYuan = "\u00a5 " + productPriceYuan;
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.nameText, productName);
      TextViewBindingAdapter.setText(this.priceText, javaLangStringProductPriceYuan);
    }
  }
}
