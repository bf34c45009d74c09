/*
 * Builds the Intent that starts AddEnterpriseActivity with the name extra. AddEnterpriseState
 * reads the same "name" key, so both must change together.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.AddEnterpriseActivity;

/**
 * 帮助类，用于为 {@link AddEnterpriseActivity} 生成意图构建器
 * <pre>
 * AddEnterpriseIntentBuilder builder = new AddEnterpriseIntentBuilder(context);
 * Intent intent = builder.setName(…).build();
 * </pre>
 */
public class AddEnterpriseIntentBuilder {
    /**
     * Supplies the package for the explicit Intent created in build.
     */
    public Context context;

    public String name;

    public AddEnterpriseIntentBuilder(final Context context) {
        this.context = context;
    }

    public AddEnterpriseIntentBuilder setName(final String name) {
        this.name = name;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, AddEnterpriseActivity.class);

        // An unset name is still written, as null, and reads back as null.
        intent.putExtra("name", name);

        return intent;
    }
}
