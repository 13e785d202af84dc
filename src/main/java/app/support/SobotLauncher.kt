/*
 * Forwards the user's details to the chat SDK; a missing name, avatar or phone is passed as an
 * empty string, so the SDK never receives null for them.
 */
package app.support

import android.content.Context
import com.sobot.chat.ZCSobotApi

/**
 * Opens the customer-service chat as the signed-in user, so the agent sees who is asking.
 */
object SobotLauncher {

    fun openChat(context: Context, uid: String, nickName: String?, avatarUrl: String?, phone: String?) {
        ZCSobotApi.openChat(context, uid, nickName.orEmpty(), avatarUrl.orEmpty(), phone.orEmpty())
    }
}
