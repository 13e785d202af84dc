/*
 * Maps each ProductType ordinal to a case number: YEARVIP 1, COURSEVIP 2, UNLOCKCIRCLE 3,
 * RENEWCIRLCE 4; any other constant reads 0.
 */
package app.product.mapping;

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
