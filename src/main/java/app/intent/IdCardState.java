/*
 * Moves IdCardActivity's roleId between its launching Intent and a saved-instance Bundle as a
 * String under the key "roleId".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.IdCardActivity;

/**
 * 辅助类，用于保存和恢复 IdCardActivity 的状态
 *
 */
public final class IdCardState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final IdCardActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // No extras leaves roleId untouched. Extras that lack the key set it to null.
        if (null != extras) {
            activity.setRoleId(extras.getString("roleId"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final IdCardActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setRoleId(savedInstanceState.getString("roleId"));
        // The value is copied back into the Intent so a later restoreFromIntent sees the restored
        // roleId.
        intent.putExtra("roleId", activity.getRoleId());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final IdCardActivity activity, final Bundle outState) {
        outState.putString("roleId", activity.getRoleId());
    }
}
