/*
 * Kotlin extensions and lookups shared by screens. They re-parent views, auto-advance ViewPager
 * and ViewPager2 carousels with a dot indicator, save a view or a content Uri to a file, build
 * full image URLs, and map message and role codes to icons and colours. The pager helpers share
 * one scheme. A self-cancelling Runnable is posted through AppContext every 4 seconds, and attach,
 * detach and scroll-state events start or stop it. initThirdPartySdk and the user setter both
 * check the same "init" preference.
 */
package app.api

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.net.toFile
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import util.AppContext
import util.Prefs
import app.download.getDownloadDir
import app.download.resolveCacheFile
import cn.jiguang.api.JCoreInterface
import cn.jiguang.share.android.api.JShareInterface
import cn.jpush.android.api.JPushInterface
import com.selrevan.base.view.CircleFlowIndicator
import com.selrevan.ycjy.R
import java.io.File
import java.io.FileOutputStream

  /**
   * If the view already belongs to this group, only its layout params change, and only when params
   * are given. Otherwise the view is first removed from its old parent, because addView throws for
   * a view that still has one.
   */
  fun ViewGroup.attachToGroup(view: View, params: ViewGroup.LayoutParams? = null){
    val parent = view.parent
    if(parent === this){
      params?.let {
        updateViewLayout(view, it)
      }
    }else{
      when(parent){
        is ViewGroup->parent.removeView(view)
        else->{}
      }
      if(params == null){
        addView(view)
      }else{
        addView(view, params)
      }
    }
  }

  // Advances the pager every 4 seconds while it is attached and not being dragged.
  fun ViewPager.autoScrollPager(indicator: CircleFlowIndicator) {
    val autoScroll = object:Runnable{
      override fun run() {
        // The Runnable clears any pending copy of itself, so only one tick is queued. The next
        // tick is posted when the scroll settles into the idle state.
        AppContext.removeCallbacks(this)
        // The page change animates only when the indicator has more than one dot.
        setCurrentItem(currentItem + 1,indicator.count > 1)
      }
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        AppContext.postDelayed(4000L, autoScroll)
      }

      override fun onViewDetachedFromWindow(v: View) {
        AppContext.removeCallbacks(autoScroll)
      }
    })
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(p0: Int, p1: Float, p2: Int) { }

      override fun onPageSelected(position: Int) {
        // A count of zero is skipped to avoid division by zero. Otherwise the page is wrapped onto
        // the dots: position 7 with 3 dots selects dot 1.
        indicator.count.takeIf { it>0 }?.let {
          indicator.setCurrentPosition(position % it)
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
        when (state) {
          // A finished scroll, whether from a tick or the user, queues the next tick. Dragging
          // cancels it, so the pager does not jump under the user's finger.
          ViewPager.SCROLL_STATE_IDLE -> AppContext.postDelayed(4000L, autoScroll)
          ViewPager.SCROLL_STATE_DRAGGING->AppContext.removeCallbacks(autoScroll)
        }
      }
    })
  }

  @JvmOverloads
  fun ViewPager2.autoScrollViewPager2(indicator: CircleFlowIndicator, enabled:Boolean = false) {
    val autoScroll = object: Runnable{
      override fun run() {
        AppContext.removeCallbacks(this)
        setCurrentItem(currentItem + 1,indicator.count > 1)
      }
    }
    val callback = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        indicator.count.takeIf { it>0 }?.let {
          indicator.setCurrentPosition(position % it)
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
        if(enabled){
          when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> AppContext.postDelayed(4000L, autoScroll)
            ViewPager2.SCROLL_STATE_DRAGGING->AppContext.removeCallbacks(autoScroll)
          }
        }
      }
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if(enabled) {
          AppContext.postDelayed(4000L, autoScroll)
        }
        // The callback is registered on each attach and unregistered on each detach, so it is only
        // held while the pager is in a window.
        registerOnPageChangeCallback(callback)
      }
      override fun onViewDetachedFromWindow(v: View) {
        AppContext.removeCallbacks(autoScroll)
        unregisterOnPageChangeCallback(callback)
      }
    })
  }

  fun View.captureViewToFile():String{
    // RGB_565 has no alpha channel, so the canvas is filled with the theme colour first and
    // transparent parts of the view show that colour. The view must already be laid out, because
    // createBitmap throws for a zero width or height.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    canvas.drawColor(AppContext.getColor(R.color.them))
    draw(canvas)
    // The file name is the current time in milliseconds under share/ in the download directory.
    // The returned path points to a JPEG at quality 70.
    val fileName = "${getDownloadDir()}/share/${System.currentTimeMillis()}.jpg"
    val dir = File(fileName).parentFile
    if(!dir.exists())dir.mkdirs()
    FileOutputStream(fileName).use { outputStream ->
      bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
    }
    return fileName
  }

  fun Uri.uriToFile(): File? {
    if("file" == scheme){
      return toFile()
    }
    return try {
      // A Uri that cannot be opened returns null. So does any error while copying, which the catch
      // below handles.
      val inputStream = AppContext.getContext().contentResolver.openInputStream(this)?:return null
      inputStream.use {
        // The cache file is resolved from the whole Uri string and its last path segment, which is
        // empty when the Uri has none.
        val file = resolveCacheFile(toString(), lastPathSegment.orEmpty())
        FileOutputStream(file).use { fos ->
          inputStream.copyTo(fos)
        }
        file
      }
    }catch (e:Exception){
      null
    }
  }

  val String.toFullUrl:String
    get() = if(contains("://"))this else "${System.getProperty("app.imageHost", "http://oss.example/")}${this}"

  fun getMsgTypeIcon(msgType: Int?): Drawable {
    // Types 1 and 4 share the meeting icon. Null and any other value get the system icon.
    return when(msgType){
      1-> AppContext.getDrawable(R.drawable.ic_msg_type_meeting)
      2-> AppContext.getDrawable(R.drawable.ic_msg_type_project)
      3-> AppContext.getDrawable(R.drawable.ic_msg_type_product)
      4-> AppContext.getDrawable(R.drawable.ic_msg_type_meeting)
      else-> AppContext.getDrawable(R.drawable.ic_msg_type_sys)
    }
  }

  fun getMsgTypeColor(msgType: String?): Int {
    // The codes are compared as strings. 20 and 21 share a colour, as do 30 and 31, and null or an
    // unknown code gets the default blue.
    return when (msgType) {
      "10"-> "#97BDFF".toColorInt()
      "20"-> "#FFAFAF".toColorInt()
      "21"-> "#FFAFAF".toColorInt()
      "30"-> "#B6F2FB".toColorInt()
      "31"-> "#B6F2FB".toColorInt()
      "40"-> "#B7F4FF".toColorInt()
      "50"-> "#FFD6A7".toColorInt()
      "60"-> "#C7FFB5".toColorInt()
      else-> "#56A7EE".toColorInt()
    }
  }

  fun getRoleIcon(role:String?):Drawable?{
    // Null and unknown codes fall back to the admin icon.
    return when(role){
      "10"->AppContext.getDrawable(R.drawable.ic_role_qy)
      "20"->AppContext.getDrawable(R.drawable.ic_role_sj)
      "21"->AppContext.getDrawable(R.drawable.ic_role_qysj)
      "30"->AppContext.getDrawable(R.drawable.ic_role_cgjz)
      "31"->AppContext.getDrawable(R.drawable.ic_role_cgsg)
      "40"->AppContext.getDrawable(R.drawable.ic_role_zj)
      "50"->AppContext.getDrawable(R.drawable.ic_role_jg)
      "60"->AppContext.getDrawable(R.drawable.ic_role_wy)
      else->AppContext.getDrawable(R.drawable.ic_role_admin)
    }
  }

fun initThirdPartySdk() {
  // The preference defaults to true, so nothing is initialised until "init" has been stored as
  // false. The user setter checks the same flag before setting the push alias.
  if(Prefs.getBoolean("init", true)) return
  AppContext.getContext().run {
      JShareInterface.init(this)
      JPushInterface.init(this)
      // Wake-up is turned off after both SDKs are initialised on the application context.
      JCoreInterface.setWakeEnable(this, false)
    }
  }
