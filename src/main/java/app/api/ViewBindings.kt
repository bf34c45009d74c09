/*
 * Static helpers, usable from Java, that bind colours, images, QR codes, password visibility and
 * HTML content to views. Image URLs pass through toFullUrl. QR codes are encoded on a worker
 * thread and set on the main thread.
 */
package app.api

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import app.download.postToMainThread
import app.download.postToWorker
import com.bumptech.glide.Glide
import com.selrevan.base.view.RectImageView
import com.selrevan.ycjy.R

object ViewBindings {

  @JvmStatic
  fun toColorStateList(color: Int): ColorStateList? {
      return if(color == Color.TRANSPARENT) null else ColorStateList.valueOf(color)
  }

  @JvmStatic
  fun colorStateList(color: Int) = toColorStateList(color)

  @JvmStatic
  fun colorStateListOf(color: Int) = toColorStateList(color)

  @JvmStatic
  fun loadUrl(iv: ImageView, src: String?) = loadImage(iv, src)

  @JvmStatic
  fun loadRectImage(iv: RectImageView, src: String?) = loadImage(iv, src)

  @JvmStatic
  fun loadImage(iv:ImageView,src:String?){
    Glide.with(iv.context).load(src?.toFullUrl).centerCrop().placeholder(R.drawable.shape_corners_2).into(iv)
  }

  @JvmStatic
  fun loadImageWithPlaceholder(iv:ImageView,src:String?){
    iv.setBackgroundColor(Color.WHITE)
    Glide.with(iv.context).load(src?.toFullUrl).centerCrop().placeholder(iv.drawable).into(iv)
  }

  @JvmStatic
  fun showQrCode(iv:ImageView,content:String?,width:Int){
    when(content){
      null -> iv.setImageBitmap(null)
      "" -> iv.setImageBitmap(null)
      else -> {
        postToWorker {
          // The size comes from width when it is positive, then from the view's measured width,
          // and otherwise from 250. An unmeasured view with width 0 therefore gets 250 px. The
          // code has no margin and a transparent background.
          val bitmap = QrCodeGenerator.encodeQrCode(content, if(width> 0) width else iv.width.takeIf { it>0 }?:250,0,background = Color.TRANSPARENT)
          // The bitmap is handed back to the main thread because Android views may only be touched
          // there.
          postToMainThread {
            iv.setImageBitmap(bitmap)
          }
        }
      }
    }
  }

  @JvmStatic
  fun setPasswordVisible(et: EditText, visible: Boolean) {
    et.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
  }

  @JvmStatic
  fun loadHtml(wv: WebView, content: String?) = loadHtmlContent(wv, content)

  @JvmStatic
  @SuppressLint("SetJavaScriptEnabled")
  fun loadHtmlContent(wv:WebView,content: String?) {
    wv.setHorizontalScrollBarEnabled(false);
    wv.setVerticalScrollBarEnabled(false);//禁止webview的上下滚动条
    wv.settings.defaultFontSize = 15
    wv.settings.defaultTextEncodingName = "UTF-8"
    wv.settings.javaScriptEnabled = true
    wv.setBackgroundColor(Color.TRANSPARENT)
    // Every link is loaded inside this same WebView rather than handed to another app.
    wv.webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
      }
    }
    // The "%23" is a percent-encoded '#'. loadData would otherwise read a raw '#' as the start of
    // a URL fragment and cut off the rest of the page.
    val data = "<html><head><style type=\"text/css\">body img{max-width:100%}</style></head><body style=\"text-align:justify;margin:0;font-size:15px;\"> <div>"+"<font color=\"%237C8594\">${stripDivTags(content)}</font></div></body></html>"
    wv.loadData(data, "text/html; charset=UTF-8", null)
  }

    /**
     * Removes div opening tags, with any attributes, and closing tags, so the content sits in the
     * single wrapper div. Null or empty input yields a fixed placeholder text.
     */
    fun stripDivTags(content:String?):String{
        return content?.takeIf { it.isNotEmpty() }?.let {
              it.replace("<div[^>]*>".toRegex(),"").replace("</div>", "")
          }?:"暂无"
    }
}
