/*
 * Builds the Intent that starts UserFocusListArticlesActivity with a UserInfo list under "users"
 * and an Integer under "index". Both setters return the builder so calls can chain, and either
 * value may be left null.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.UserFocusListArticlesActivity;
import com.selrevan.ycjy.bean.UserInfo;

import java.util.ArrayList;

/**
 * 帮助类，用于为 {@link UserFocusListArticlesActivity} 生成意图构建器
 * <pre>
 * UserFocusListIntentBuilder builder = new UserFocusListIntentBuilder(context);
 * Intent intent = builder.setUsers(…).setIndex(…).build();
 * </pre>
 */
public class UserFocusListIntentBuilder {
    public Context context;

    public ArrayList<UserInfo> users;

    public Integer index;

    public UserFocusListIntentBuilder(final Context context) {
        this.context = context;
    }

    public UserFocusListIntentBuilder setUsers(final ArrayList<UserInfo> users) {
        this.users = users;
        return this;
    }

    public UserFocusListIntentBuilder setIndex(final Integer index) {
        this.index = index;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, UserFocusListArticlesActivity.class);

        intent.putExtra("users", users);

        // A boxed Integer goes through putExtra(String, Serializable). An unset index is therefore
        // stored as null and must be read with getSerializable.
        intent.putExtra("index", index);

        return intent;
    }
}
