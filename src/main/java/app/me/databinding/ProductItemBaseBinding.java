/*
 * Abstract binding for a product row. It stores the price RelativeLayout, the name and price
 * TextViews, and the Product that a subclass's setProduct assigns. The LinearLayout and unit
 * TextView passed to the constructor are not kept.
 */
package app.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.product.Product;

public abstract class ProductItemBaseBinding extends ViewDataBinding {

  public final RelativeLayout priceLayout;
  public final TextView nameText;
  public final TextView priceText;
  /**
   * Public and non-final, so the subclass's setProduct replaces it and executeBindings reads it.
   */
  public Product product;

  public ProductItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llCoinCount, RelativeLayout priceLayout, TextView tipUnit, TextView nameText, TextView priceText) {
    super(bindingComponent, root, localFieldCount);
    this.priceLayout = priceLayout;
    this.nameText = nameText;
    this.priceText = priceText;
  }
}
