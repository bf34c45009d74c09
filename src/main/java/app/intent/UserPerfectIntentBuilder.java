/*
 * Builds the Intent that starts UserPerfectActivity with a UserInfo under "user" and a Boolean
 * under "needLogout". UserPerfectState reads both keys back.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.UserPerfectActivity;
import com.selrevan.ycjy.bean.UserInfo;

/**
 * 帮助类，用于为 {@link UserPerfectActivity} 生成意图构建器
 * <pre>
 * UserPerfectIntentBuilder builder = new UserPerfectIntentBuilder(context);
 * Intent intent = builder.setUser(…).setNeedLogout(…).build();
 * </pre>
 */
public class UserPerfectIntentBuilder {
    public Context context;

    public UserInfo user;

    public Boolean needLogout;

    public UserPerfectIntentBuilder(final Context context) {
        this.context = context;
    }

    public UserPerfectIntentBuilder setUser(final UserInfo user) {
        this.user = user;
        return this;
    }

    public UserPerfectIntentBuilder setNeedLogout(final Boolean needLogout) {
        this.needLogout = needLogout;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, UserPerfectActivity.class);

        // UserPerfectState casts this extra from getSerializable to UserInfo, so what is stored
        // here must read back as a UserInfo.
        intent.putExtra("user", user);

        // A boxed Boolean selects the Serializable overload, so null remains possible.
        intent.putExtra("needLogout", needLogout);

        return intent;
    }
}
