// Stand-in for the JPush SDK class of this name: keeps the alias on this device, no push server.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getCurrentAlias() {
        return alias;
    }
}
