/*
 * Moves AddEnterpriseActivity's name, in both directions, between its launching Intent and a
 * saved-instance Bundle under the key "name".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.AddEnterpriseActivity;

/**
 * 辅助类，用于保存和恢复 AddEnterpriseActivity 的状态
 *
 */
public final class AddEnterpriseState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final AddEnterpriseActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // With no extras at all, the current name is left untouched. Extras that lack the key set
        // it to null.
        if (null != extras) {
            activity.setName(extras.getString("name"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final AddEnterpriseActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setName(savedInstanceState.getString("name"));
        // Copying the restored value back into the Intent keeps a later restoreFromIntent on this
        // Intent in step with the restored name.
        intent.putExtra("name", activity.getName());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final AddEnterpriseActivity activity, final Bundle outState) {
        outState.putString("name", activity.getName());
    }
}
