/*
 * Builds the Intent that starts ShareActivity with one ShareBean under the key "bean".
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.ShareActivity;
import com.selrevan.ycjy.bean.ShareBean;

/**
 * 帮助类，用于为 {@link ShareActivity} 生成意图构建器
 * <pre>
 * ShareIntentBuilder builder = new ShareIntentBuilder(context);
 * Intent intent = builder.setBean(…).build();
 * </pre>
 */
public class ShareIntentBuilder {
    public Context context;

    public ShareBean bean;

    public ShareIntentBuilder(final Context context) {
        this.context = context;
    }

    public ShareIntentBuilder setBean(final ShareBean bean) {
        this.bean = bean;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, ShareActivity.class);

        // ShareState reads this key with getSerializable and casts the result to ShareBean, so the
        // value stored here must read back as a ShareBean. A null bean is stored as null.
        intent.putExtra("bean", bean);

        return intent;
    }
}
