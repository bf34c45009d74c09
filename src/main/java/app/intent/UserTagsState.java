/*
 * Moves UserTagsActivity's list and userList between the launching Intent and a saved-instance
 * Bundle, each as a Serializable under its own key.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.UserTagsActivity;
import com.selrevan.ycjy.bean.Tag;

import java.util.ArrayList;

/**
 * 辅助类，用于保存和恢复 UserTagsActivity 的状态
 *
 */
public final class UserTagsState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final UserTagsActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // No extras leaves both lists unchanged.
        if (null != extras) {
            // The casts check only the ArrayList type; because of erasure, the Tag elements are
            // not verified. A missing key gives null.
            activity.setList((ArrayList<Tag>) extras.getSerializable("list"));
            activity.setUserList((ArrayList<Tag>) extras.getSerializable("userList"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final UserTagsActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        // Each restored list is written back into the Intent right after it is set, so later
        // Intent reads match.
        activity.setList((ArrayList<Tag>) savedInstanceState.getSerializable("list"));
        intent.putExtra("list", activity.getList());
        activity.setUserList((ArrayList<Tag>) savedInstanceState.getSerializable("userList"));
        intent.putExtra("userList", activity.getUserList());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final UserTagsActivity activity, final Bundle outState) {
        outState.putSerializable("list", activity.getList());
        outState.putSerializable("userList", activity.getUserList());
    }
}
