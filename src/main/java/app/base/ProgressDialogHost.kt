package app.base

import app.dialog.DialogStyle

/**
 * Callers may omit arguments; the defaults show a cancelable loading dialog with no style.
 */
interface ProgressDialogHost {

    //显示进度框
    fun showProgressDialog(msg: String = "加载中...", style: DialogStyle? = null, cancelable: Boolean = true)

    //关闭进度框
    fun dismissProgressDialog(msg: String? = null)
}
