/*
 * Builds the Intent that starts RoleListActivity with a list of Role objects under the key "list".
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.RoleListActivity;
import com.selrevan.ycjy.bean.Role;

import java.util.ArrayList;

/**
 * 帮助类，用于为 {@link RoleListActivity} 生成意图构建器
 * <pre>
 * RoleListIntentBuilder builder = new RoleListIntentBuilder(context);
 * Intent intent = builder.setList(…).build();
 * </pre>
 */
public class RoleListIntentBuilder {
    public Context context;

    public ArrayList<Role> list;

    public RoleListIntentBuilder(final Context context) {
        this.context = context;
    }

    public RoleListIntentBuilder setList(final ArrayList<Role> list) {
        this.list = list;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, RoleListActivity.class);

        // ArrayList is Serializable, so this call uses putExtra(String, Serializable). Each Role
        // must also be serializable when the Intent is marshalled. RoleListState reads the list
        // back with getSerializable.
        intent.putExtra("list", list);

        return intent;
    }
}
