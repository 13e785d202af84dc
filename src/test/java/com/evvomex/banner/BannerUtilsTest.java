/*
 * Checks BannerUtils.getRealPosition, which maps an adapter position to a page index when the
 * banner loops by placing a copy of the last page before the first and a copy of the first after
 * the last.
 */
package com.evvomex.banner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BannerUtilsTest {

    @Test
    public void loopItemsAtBothEndsShowTheOppositeEndsPage() {
        BannerUtils utils = BannerUtils.INSTANCE;
        // 3 pages shown as 5 items: last, 0, 1, 2, first.
        int[] real = new int[5];
        for (int i = 0; i < 5; i++) real[i] = utils.getRealPosition(true, i, 3);
        assertEquals("[2, 0, 1, 2, 0]", java.util.Arrays.toString(real));
        // Without the loop items the position is the page.
        assertEquals(2, utils.getRealPosition(false, 2, 3));
        // A single page has no loop items.
        assertEquals(0, utils.getRealPosition(true, 0, 1));
    }
}
