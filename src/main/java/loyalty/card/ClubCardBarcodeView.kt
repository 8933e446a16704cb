/*
 * Renders a card number as a CODE_128 barcode bitmap sized to the image view, along with a grouped
 * text form of the number. setBarcodeView defers rendering through the image view's post, so the
 * view's width and height are read later rather than during the call. The image stays invisible
 * unless encoding succeeds.
 */
package loyalty.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import databinding.ClubCardBarcodeBinding
import logging.Logger2 as Logger

/**
 * Show the barcode for a Club Card.
 */
class ClubCardBarcodeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

  private val binding: ClubCardBarcodeBinding =
    ClubCardBarcodeBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Paints each bit of the encoded matrix black or white, pixel by pixel. It returns null when the
   * writer or bitmap rejects the value or size, such as a zero width.
   */
  private fun encodeBarcode(value: String, width: Int, height: Int): Bitmap? {
    val writer = MultiFormatWriter()
    var barcode: Bitmap? = null

    try {
      val result = writer.encode(value, BarcodeFormat.CODE_128, width, height)
      barcode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

      for (x in 0 until width) {
        for (y in 0 until height) {
          val bit = result.get(x, y)
          barcode.setPixel(x, y, if (bit) Color.BLACK else Color.WHITE)
        }
      }
    } catch (error: WriterException) {
      Logger.e(error, "Could not encode barcode from: %s", value)
    } catch (error: IllegalArgumentException) {
      Logger.e(error, "Could not encode barcode from: %s", value)
    }

    return barcode
  }

  private fun renderBarcode(cardNumber: String?) {
    // Hidden first, so a failed encode or a null number leaves the previous bitmap unseen.
    binding.barcodeImage.visibility = View.INVISIBLE

    if (cardNumber != null) {
      val barcode = encodeBarcode(
        cardNumber,
        binding.barcodeImage.getWidth(),
        binding.barcodeImage.getHeight(),
      )
      if (barcode != null) {
        binding.barcodeImage.setImageBitmap(barcode)
        binding.barcodeImage.visibility = View.VISIBLE
      }
      // Set even when encoding failed.
      binding.cardNumberText.text = formatMembershipNumber(cardNumber)
    }
  }

  fun formatMembershipNumber(membershipNumber: String): String {
    // Only 16-character numbers are split 6-2-4-4, so 1234567890123456 becomes "123456 78 9012
    // 3456". Any other length is shown unchanged.
    return if (membershipNumber.length == 16) {
      val part1 = membershipNumber.substring(0, 6)
      val part2 = membershipNumber.substring(6, 8)
      val part3 = membershipNumber.substring(8, 12)
      val part4 = membershipNumber.substring(12, 16)
      "$part1 $part2 $part3 $part4"
    } else {
      membershipNumber
    }
  }

  fun setBarcodeView(cardNumber: String?) {
    binding.barcodeImage.post {
      renderBarcode(cardNumber)
    }
  }

  private companion object

}
