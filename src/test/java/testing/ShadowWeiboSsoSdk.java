/*
 * Gives WeiboSsoSdk an empty static initializer under Robolectric, so loading the class runs none
 * of its static setup and leaves its static fields at their default values.
 */
package testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of a device: Weibo's SDK loads its ARM library for the device fingerprint when its class starts.
 * Under the JVM there is none, so the class starts without it (Robolectric answers its native method with null).
 */
@Implements(className = "com.weibo.ssosdk.WeiboSsoSdk", isInAndroidSdk = false)
public class ShadowWeiboSsoSdk {
    @Implementation
    protected static void __staticInitializer__() {}
}
