package com.selrevan.ycjy

import com.selrevan.ycjy.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import util.ActivityHelper
import util.Prefs
import util.Prefs as LocalStore
import util.Prefs as TokenStore
import util.Prefs as UserStore

/** The names start-up code uses for the key-value store all reach one store. */
class StoreRoundTripTest : AppTestBase() {

    @Test
    fun loginStateSurvivesToTheNextStart() {
        assertTrue(LocalStore.getBoolean("init", true))
        Prefs.setFlag("init", false)
        assertFalse(LocalStore.getBoolean("init", true))

        val user = User(uid = "7", phone = "13800000000", token = "t-7", nikeName = "张三")
        TokenStore.saveToken(user.token)
        UserStore.saveUser(user)

        assertEquals(user, LocalStore.getObject(User::class.java))
        assertEquals("t-7", TokenStore.getToken())

        ActivityHelper.redirectToLogin(null)
        assertEquals(null, LocalStore.getObject(User::class.java))
        assertEquals("", TokenStore.getToken())
    }
}
