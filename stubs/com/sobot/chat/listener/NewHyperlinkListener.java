// Stand-in for the Sobot chat SDK (com.sobot.chat, not served by the registry): lets the app open links from chat.
package com.sobot.chat.listener;

import android.content.Context;

public interface NewHyperlinkListener {
    /** Returns true when the app opened the link itself. */
    boolean onUrlClick(Context context, String url);

    boolean onEmailClick(Context context, String email);

    boolean onPhoneClick(Context context, String phone);
}
