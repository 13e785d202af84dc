/*
 * Maps each ProductType ordinal to a case number: YEARVIP to 1, COURSEVIP to 2, UNLOCKCIRCLE to 3,
 * RENEWCIRLCE to 4; any constant not listed stays 0, because the array is sized from values().
 */
package app.product.switchmap;

import com.evvomex.net.bean.en.ProductType;

public final class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$com$evvomex$net$bean$en$ProductType = new int[ProductType.values().length];

    static {
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.YEARVIP.ordinal()] = 1;
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.COURSEVIP.ordinal()] = 2;
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.UNLOCKCIRCLE.ordinal()] = 3;
        $SwitchMap$com$evvomex$net$bean$en$ProductType[ProductType.RENEWCIRLCE.ordinal()] = 4;
    }
}
