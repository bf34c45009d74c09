package com.selrevan.ycjy

import app.api.loginWithPassword
import app.api.logout
import app.api.user
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import util.Prefs

/** The user saved at login is the one the next start restores; logging out leaves none to restore. */
class StoreRoundTripTest : AppTestBase() {

    @Test
    fun userSavedAtLoginIsRestoredAtTheNextStart() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var saved: User? = null
        host.loginWithPassword("13800000005", "abc12345") { saved = it }
        waitFor { saved != null }

        user = null
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(saved, user)
        assertEquals(saved!!.token, Prefs.getToken())

        logout()
        RuntimeEnvironment.getApplication().onCreate()
        assertNull(user)
        assertEquals("", Prefs.getToken())
    }
}
