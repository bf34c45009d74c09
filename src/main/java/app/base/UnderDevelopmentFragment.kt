/*
 * Shows a placeholder text view for a screen that is still in development. It forwards
 * progress-dialog requests to the hosting activity when that host is a BaseActivity; otherwise
 * those requests do nothing.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selrevan.mylibrary.BaseActivity
import okhttp3.Call

open class UnderDevelopmentFragment : Fragment(), ProgressDialogHost {

    var baseActivity: BaseActivity? = null
    override fun showProgressDialog(msg: String, call: Call?, cancelable: Boolean) {
        baseActivity?.showProgressDialog(msg, call, cancelable)
    }

    override fun dismissProgressDialog(msg: String?) {
        baseActivity?.dismissProgressDialog(msg)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Hosts that are not a BaseActivity leave baseActivity null.
        if (activity is BaseActivity) this.baseActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container is force-unwrapped, so this view needs a parent container.
        return TextView(container!!.context).also {
            it.text = "开发中..."
        }
    }
}
