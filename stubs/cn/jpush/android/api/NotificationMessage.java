// Plain stand-in for the JPush client (cn.jpush.android, not served here): an opened notification.
package cn.jpush.android.api;

/**
 * Carries only four of the JPush class's many fields.
 */
public class NotificationMessage {
    public String msgId = "";
    public String notificationTitle = "";
    public String notificationContent = "";
    /** The notification's extras as a JSON string. */
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", content="
                + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
