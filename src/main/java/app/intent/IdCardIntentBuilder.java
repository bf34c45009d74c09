/*
 * Builds the Intent that starts IdCardActivity with roleId under the key "roleId", which is the
 * key IdCardState reads back.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.IdCardActivity;

/**
 * 帮助类，用于为 {@link IdCardActivity} 生成意图构建器
 * <pre>
 * IdCardIntentBuilder builder = new IdCardIntentBuilder(context);
 * Intent intent = builder.setRoleId(…).build();
 * </pre>
 */
public class IdCardIntentBuilder {
    public Context context;

    public String roleId;

    public IdCardIntentBuilder(final Context context) {
        this.context = context;
    }

    public IdCardIntentBuilder setRoleId(final String roleId) {
        this.roleId = roleId;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, IdCardActivity.class);

        // An unset roleId is still written as null and reads back as null through getString.
        intent.putExtra("roleId", roleId);

        return intent;
    }
}
