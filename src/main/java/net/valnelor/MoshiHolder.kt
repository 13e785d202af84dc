/*
 * Holds one lazily built Moshi instance with the app's custom type adapters, shared through the
 * companion's instance so callers of it reuse the same adapters and adapter cache.
 */
package net.valnelor

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evvomex.net.bean.en.CircleMenuTypeAdapter
import com.evvomex.net.bean.en.CircleUserStatusAdapter
import com.evvomex.net.bean.en.CouponScopeTypeAdapter
import com.evvomex.net.bean.en.CouponTypeAdapter
import com.evvomex.net.bean.en.FeedbackTypeAdapter
import com.evvomex.net.bean.en.PayTypeAdapter
import com.evvomex.net.bean.en.ProductTypeAdapter
import com.evvomex.net.bean.en.RecommendTypeAdapter
import com.evvomex.net.bean.en.RoleTypeAdapter
import com.evvomex.net.bean.en.VoteAttitudeTypeAdapter
import com.evvomex.net.json.BooleanDefaultFalseAdapter
import com.evvomex.net.json.DoubleDefault0AdapterMoshi
import com.evvomex.net.json.FloatDefault0Adapter
import com.evvomex.net.json.IntDefault0Adapter
import com.evvomex.net.json.LongDefault0Adapter
import com.evvomex.net.json.StringDefaultAdapter
import com.evvomex.net.json.typeadapter.BooleanAdapter
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class MoshiHolder {
    /**
     * Default lazy is synchronized, so the builder runs once per holder even under concurrent
     * first access.
     */
    private val moshiLazy = lazy {
        Moshi.Builder().apply {
            // Moshi checks adapters in the order added, so these custom ones win over
            // KotlinJsonAdapterFactory, which is added last as the reflective fallback for Kotlin
            // classes.
            add(BooleanAdapter())
            add(ProductTypeAdapter)
            add(PayTypeAdapter())
            add(FeedbackTypeAdapter())
            add(RoleTypeAdapter())
            add(RecommendTypeAdapter())
            add(CircleUserStatusAdapter())
            add(CircleMenuTypeAdapter())
            add(CouponScopeTypeAdapter())
            add(CouponTypeAdapter())
            add(VoteAttitudeTypeAdapter())

            // These adapters for primitive types and String come before the reflective factory, so
            // they are the ones used for those fields inside every model it builds.
            add(IntDefault0Adapter())
            add(FloatDefault0Adapter())
            add(StringDefaultAdapter())
            add(LongDefault0Adapter())
            add(BooleanDefaultFalseAdapter())
            add(DoubleDefault0AdapterMoshi())
            add(KotlinJsonAdapterFactory())
        }.build()

    }

    val moshi: Moshi
        get() = moshiLazy.value


    companion object {
        private val instanceLazy = lazy(SYNCHRONIZED) { MoshiHolder() }
        val instance: MoshiHolder
            get() = instanceLazy.value
    }
}
