// Stand-in for the Sobot chat SDK (com.sobot.chat, not served by the registry). A chat service is not rebuilt:
// there is no chat screen and nothing connects to a chat server. It keeps the app key, the user and the hyperlink
// listener that the app gives it, and the user of the last chat the app asked to open.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.listener.NewHyperlinkListener;

public class ZCSobotApi {
    private static Context appContext;
    private static String appKey;
    private static String partnerId;
    private static NewHyperlinkListener hyperlinkListener;
    private static String[] chatUser;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appContext = context.getApplicationContext();
        appKey = appkey;
        partnerId = partnerid;
    }

    /**
     * The listener is only kept and never called, whereas the Sobot SDK's chat screen passes it
     * the links, e-mail addresses and phone numbers a user taps.
     */
    public static void setNewHyperlinkListener(NewHyperlinkListener listener) {
        hyperlinkListener = listener;
    }

    /** Would open the chat screen as this user; here it only keeps the user. */
    public static void openChat(Context context, String uid, String nickName, String avatarUrl, String phone) {
        chatUser = new String[]{uid, nickName, avatarUrl, phone};
    }

    /** The user of the last chat the app asked to open: uid, nick name, avatar, phone. */
    public static String[] lastChatUser() {
        return chatUser;
    }
}
