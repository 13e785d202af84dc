/*
 * Drives WebActivity as a page would: pageCalls feeds a bridge message to the page's
 * WebViewClient, and each handler's effect is read back from the started intent or from app state.
 * One test walks a post page through its handlers. The other accepts the start dialog, waits for
 * the server config, and follows the settings links.
 */
package com.evvomex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import app.config2.AppConfig;
import app.config2.UrlConfig;
import app.track.event.EventContext;
import com.evvomex.common.activity.PreviewActivity;
import com.evvomex.common.activity.WebActivity;
import com.evvomex.login.activity.LoginActivity;
import com.evvomex.me.activity.SettingActivity;
import com.evvomex.ninegrid.preview.ImagePreviewActivity;
import com.evvomex.res.R;
import com.evvomex.study.StartActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class WebPageTest {

    /** The page calls the app's bridge handler by name, as the bridge script in the page does. */
    public static void pageCalls(WebView web, String handler, String data) {
        try {
            String message = new JSONObject().put("handlerName", handler).put("data", data).toString();
            // Calling the client directly needs no script in the page.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://message/" + Uri.encode(message));
        } catch (JSONException e) {
            // Turns the checked exception into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    /**
     * Fails unless the intent targets WebActivity, then creates, starts and resumes that page and
     * returns its web view.
     */
    static WebView open(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return page.findViewById(R.id.web_view);
    }

    @Test
    public void aPostPageLoadsItsUrlAndAnswersThePageHandlers() {
        PostOperateTest.card().findViewById(R.id.ll_content).performClick(); // the author 1002's post 102 in circle 1
        WebView web = open(Backend.nextStarted());
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(UrlConfig.INSTANCE.getPostDetailUrl() + "?"));
        // The post's id and circle go into the query; their order is not checked.
        assertTrue(loaded, loaded.contains("id=102") && loaded.contains("circleId=1"));

        pageCalls(web, "getContentData", "{\"data\":{\"id\":\"501\",\"userId\":\"1001\",\"type\":0}}");
        // getContentData stores the page's content as the current blog in EventContext.
        assertEquals("501", EventContext.INSTANCE.getBlog().getId());

        String host = System.getProperty("study.host");
        pageCalls(web, "openImages", "{\"index\":1,\"urls\":[\"" + host + "static/img/post-1.png\",\"" + host + "static/img/post-2.png\"]}");
        Intent images = Backend.nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), images.getComponent().getClassName());
        // The index the page sent becomes CURRENT_ITEM of the image preview.
        assertEquals(1, images.getIntExtra("CURRENT_ITEM", -1));

        pageCalls(web, "openFile", "{\"url\":\"" + host + "static/doc/reading-list.txt\",\"name\":\"reading-list.txt\"}");
        Intent file = Backend.nextStarted();
        assertEquals(PreviewActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("reading-list.txt", file.getStringExtra("fileName"));

        pageCalls(web, "pushUrl", "{\"url\":\"" + UrlConfig.INSTANCE.getArticleDetailUrl() + "?id=502\"}");
        // pushUrl passes the URL unchanged in the next page's url extra.
        assertEquals(UrlConfig.INSTANCE.getArticleDetailUrl() + "?id=502", Backend.nextStarted().getStringExtra("url"));

        // Empty data is enough for this handler.
        pageCalls(web, "showLoginView", "");
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsLinksOpenTheAgreementPrivacyAndAboutPages() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // aboutUrl stays null until the start flow has applied the server's config.
        Backend.until(() -> AppConfig.INSTANCE.getAboutUrl() != null);
        // Takes the intent the start flow started, so the later calls see only the settings'
        // intents.
        Backend.nextStarted();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_service_police).performClick();
        WebView agreement = open(Backend.nextStarted());
        // Only the agreement page is opened, and its loaded URL carries a query; the privacy and
        // about links are checked by their url extra alone.
        assertTrue(shadowOf(agreement).getLastLoadedUrl().startsWith(UrlConfig.INSTANCE.getH5BaseUrl() + "agreement?"));
        settings.findViewById(R.id.btn_privacy_policy).performClick();
        assertEquals(UrlConfig.INSTANCE.getH5BaseUrl() + "privacy", Backend.nextStarted().getStringExtra("url"));
        settings.findViewById(R.id.btn_about_us).performClick();
        assertEquals(UrlConfig.INSTANCE.getH5BaseUrl() + "about", Backend.nextStarted().getStringExtra("url"));
    }
}
