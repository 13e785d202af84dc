/*
 * Checks that the study.host system property moves every base address to one host: the API root,
 * H5 page links under h5/, and relative resource paths under static/. An absolute URL passes
 * through unchanged.
 */
package app.config2;

import static org.junit.Assert.assertEquals;

import app.info.UrlUtils;
import org.junit.After;
import org.junit.Test;

public class UrlConfigTest {

    @After
    public void clearHost() {
        // Cleared after each test so the host does not carry over into later tests in the same
        // JVM.
        System.clearProperty("study.host");
    }

    @Test
    public void hostSettingPointsApiH5AndCdnAtThatHost() {
        System.setProperty("study.host", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", UrlConfig.INSTANCE.getApiBaseUrl());
        assertEquals("http://127.0.0.1:8080/h5/postDetail", UrlConfig.INSTANCE.getPostDetailUrl());
        assertEquals("http://127.0.0.1:8080/h5/pointDetail", AppConfig.INSTANCE.getPointDetailUrl());
        assertEquals("http://127.0.0.1:8080/static/a/b.png", UrlUtils.INSTANCE.toAbsoluteUrl("a/b.png"));
        assertEquals("https://x.example/c.png", UrlUtils.INSTANCE.toAbsoluteUrl("https://x.example/c.png"));
    }
}
