/*
 * Builds the Intent that starts AuditStatusActivity with the refuse flag under the key "refuse".
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.AuditStatusActivity;

/**
 * 帮助类，用于为 {@link AuditStatusActivity} 生成意图构建器
 * <pre>
 * AuditStatusIntentBuilder builder = new AuditStatusIntentBuilder(context);
 * Intent intent = builder.setRefuse(…).build();
 * </pre>
 */
public class AuditStatusIntentBuilder {
    public Context context;

    public Boolean refuse;

    public AuditStatusIntentBuilder(final Context context) {
        this.context = context;
    }

    public AuditStatusIntentBuilder setRefuse(final Boolean refuse) {
        this.refuse = refuse;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, AuditStatusActivity.class);

        // A boxed Boolean matches putExtra(String, Serializable) rather than the boolean overload.
        // This lets null be stored, and the reader must use getSerializable.
        intent.putExtra("refuse", refuse);

        return intent;
    }
}
