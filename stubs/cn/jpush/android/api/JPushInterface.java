// Stand-in for the JPush SDK class of this name: keeps the init flag and the alias on this device, no push server.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialized;
    private static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getCurrentAlias() {
        return alias;
    }
}
