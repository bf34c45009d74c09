/*
 * Round-trips a link through the app's QR encoder and ZXing's reader, and checks that empty text
 * yields no bitmap.
 */
package app.api

import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.selrevan.ycjy.AppTestBase

class QrCodeGeneratorTest : AppTestBase() {
    @Test
    fun encodedCodeReadsBackAsTheLink() {
        val link = "https://example.test/share?id=42"
        val bitmap = QrCodeGenerator.encodeQrCode(link, 250, background = Color.WHITE)!!
        // The pixels are copied row by row with a stride of 250 into ZXing's luminance source.
        val pixels = IntArray(250 * 250)
        bitmap.getPixels(pixels, 0, 250, 0, 0, 250, 250)
        val source = RGBLuminanceSource(250, 250, pixels)
        assertEquals(link, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        // Empty text gives null rather than a blank image.
        assertNull(QrCodeGenerator.encodeQrCode("", 250))
    }
}
