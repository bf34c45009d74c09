/*
 * Moves UserFocusListArticlesActivity's users list and index between the launching Intent and a
 * saved-instance Bundle. Each is stored as a Serializable under its own key, "users" and "index".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.UserFocusListArticlesActivity;
import com.selrevan.ycjy.bean.UserInfo;

import java.util.ArrayList;

/**
 * 辅助类，用于保存和恢复 UserFocusListArticlesActivity 的状态
 *
 */
public final class UserFocusListState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final UserFocusListArticlesActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // Without extras, neither field changes. With extras, each missing key sets its own field
        // to null, independently of the other.
        if (null != extras) {
            activity.setUsers((ArrayList<UserInfo>) extras.getSerializable("users"));
            activity.setIndex((Integer) extras.getSerializable("index"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final UserFocusListArticlesActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        // Each value is set on the activity and then copied into the Intent before the next key is
        // handled. The Intent ends up mirroring both restored values.
        activity.setUsers((ArrayList<UserInfo>) savedInstanceState.getSerializable("users"));
        intent.putExtra("users", activity.getUsers());
        activity.setIndex((Integer) savedInstanceState.getSerializable("index"));
        intent.putExtra("index", activity.getIndex());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final UserFocusListArticlesActivity activity, final Bundle outState) {
        outState.putSerializable("users", activity.getUsers());
        outState.putSerializable("index", activity.getIndex());
    }
}
