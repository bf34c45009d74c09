/*
 * Moves AuditStatusActivity's refuse flag between the launching Intent and a saved-instance Bundle
 * as a Serializable under the key "refuse".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.AuditStatusActivity;

/**
 * 辅助类，用于保存和恢复 AuditStatusActivity 的状态
 *
 */
public final class AuditStatusState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final AuditStatusActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        if (null != extras) {
            // A missing key gives null, not false. The cast matches the Serializable written by
            // AuditStatusIntentBuilder.
            activity.setRefuse((Boolean) extras.getSerializable("refuse"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final AuditStatusActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setRefuse((Boolean) savedInstanceState.getSerializable("refuse"));
        // Writing the restored flag back into the Intent keeps later Intent reads in step with it.
        intent.putExtra("refuse", activity.getRefuse());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final AuditStatusActivity activity, final Bundle outState) {
        outState.putSerializable("refuse", activity.getRefuse());
    }
}
