/*
 * register must run before ARouter.init, and its two steps prepare both things that init checks.
 * First it marks the current version as seen, so init takes the stored list instead of scanning.
 * Then it writes the list of index classes that can be loaded under the preference key that
 * ARouter reads.
 */
package app.route

import android.content.Context
import com.alibaba.android.arouter.utils.Consts
import com.alibaba.android.arouter.utils.PackageUtils

/**
 * Hands ARouter the index classes (com.alibaba.android.arouter.routes) that it loads the route
 * groups, providers and interceptors through. ARouter.init finds them by scanning the app's dex
 * files, or, once it has seen this version of the app, reads the class names it kept from that
 * scan. There are no dex files on a plain JVM (Robolectric), so register, called before
 * ARouter.init, keeps the names in ARouter's own cache and marks the version as seen.
 */
object RouteIndex {
    /**
     * Each name is the routes package, a dot and the simple name. Group classes are not listed,
     * because ARouter reaches them through the roots.
     */
    private val INDEX_CLASSES = listOf(
        "ARouter\$\$Root\$\$arouterapi",
        "ARouter\$\$Providers\$\$arouterapi",
        "ARouter\$\$Root\$\$app",
        "ARouter\$\$Providers\$\$app",
        "ARouter\$\$Interceptors\$\$app"
    ).map { Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + it }

    fun register(context: Context) {
        // Once updateVersion has run, isNewVersion is false when init asks, so init reads the set
        // written below.
        if (PackageUtils.isNewVersion(context)) {
            PackageUtils.updateVersion(context)
        }
        // Like a scan, the list holds only the index classes that the app has.
        val found = INDEX_CLASSES.filter { runCatching { Class.forName(it) }.isSuccess }.toSet()
        // apply updates the in-memory preferences at once and writes to disk later, so init in the
        // same process sees the set as soon as register returns.
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, found).apply()
    }
}
