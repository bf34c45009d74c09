/*
 * Handles auth failures: shows a re-login toast only when expired is true, then always restarts
 * AuthorActivity.
 */
package com.selrevan.ycjy

import com.selrevan.ycjy.activity.AuthorActivity
import util.AppContext

object AuthFailureCallback : (Boolean) -> Unit {
    override fun invoke(expired: Boolean) {
        if (expired) {
            AppContext.toast("认证失效，请重新登录")
        }
        AuthorActivity.restart()
    }
}
