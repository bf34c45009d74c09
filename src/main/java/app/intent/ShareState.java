/*
 * Moves ShareActivity's ShareBean between the launching Intent and a saved-instance Bundle under
 * the key "bean".
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.selrevan.ycjy.activity.ShareActivity;
import com.selrevan.ycjy.bean.ShareBean;

/**
 * 辅助类，用于保存和恢复 ShareActivity 的状态
 *
 */
public final class ShareState {

    /**
     * 尝试从意图中读取实例状态
     */
    public static void restoreFromIntent(final ShareActivity activity) {
        final Bundle extras = activity.getIntent().getExtras();
        // No extras leaves the bean untouched. A missing key sets it to null.
        if (null != extras) {
            activity.setBean((ShareBean) extras.getSerializable("bean"));
        }
    }

    /**
     * 尝试从恢复的包中读取实例状态
     */
    public static void restoreFromBundle(final ShareActivity activity, final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        activity.setBean((ShareBean) savedInstanceState.getSerializable("bean"));
        // Copying the restored bean into the Intent keeps later Intent reads consistent with it.
        intent.putExtra("bean", activity.getBean());
    }

    /**
     * 将实例状态写入包
     */
    public static void saveToBundle(final ShareActivity activity, final Bundle outState) {
        // The bean is saved with putSerializable, which matches the getSerializable read in
        // restoreFromBundle.
        outState.putSerializable("bean", activity.getBean());
    }
}
