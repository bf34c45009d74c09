/*
 * Builds the Intent that starts QueryActivity with type under the key "type".
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.QueryActivity;

/**
 * 帮助类，用于为 {@link QueryActivity} 生成意图构建器
 * <pre>
 * QueryIntentBuilder builder = new QueryIntentBuilder(context);
 * Intent intent = builder.setType(…).build();
 * </pre>
 */
public class QueryIntentBuilder {
    public Context context;

    public Integer type;

    public QueryIntentBuilder(final Context context) {
        this.context = context;
    }

    public QueryIntentBuilder setType(final Integer type) {
        this.type = type;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, QueryActivity.class);

        // A boxed Integer resolves to putExtra(String, Serializable), not the int overload. So
        // null is allowed, and QueryState reads the value with getSerializable.
        intent.putExtra("type", type);

        return intent;
    }
}
