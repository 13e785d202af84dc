// Stand-in for the Sobot chat SDK (com.sobot.chat, not served by the registry): keeps the chat server's address.
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {
    private static String apiHost;

    /**
     * The host is kept but never read; in the SDK this host serves every chat request.
     */
    public static void setApi_Host(String host) {
        apiHost = host;
    }

}
