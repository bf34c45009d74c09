/*
 * Builds the Intent that starts WebActivity with url and title as String extras under the keys
 * "url" and "title". WebState reads both back.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.selrevan.ycjy.activity.WebActivity;

/**
 * 帮助类，用于为 {@link WebActivity} 生成意图构建器
 * <pre>
 * WebIntentBuilder builder = new WebIntentBuilder(context);
 * Intent intent = builder.setUrl(…).setTitle(…).build();
 * </pre>
 */
public class WebIntentBuilder {
    public Context context;

    public String url;

    public String title;

    public WebIntentBuilder(final Context context) {
        this.context = context;
    }

    public WebIntentBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    public WebIntentBuilder setTitle(final String title) {
        this.title = title;
        return this;
    }

    /**
     * 从字段值构建一条意图
     */
    public Intent build() {
        final Intent intent = new Intent(context, WebActivity.class);

        // Unset values are stored as null Strings.
        intent.putExtra("url", url);

        // WebState passes this "title" extra to setPageTitle, so the key and the activity's
        // property name differ.
        intent.putExtra("title", title);

        return intent;
    }
}
