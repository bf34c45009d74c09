/*
 * Turns clicks into calls on one shared handler. Each instance keeps a fixed source id and passes
 * it, with the clicked view, to handleClick.
 */
package app.callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallbackListener {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
