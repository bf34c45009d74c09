/*
 * Builds the Intent that starts UserTagsActivity with two Tag lists, list and userList, each under
 * a key of the same name. UserTagsState reads both back.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.UserTagsActivity;
import com.selrevan.ycjy.bean.Tag;

import java.util.ArrayList;

/**
 * 帮助类，用于为 {@link UserTagsActivity} 生成意图构建器
 * <pre>
 * UserTagsIntentBuilder builder = new UserTagsIntentBuilder(context);
 * Intent intent = builder.setList(…).setUserList(…).build();
 * </pre>
 */
public class UserTagsIntentBuilder {
    public Context context;

    public ArrayList<Tag> list;

    public ArrayList<Tag> userList;

    public UserTagsIntentBuilder(final Context context) {
        this.context = context;
    }

    public UserTagsIntentBuilder setList(final ArrayList<Tag> list) {
        this.list = list;
        return this;
    }

    public UserTagsIntentBuilder setUserList(final ArrayList<Tag> userList) {
        this.userList = userList;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, UserTagsActivity.class);

        // Each ArrayList goes through putExtra(String, Serializable). Every Tag must be
        // serializable when the Intent is marshalled, and an unset list is stored as null.
        intent.putExtra("list", list);

        intent.putExtra("userList", userList);

        return intent;
    }
}
