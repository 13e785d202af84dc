/*
 * Makes real calls through ApiManager against one MockWebServer. Retrofit decodes each reply into
 * BaseResponse, values set with putHeader arrive as query parameters, and reply codes 904 and 901
 * post login-expired and account-banned events on the default EventBus. It also checks the enum
 * wire codes of the shared Moshi instance, and which StateData values CzyLiveData passes to its
 * success and complete callbacks.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.net.api.CategoryApi;
import com.evvomex.net.base.BaseResponse;
import com.evvomex.net.base.livedata.CzyLiveData;
import com.evvomex.net.base.livedata.StateData;
import com.evvomex.net.base.livedata.Status;
import com.evvomex.net.bean.college.Category;
import com.evvomex.net.bean.en.ProductType;
import com.evvomex.net.exception.ApiException;
import com.squareup.moshi.JsonAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.renvotor.AccountBannedEvent;
import net.renvotor.LoginExpiredEvent;
import net.valnelor.MoshiHolder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The network layer as the ViewModels use it: ApiManager's Retrofit, its interceptors and the Moshi setup.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiManagerTest {

    // ApiManager builds Retrofit once per process with the base URL of that moment, so one server serves every test.
    private static MockWebServer server;

    @Before
    public void pointApiManagerAtServer() throws Exception {
        // The null check makes setup run once per JVM. The static server is never shut down, so
        // every later test still reaches it.
        if (server == null) {
            server = new MockWebServer();
            server.start();
            ApiManager.Companion.getInstance().setBaseUrl(server.url("/").toString());
            // From here on every request carries apptype=6, which the first test finds in the
            // query string.
            ApiManager.Companion.getInstance().putHeader("apptype", "6");
        }
    }

    /**
     * Queues one reply and makes one categoryList call, so each call uses exactly the body it was
     * given.
     */
    private static BaseResponse<List<Category>> categoryList(String body) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(body));
        CategoryApi api = ApiManager.Companion.create(CategoryApi.class);
        // runBlocking lets a plain JUnit thread call the suspend API and wait for it. Seen from
        // Java, a suspend function takes the continuation as its last argument, so the lambda
        // passes it straight through.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.categoryList(cont));
    }

    @Test
    public void callThroughApiManagerReturnsDecodedBean() throws Exception {
        BaseResponse<List<Category>> response =
                categoryList("{\"code\":200,\"msg\":\"\",\"data\":[{\"id\":\"3\",\"catename\":\"Math\"}]}");

        assertTrue(response.isSuccess());
        assertEquals("Math", response.getData().get(0).getCatename());
        // A 200 reply carries its data and no error object.
        assertNull(response.getErr());
        RecordedRequest request = server.takeRequest();
        // takeRequest returns the request this call sent, so its path and query can be checked
        // afterwards.
        assertEquals("/coursecategory/list", request.getRequestUrl().encodedPath());
        assertEquals("6", request.getRequestUrl().queryParameter("apptype"));
    }

    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(LoginExpiredEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void on(AccountBannedEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void responseCodesPostLoginExpiredAndAccountBanned() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The 904 reply still comes back as a response with its code rather than as a thrown
            // error. The three calls run one after another, so the events arrive as 904 and then
            // 901, and code 500 posts nothing, leaving two.
            BaseResponse<List<Category>> expired = categoryList("{\"code\":904,\"msg\":\"expired\"}");
            categoryList("{\"code\":901,\"msg\":\"banned\"}");
            categoryList("{\"code\":500,\"msg\":\"other\"}");

            assertEquals(904, expired.getCode());
            assertEquals(2, events.seen.size());
            assertTrue(events.seen.get(0) instanceof LoginExpiredEvent);
            assertTrue(events.seen.get(1) instanceof AccountBannedEvent);
        } finally {
            // Unregistered in finally so that a failed assertion does not leave a subscriber on
            // the shared default bus.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void enumAdapterMapsWireCodes() throws Exception {
        JsonAdapter<ProductType> adapter = MoshiHolder.Companion.getInstance().getMoshi().adapter(ProductType.class);

        // The wire values are numbers: 4 reads as COURSEVIP, 2 as DEFAULT, and RECHARGE writes as
        // 5.
        assertEquals(ProductType.COURSEVIP, adapter.fromJson("4"));
        assertEquals(ProductType.DEFAULT, adapter.fromJson("2"));
        assertEquals("5", adapter.toJson(ProductType.RECHARGE));
    }

    @Test
    public void czyLiveDataGivesSuccessDataAndCompletesOnEveryEnd() {
        // The array lets the owner lambda return a registry created after the lambda, since the
        // registry's constructor needs the owner.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // RESUMED makes the owner active, so LiveData delivers each value to its observers as soon
        // as it is set.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        List<String> events = new ArrayList<>();
        CzyLiveData<String> liveData = new CzyLiveData<>();
        // success receives only SUCCESS states together with their data, while complete fires on
        // both SUCCESS and ERROR.
        liveData.success(owner, data -> events.add("success " + data)).complete(owner, () -> events.add("complete"));

        liveData.setValue(new StateData<String>(Status.LOADING).loading());
        liveData.setValue(new StateData<String>(Status.SUCCESS).success("x"));
        liveData.setValue(new StateData<String>(Status.ERROR).error(new ApiException("failed")));

        // Traced: LOADING adds nothing, SUCCESS adds "success x" and then "complete", and ERROR
        // adds a second "complete".
        assertEquals(Arrays.asList("success x", "complete", "complete"), events);
    }
}
