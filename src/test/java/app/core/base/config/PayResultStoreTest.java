/*
 * Checks that PayResultStore keeps a list of pending payment-result queries. clear with an order
 * number removes only that order's entry, while clear with no argument empties the store, so load
 * then returns null.
 */
package app.core.base.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import app.common.AppHolder;
import com.evvomex.net.bean.req.PayResultReq;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultStoreTest {

    @Test
    public void payResultQueryIsDroppedByOrderNumberOnly() {
        AppHolder.Companion.getInstance().setApplication(RuntimeEnvironment.getApplication());
        PayResultStore store = PayResultStore.INSTANCE;
        store.clear();
        // The two entries differ in amount and order number, and removing "A1" must leave "B2" as
        // the only entry.
        store.save(new PayResultReq(10.0, "", "A1", null));
        store.save(new PayResultReq(20.0, "", "B2", null));
        store.clear("A1");
        assertEquals(1, store.load().getPayResultReqList().size());
        assertEquals("B2", store.load().getPayResultReqList().get(0).getOrderNo());
        store.clear();
        assertNull(store.load());
    }
}
