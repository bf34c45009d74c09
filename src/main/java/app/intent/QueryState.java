/*
 * Moves QueryActivity's type between the launching Intent and a saved-instance Bundle as a
 * Serializable Integer under the key "type".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.QueryActivity;

/**
 * 辅助类，用于保存和恢复 QueryActivity 的状态
 *
 */
public final class QueryState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final QueryActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        if (null != extras) {
            // A missing key yields null rather than 0, because getSerializable is used instead of
            // getInt.
            activity.setType((Integer) extras.getSerializable("type"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final QueryActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setType((Integer) savedInstanceState.getSerializable("type"));
        // The restored value is copied back into the Intent for later Intent reads.
        intent.putExtra("type", activity.getType());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final QueryActivity activity, final Bundle outState) {
        outState.putSerializable("type", activity.getType());
    }
}
