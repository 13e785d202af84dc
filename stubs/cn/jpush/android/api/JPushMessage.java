// Stand-in for the JPush SDK (cn.jpush.android, not served by the registry): the result of an alias call.
package cn.jpush.android.api;

public class JPushMessage {
    /**
     * Only the error code is kept; the JPush SDK's JPushMessage also gives the alias and the
     * sequence of the call.
     */
    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 when the call succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
