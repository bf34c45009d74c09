/*
 * Edits a user profile. The screen restores the user and a logout flag from the saved bundle or
 * the launching intent, closes at once when no user arrived, and otherwise binds a UserPerfect
 * model to the layout. Picker screens return through onActivityResult, which routes each result by
 * request code into a setter on the model. Image results are cropped or compressed, then uploaded,
 * and the returned URL is stored. The model exists only after a successful onCreate, so every
 * result handler reaches it through model?.
 */
package com.selrevan.ycjy.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.net.toFile
import app.api.fetchCurrentUserInfo
import app.api.uploadImage
import app.api.uriToFile
import com.amap.api.services.core.PoiItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.mylibrary.PermissionsActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Category
import com.selrevan.ycjy.bean.Enterprise
import com.selrevan.ycjy.bean.Project
import com.selrevan.ycjy.bean.UserInfo
import com.selrevan.ycjy.model.UserPerfect
import com.weixin.location.MainActivity
import com.yalantis.ucrop.UCrop
import util.AppContext
import util.BindingInflater
import app.api.logout
import app.binding2.UserPerfectBinding
import app.intent.UserPerfectIntentBuilder
import app.intent.UserPerfectState
import app.download.requestCodeFor
import java.io.File

class UserPerfectActivity : PermissionsActivity() {

    /**
     * Filled by UserPerfectState before super.onCreate; null makes the screen finish immediately.
     */
    var user: UserInfo? = null
    /**
     * Only true triggers a logout on back; null and false both skip it.
     */
    var needLogout: Boolean? = null

    private var model: UserPerfect? = null

    /**
     * After the camera and storage permissions are granted, opens the gallery; true tags the
     * result as avatar (cropped later), false as business card (compressed later).
     */
    fun pickImage(avatarOrBusinessCard: Boolean) {
        requestPermissionsWithCallback(arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )) { success ->
            if (success) {
                try {
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    // An empty match list means no gallery app can handle the pick, so a toast is
                    // shown instead of starting the activity.
                    val list = packageManager.queryIntentActivities(intent,
                            PackageManager.GET_RESOLVED_FILTER)
                    if (list.size > 0) {
                        startActivityForResult(intent, if (avatarOrBusinessCard) CODE_AVATAR else CODE_BUSINESS_CARD)
                    } else run {
                        AppContext.showToast("未在手机中找到图库，无法修改头像！")
                    }
                } catch (e: Exception) {
                }

            } else {
                AppContext.showToast("获取权限失败！")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_AVATAR) {//点击头像
                val uri = data?.data
                if (uri != null) {
                    // The timestamp file name gives each crop its own destination in the cache
                    // directory.
                    val destUri = Uri.fromFile(File(cacheDir.path + "/" + System.currentTimeMillis() + ".jpg"))
                    // Square crop capped at 500 by 500; UCrop delivers its result back here under
                    // its own request code, handled by the branch comparing against 69.
                    UCrop.of(uri, destUri)
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(500, 500)
                            .start(this)
                } else {
                    AppContext.showToast("生成头像失败")
                }
            } else if (requestCode == CODE_BUSINESS_CARD) {//点击名片
                val file = data?.data?.uriToFile()
                if (file != null) {
                    val path = cacheDir.path + "/" + System.currentTimeMillis() + ".jpg"
                    // Writes a JPEG copy at quality 70 to path, passing 1000 and 620 as size
                    // arguments; that copy, not the original, is uploaded.
                    com.selrevan.ycjy.ImageUtils.compress(file, 1000, 620, Bitmap.CompressFormat.JPEG, 70, path)
                    val compressed = File(path)
                    // The temporary copy is deleted only inside the upload callback, after the URL
                    // is stored on the model.
                    uploadImage(compressed) { values ->
                        compressed.delete()
                        model?.setBusinessCard(values.url)
                    }
                } else {
                    AppContext.showToast("选择失败")
                }
            } else if (requestCode == CODE_CERTIFICATION) {
                // Each picker returns its choice under the "data" extra; the safe cast turns a
                // missing or differently typed value into null, which is passed on to the setter.
                model?.setCertification(data?.getSerializableExtra("data") as? Category)
            } else if (requestCode == CODE_ENTERPRISE) {
                model?.setEnterprise(data?.getSerializableExtra("data") as? Enterprise)
            } else if (requestCode == CODE_ENTERPRISE_TYPE) {
                model?.setEnterpriseType(data?.getSerializableExtra("data") as? Category)
            } else if (requestCode == CODE_PROJECT) {
                model?.setProject(data?.getSerializableExtra("data") as? Project)
            } else if (requestCode == 69) {
                // Cropped avatar: the output file is uploaded and the resulting URL becomes the
                // avatar.
                val uri = UCrop.getOutput(data!!)
                if (uri == null) {
                    AppContext.showToast("内存不足！")
                } else {
                    uploadImage(uri.toFile()) { values ->
                        model?.setAvatar(values.url)
                    }
                }
            } else if (requestCode == MainActivity::class.java.requestCodeFor() && data != null) {
                val poiItem: PoiItem? = data.getParcelableExtra("PoiItem")
                if (poiItem != null) {
                    // Copies the city, province and district names and codes straight onto the
                    // user, routes the address snippet through setDetail, and stores the
                    // coordinates as strings.
                    model?.let { perfect ->
                        perfect.user.city = poiItem.cityName
                        perfect.user.cityId = poiItem.cityCode
                        perfect.user.province = poiItem.provinceName
                        perfect.user.provinceId = poiItem.provinceCode
                        perfect.user.district = poiItem.adName
                        perfect.user.districtId = poiItem.adCode
                        perfect.setDetail(poiItem.snippet)
                        perfect.user.latitude = poiItem.latLonPoint.latitude.toString()
                        perfect.user.longitude = poiItem.latLonPoint.longitude.toString()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (needLogout == true) {
            logout()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State must be restored before super.onCreate so the user check below sees it.
        if (savedInstanceState != null) {
            UserPerfectState.restoreFromBundle(this, savedInstanceState)
        } else {//activity首次创建
            UserPerfectState.restoreFromIntent(this)
        }

        if (user == null) {
            // super.onCreate is still called before finish because the framework requires it even
            // for a screen that closes immediately.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        model = UserPerfect(this, user!!)
        val bind = BindingInflater.setContentView(this, R.layout.activity_user_perfect) as UserPerfectBinding
        bind.setUserPerfect(model)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writing fields before the superclass call lets recreation restore the same user and
        // flag.
        UserPerfectState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * These codes, UCrop's 69 and the location code must all differ, or results would be
         * routed to the wrong branch.
         */
        const val CODE_AVATAR = 1
        const val CODE_BUSINESS_CARD = 2
        const val CODE_CERTIFICATION = 3
        const val CODE_ENTERPRISE_TYPE = 4
        const val CODE_ENTERPRISE = 5
        const val CODE_PROJECT = 6
        /**
         * Fetches the current user first and opens the screen only from the callback.
         */
        fun openProfile(activity: BaseActivity) {
            activity.fetchCurrentUserInfo {
                activity.startActivity(UserPerfectIntentBuilder(activity).setUser(it).build())
            }
        }
        /**
         * Starts without fetching, passing only the current uid and the given role; needLogout
         * defaults to false.
         */
        fun startWithRole(activity: BaseActivity, role: String, needLogout: Boolean = false) {
            activity.startActivity(UserPerfectIntentBuilder(activity)
                    .setUser(UserInfo(uid = app.api.user?.uid, userRole = role))
                    .setNeedLogout(needLogout)
                    .build())
        }
    }
}
