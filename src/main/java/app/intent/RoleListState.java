/*
 * Moves RoleListActivity's Role list between the launching Intent and a saved-instance Bundle as
 * one Serializable under the key "list".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.RoleListActivity;
import com.selrevan.ycjy.bean.Role;

import java.util.ArrayList;

/**
 * 辅助类，用于保存和恢复 RoleListActivity 的状态
 *
 */
public final class RoleListState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final RoleListActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        if (null != extras) {
            // The cast checks only that the value is an ArrayList. Because of generic erasure, the
            // Role element type is not verified here. A missing key gives null.
            activity.setList((ArrayList<Role>) extras.getSerializable("list"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final RoleListActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setList((ArrayList<Role>) savedInstanceState.getSerializable("list"));
        // The list is copied back into the Intent so later Intent reads return the restored list.
        intent.putExtra("list", activity.getList());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final RoleListActivity activity, final Bundle outState) {
        outState.putSerializable("list", activity.getList());
    }
}
