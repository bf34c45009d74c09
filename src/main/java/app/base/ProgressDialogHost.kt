package app.base

import okhttp3.Call

/**
 * Callers may omit arguments; the defaults show a cancelable loading dialog that cancels no request.
 */
interface ProgressDialogHost {

    //显示进度框
    fun showProgressDialog(msg: String = "加载中...", call: Call? = null, cancelable: Boolean = true)

    //关闭进度框
    fun dismissProgressDialog(msg: String? = null)
}
