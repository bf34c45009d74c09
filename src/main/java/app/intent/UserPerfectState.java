/*
 * Moves UserPerfectActivity's user and needLogout between the launching Intent and a
 * saved-instance Bundle. Both are stored as Serializables under "user" and "needLogout".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.UserPerfectActivity;
import com.selrevan.ycjy.bean.UserInfo;

/**
 * 辅助类，用于保存和恢复 UserPerfectActivity 的状态
 *
 */
public final class UserPerfectState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final UserPerfectActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // No extras leaves both fields unchanged.
        if (null != extras) {
            activity.setUser((UserInfo) extras.getSerializable("user"));
            // A missing key gives null rather than false.
            activity.setNeedLogout((Boolean) extras.getSerializable("needLogout"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final UserPerfectActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        // Each restored value is also written back into the Intent, which keeps later Intent reads
        // in step.
        activity.setUser((UserInfo) savedInstanceState.getSerializable("user"));
        intent.putExtra("user", activity.getUser());
        activity.setNeedLogout((Boolean) savedInstanceState.getSerializable("needLogout"));
        intent.putExtra("needLogout", activity.getNeedLogout());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final UserPerfectActivity activity, final Bundle outState) {
        outState.putSerializable("user", activity.getUser());
        // putSerializable accepts a null Boolean, which putBoolean could not hold.
        outState.putSerializable("needLogout", activity.getNeedLogout());
    }
}
