/*
 * Guards ARouter navigation at interceptor priority 1. A route whose postcard extra equals 1
 * proceeds only when the user detail id is non-empty. Any other route, including a null postcard,
 * is passed straight on.
 */
package app.route.guard

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import app.config2.UserManager

@Interceptor(priority = 1)
class LoginInterceptor: IInterceptor {

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // extra == 1 的路由需要登录，未登录时跳转登录页
        if (postcard?.extra == 1){
            if (TextUtils.isEmpty(UserManager.userInfo.detail.id)){
                // With no user id, the login route is opened instead, and the intercepted
                // navigation is not continued.
                ARouter.getInstance().build("/login/home").navigation()
            } else {
                callback?.onContinue(postcard)
            }
        }else{
            callback?.onContinue(postcard)
        }
    }


    override fun init(context: Context?) {

    }
}
