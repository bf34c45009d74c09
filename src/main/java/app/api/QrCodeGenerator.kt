/*
 * Renders text as a QR code bitmap through ZXing and can stamp a second bitmap over its centre.
 * encodeQrCode builds the module matrix, paints each pixel from the foreground colour, an optional
 * fill image or the background, and then passes the result to overlayBitmap when an overlay is
 * given. Both methods return null instead of throwing: on a missing base bitmap, on empty content,
 * or on any encoding failure.
 */
package app.api

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.util.Hashtable
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

object QrCodeGenerator {

  @JvmOverloads
  fun overlayBitmap(base: Bitmap?,overlay: Bitmap?,scale:Float = 0.2f):Bitmap?{
    if(base == null)return null
    if(overlay == null)return base
    val baseWidth = base.width
    val baseHeight = base.height
    val overlayWidth = overlay.width
    val overlayHeight = overlay.height
    val bitmap = Bitmap.createBitmap(baseWidth,baseHeight,Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(base,0f,0f,null)
    val centerWidth = baseWidth/2
    val centerHeight = baseHeight/2
    // Scaling around the centre and then drawing the overlay centred at its own size makes it
    // cover scale of the base. For example, a 500 px base, a 100 px overlay and a scale of 0.2
    // give a factor of 1.0. The overlay is drawn at 200,200 and spans 100 px.
    canvas.scale(baseWidth * scale / overlayWidth,
      baseHeight * scale / overlayHeight,
      centerWidth.toFloat(),
      centerHeight.toFloat())
    canvas.drawBitmap(overlay, (centerWidth - overlayWidth / 2).toFloat(), (centerHeight - overlayHeight / 2).toFloat(), null)
    return bitmap
  }

  @JvmOverloads
  fun encodeQrCode(content:String, size:Int, margin: Int = 4, foreground:Int = Color.BLACK,
                   background:Int = Color.WHITE, fillImage: Bitmap? = null, overlay: Bitmap? = null,overlayScale:Float = 0.2f):Bitmap?{
    if(content.isEmpty())return null
    return try {
      val hints = Hashtable<EncodeHintType,Any>()
      hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
      // Low error correction gives the fewest modules. A large overlay can therefore hide more
      // data than a reader can recover.
      hints[EncodeHintType.ERROR_CORRECTION] = "L"
      hints[EncodeHintType.MARGIN] = margin.toString()
      val matrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,size,size,hints)
      // The fill image is stretched to the code size, so each dark module takes the image's pixel
      // at the same spot.
      val fillPixels = if(fillImage != null) Bitmap.createScaledBitmap(fillImage, size, size, false) else null
      val colorArray = IntArray(size * size)
      for(y in 0 until size){
        for(x in 0 until size){
          colorArray[y * size +x] = if(matrix.get(x,y)){
            fillPixels?.getPixel(x, y) ?: foreground
          }else background
        }
      }
      val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
      bitmap.setPixels(colorArray,0,size,0, 0, size, size)
      return if(overlay!= null)overlayBitmap(bitmap,overlay,overlayScale)else bitmap
    }catch (e:Exception){
      e.printStackTrace()
      null
    }
  }
}
