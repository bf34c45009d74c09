// Stand-in for the JCore SDK class of this name: keeps the wake setting.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean wakeEnable = true;

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }

    public static boolean getWakeEnable() {
        return wakeEnable;
    }
}
