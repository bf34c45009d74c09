/*
 * Walks new accounts through setup after SMS login: choosing a role, real-name entry, the profile
 * form with its pickers, and the audit screen, then reads back what the server stored. Sub-screens
 * started for a result are opened by hand, and reply() passes each finished screen's result back
 * to the screen that asked for it. preparedUser() calls the same server endpoints the screens use,
 * so a test can begin at a later step. Refused and approved audits are set on the test server to
 * check resubmission, and leaving an unfinished step must log out both on the device and on the
 * server.
 */
package com.selrevan.ycjy.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.bean.User
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.Prefs

class OnboardingTest : AppTestBase() {
    private val idCard = "110101199003071233"

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private fun reply(from: Activity, to: Activity, request: Intent) {
        waitFor { from.isFinishing }
        shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A server account with its role and real name done, through the same calls the screens make. */
    private fun preparedUser(role: String): User {
        val u = signUp(newPhone())
        // The role is put into the JSON unquoted, so callers must pass digits only.
        api("/bindRole", """{"phoneNumber":"${u.phone}","userRole":$role}""", u.token)
        api("/userAuth", """{"phone":"${u.phone}","userID":"$idCard","userName":"钱七"}""", u.token)
        return u
    }

    private fun smsLogin(phone: String): Activity {
        val a = author()
        a.smsCode(phone)
        tap(a.row("登 录"))
        // Opens whichever activity the login started, so each test asserts where a login of its
        // own account lands.
        return open(started())
    }

    @Test
    fun newDesignerWalksRoleRealNameAndProfileToTheAuditScreen() {
        val phone = newPhone()
        val roles = smsLogin(phone)
        tap(roles.row("下一步"))
        toast("请选择注册角色")
        tap(roles.row("设计师"))
        tap(roles.row("下一步"))
        val real = open(started())
        real.edit("请输入真实姓名").setText("赵六")
        // This number differs from idCard only in its last digit and must be refused.
        real.edit("请输入身份证号").setText("110101199003071234")
        tap(real.row("提交"))
        toast("身份证号码无效")
        real.edit("请输入身份证号").setText(idCard)
        tap(real.row("提交"))
        val perfect = open(started())
        // Submitting real-name data finishes that screen as it starts the profile form.
        assertTrue(real.isFinishing)

        tap(perfect.row("设计资质"))
        val listIntent = started()
        val list = open(listIntent)
        waitFor { list.shows("建筑设计甲级") }
        tap(list.row("建筑设计甲级"))
        reply(list, perfect, listIntent)

        tap(perfect.row("所属企业"))
        val queryIntent = started()
        val query = open(queryIntent)
        val key = query.edit("请输入企业名称")
        key.setText("新兴设计事务所")
        // The search runs on Enter, which is sent as a key down followed by a key up.
        key.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        key.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitFor { query.shows("没有找到？新增企业") }
        tap(query.row("没有找到？新增企业"))
        val add = open(started())
        tap(add.row("保存"))
        // Saving the new enterprise finishes both the add screen and the query screen, and the
        // chosen name comes back to the form through the query screen's result.
        reply(query, perfect, queryIntent)
        assertTrue(add.isFinishing)
        assertTrue(perfect.shows("新兴设计事务所"))

        val email = perfect.edit("请输入企业邮箱")
        email.setText("zl@example")
        tap(perfect.row("提交"))
        toast("请输入一个合法的企业邮箱")
        email.setText("zl@example.com")
        tap(perfect.row("提交"))
        val audit = open(started())
        assertEquals(AuditStatusActivity::class.java, audit.javaClass)

        val u = data("/lookUserInfo?uid=${Prefs.getObject(User::class.java)!!.uid}") as JSONObject
        // Every choice made on screen must be stored: the role, the names typed, the picked
        // certification and enterprise, and both completion flags.
        assertEquals(listOf("20", "赵六", idCard, "301", "新兴设计事务所", "zl@example.com", "1", "1"),
            listOf("userRole", "realName", "cardId", "certification", "enterpriseName", "email", "isIdentification", "isPerfect")
                .map { u.getString(it) })
        assertNull("a new enterprise has no id yet", u.getString("enterpriseId"))
        assertTrue("the screen offers to look at the profile under review", audit.shows("查看信息"))
    }

    @Test
    fun enterpriseProfileUploadsAvatarAndCardAndTakesTypeAndMapAddress() {
        val s = preparedUser("10")
        val app = RuntimeEnvironment.getApplication()
        // Granting these in advance keeps the picker from stopping at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        val pick = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // A resolver is registered for the gallery pick intent so that starting it succeeds under
        // Robolectric.
        shadowOf(app.packageManager).addResolveInfoForIntent(pick,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        val photo = File(app.cacheDir, "photo.png")
        // A real 1200x800 PNG is written so the upload has a file to read, and picked points at
        // it.
        photo.outputStream().use { Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = Intent().setData(Uri.fromFile(photo))

        val perfect = smsLogin(s.phone!!)
        assertEquals(UserPerfectActivity::class.java, perfect.javaClass)
        tap(perfect.row("企业头像"))
        // The avatar pick returns this photo and then starts a crop screen, whose result is handed
        // back in turn.
        shadowOf(perfect).receiveResult(started(), Activity.RESULT_OK, picked)
        val cropIntent = started()
        reply(open(cropIntent), perfect, cropIntent)
        tap(perfect.row("上传名片"))
        // The business card pick takes the photo directly; no crop screen is opened for it here.
        shadowOf(perfect).receiveResult(started(), Activity.RESULT_OK, picked)

        tap(perfect.row("企业类型"))
        val listIntent = started()
        val list = open(listIntent)
        waitFor { list.shows("民营企业") }
        tap(list.row("民营企业"))
        reply(list, perfect, listIntent)

        perfect.edit("请输入企业名称").setText("中关村建设有限公司")
        tap(perfect.row("企业地址"))
        val mapIntent = started()
        val map = open(mapIntent)
        // The map screen takes its address from the platform's edit id and confirms with button1.
        map.findViewById<EditText>(android.R.id.edit).setText("北京市海淀区中关村大街1号")
        tap(map.findViewById(android.R.id.button1))
        reply(map, perfect, mapIntent)

        perfect.edit("请输入企业邮箱").setText("qy@example.com")
        tap(perfect.row("提交"))
        started(AuditStatusActivity::class.java)

        val u = data("/lookUserInfo?uid=${s.uid}", s.token) as JSONObject
        assertEquals(listOf("中关村建设有限公司", "202", "北京市海淀区中关村大街1号", "qy@example.com", "1"),
            listOf("enterpriseName", "enterpriseType", "address", "email", "isPerfect").map { u.getString(it) })
        // Both uploads must be stored as server paths that start with "upload/".
        for (k in listOf("avatar", "businessCard")) assertTrue(k, u.getString(k).startsWith("upload/"))
    }

    @Test
    fun refusedAuditResubmitsTheProfileAndApprovalOpensMain() {
        val s = preparedUser("10")
        val token = s.token
        api("/updateUserPerfectInfo", """{"uid":"${s.uid}","email":"old@example.com","enterpriseName":"旧名称"}""", token)
        // The test server marks the profile as refused with a reason, so the next login lands on
        // the audit screen.
        server.audit(s.uid, false, "资料不全")
        val audit = smsLogin(s.phone!!)
        assertEquals(AuditStatusActivity::class.java, audit.javaClass)
        assertTrue(audit.shows("资料有误请重新提交"))
        tap(audit.row("重新提交"))
        val perfect = open(started())
        // The form must be prefilled from the stored profile before the email is changed.
        perfect.edit("请输入企业邮箱").also { assertEquals("old@example.com", it.text.toString()) }.setText("new@example.com")
        tap(perfect.row("提交"))
        started(AuditStatusActivity::class.java)
        assertEquals("new@example.com", (data("/lookUserInfo?uid=${s.uid}", token) as JSONObject).getString("email"))
        server.audit(s.uid, true, null)
        // After approval, the same login must open the main screen.
        smsLogin(s.phone!!).also { assertEquals(MainActivity::class.java, it.javaClass) }
    }

    @Test
    fun leavingRealNameOrProfileLogsOut() {
        val phone = newPhone()
        // Role 30 is bound without real-name data, so login stops at the ID card screen.
        api("/bindRole", """{"phoneNumber":"$phone","userRole":30}""", signUp(phone).token)
        val real = smsLogin(phone)
        assertEquals(IdCardActivity::class.java, real.javaClass)
        real.onBackPressed()
        assertTrue(real.isFinishing)
        // Leaving the real-name step clears the stored token.
        assertEquals("", Prefs.getToken())

        val s = preparedUser("10")
        val perfect = smsLogin(s.phone!!)
        val token = Prefs.getToken()
        perfect.onBackPressed()
        started(AuthorActivity::class.java)
        assertEquals("", Prefs.getToken())
        // Leaving the profile form also ends the session on the server, so the old token is
        // refused with code 401.
        waitFor { api("/lookUserInfo?uid=${s.uid}", token = token).getIntValue("code") == 401 }
    }
}
