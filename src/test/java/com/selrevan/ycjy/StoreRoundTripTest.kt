package com.selrevan.ycjy

import app.api.logout
import app.api.user
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import util.Prefs

/** The user saved at login is the one the next start restores; logging out leaves none to restore. */
class StoreRoundTripTest : AppTestBase() {

    @Test
    fun userSavedAtLoginIsRestoredAtTheNextStart() {
        val saved = login("13800000005")
        user = null
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(saved, user)
        assertEquals(saved.token, Prefs.getToken())

        logout()
        RuntimeEnvironment.getApplication().onCreate()
        assertNull(user)
        assertEquals("", Prefs.getToken())
    }
}
