/*
 * Holds the page state that a data-bound screen shows: title, right-button text and back-button
 * visibility. It also handles the page's click events, and it forwards progress-dialog calls to
 * the optional activity. Every forwarded call does nothing when no activity was given.
 */
package app.base

import android.view.View
import androidx.databinding.BaseObservable
import app.BR
import com.selrevan.mylibrary.BaseActivity
import java.io.Serializable
import app.annotation.DataBindingIgnore
import app.util.ToastUtil
import okhttp3.Call

/**
 * 页面的数据源
 * 点击事件也是放在这里
 */
@DataBindingIgnore(ignores = ["activity", "leftText", "titleText", "rightText", "showBack"])
open class PageViewModel(val activity: BaseActivity? = null) : BaseObservable(), ProgressDialogHost, Serializable {

    var titleText: String = ""
        set(value) {
            field = value
            // Notifying with the generated BR id after assigning the field lets bound views
            // refresh. rightText and showBack follow the same pattern.
            notifyPropertyChanged(BR.titleText)
        }

    var rightText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.rightText)
        }

    var showBack = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showBack)
        }

    override fun showProgressDialog(msg: String, call: Call?, cancelable: Boolean) {
        activity?.showProgressDialog(msg, call, cancelable)
    }

    override fun dismissProgressDialog(msg: String?) {
        activity?.dismissProgressDialog(msg)
    }

    open fun onBackClick(view: View) {
        activity?.finish()
    }

    open fun onRightClick(view: View) {
        ToastUtil.d("右键被点击")
    }
}
