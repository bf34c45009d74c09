/*
 * Moves WebActivity's url and page title between the launching Intent and a saved-instance Bundle
 * as Strings under "url" and "title".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.WebActivity;

/**
 * 辅助类，用于保存和恢复 WebActivity 的状态
 *
 */
public final class WebState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final WebActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // No extras leaves both values unchanged. A missing key sets that value to null.
        if (null != extras) {
            activity.setUrl(extras.getString("url"));
            // The "title" key maps to setPageTitle, not to a setter named after the key.
            activity.setPageTitle(extras.getString("title"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final WebActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setUrl(savedInstanceState.getString("url"));
        // Each restored value is copied back into the Intent so later Intent reads agree.
        intent.putExtra("url", activity.getUrl());
        activity.setPageTitle(savedInstanceState.getString("title"));
        intent.putExtra("title", activity.getPageTitle());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final WebActivity activity, final Bundle outState) {
        outState.putString("url", activity.getUrl());
        outState.putString("title", activity.getPageTitle());
    }
}
