// Stand-in for the JPush SDK (cn.jpush.android, not served by the registry): a notification handed to the receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    /**
     * Only title, content and extras are kept; the JPush SDK's NotificationMessage also carries
     * other fields, such as the message id.
     */
    public String notificationTitle;
    public String notificationContent;
    /** The sender's extra fields, as a JSON object text. */
    public String notificationExtras;
}
