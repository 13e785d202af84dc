/*
 * Lookup tables indexed by enum ordinal that turn constants into case numbers: COURSEVIP 1,
 * UNLOCKCIRCLE 2, YEARVIP 3, RENEWCIRLCE 4, and CIRCLE 1, COLLEGE 2, VIP 3. Unlisted constants
 * keep the array default of 0. This ProductType numbering differs from ProductTypeSwitchMap's, so
 * the two tables' numbers are not interchangeable.
 */
package app.product.mapping;

import com.evvomex.net.bean.en.OrderSourceType;
import com.evvomex.net.bean.en.ProductType;

public final class ProductAndOrderSwitchMap {
    public static final int[] $SwitchMap$com$evvomex$net$bean$en$ProductType = new int[ProductType.values().length];
    public static final int[] $SwitchMap$com$evvomex$net$bean$en$OrderSourceType;

    static {
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.COURSEVIP.ordinal()] = 1;
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.UNLOCKCIRCLE.ordinal()] = 2;
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.YEARVIP.ordinal()] = 3;
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.RENEWCIRLCE.ordinal()] = 4;
        $SwitchMap$com$evvomex$net$bean$en$OrderSourceType = new int[OrderSourceType.values().length];
        $SwitchMap$com$evvomex$net$bean$en$OrderSourceType[OrderSourceType.CIRCLE.ordinal()] = 1;
        $SwitchMap$com$evvomex$net$bean$en$OrderSourceType[OrderSourceType.COLLEGE.ordinal()] = 2;
        $SwitchMap$com$evvomex$net$bean$en$OrderSourceType[OrderSourceType.VIP.ordinal()] = 3;
    }
}
