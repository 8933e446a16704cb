/*
 * Static helpers for screen size and density, pixel unit conversion, measuring the widest list
 * row, and drawing centered text onto an image resource. Screen size comes from the default
 * display of the window manager. drawTextOnBitmap relies on dpToPx for both its text size and its
 * vertical offset.
 */
package com.velnerix.bbm.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ListAdapter
import androidx.core.content.ContextCompat
import app.bbm.ColorRes
import app.bbm.LayoutIds
import kotlin.math.min

class DisplayUtils {
    companion object {
        private fun getDisplaySize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

        /**
         * Floors the density factor and caps it at 3: density 2.625 gives 2, and 4.0 gives 3.
         */
        fun getIntDensity(context: Context): Int {
            return min(3,
                Math.floor(context.resources.displayMetrics.density.toDouble()).toInt())
        }

        fun getScreenHeight(context: Context): Int {
            return getDisplaySize(context).y
        }

        fun getScreenWidth(context: Context): Int {
            return getDisplaySize(context).x
        }

        /**
         * Returns 0 for an empty adapter; the unspecified measure specs let each row report its
         * natural width.
         */
        fun measureListMaxWidth(listAdapter: ListAdapter, context: Context): Int {
            val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            val viewTypeCount = listAdapter.count
            var maxWidth = 0
            var recycledView: View? = null
            var recycledViewType = 0
            var parent: FrameLayout? = null

            for (position in 0 until viewTypeCount) {
                val viewType = listAdapter.getItemViewType(position)

                // A convertView is only passed back while the view type stays the same, so the
                // adapter never receives a view built for another type.
                if (viewType != recycledViewType) {
                    recycledView = null
                    recycledViewType = viewType
                }

                // One FrameLayout is created lazily and passed as the parent for every getView
                // call instead of null.
                if (parent == null) {
                    parent = FrameLayout(context)
                }

                recycledView = listAdapter.getView(position, recycledView, parent)

                recycledView!!.measure(width, height)

                val itemWidth = recycledView.measuredWidth

                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth
                }
            }
            return maxWidth
        }

        fun drawTextOnBitmap(context: Context, imageResId: Int, text: String?): Bitmap {
            var bitmap = BitmapFactory.decodeResource(context.resources, imageResId)
            // The decoded bitmap is copied as mutable ARGB_8888 because Canvas can only draw on a
            // mutable bitmap; a null text returns this copy unchanged.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            return if (text == null) {
                bitmap
            } else {
                val typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                val paint = Paint()
                paint.style = Paint.Style.FILL
                paint.color = ContextCompat.getColor(context, ColorRes.bitmapText)
                paint.typeface = typeface
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = dpToPx(context.resources.getInteger(LayoutIds.LAYOUT_C).toFloat(),
                    context)
                paint.isAntiAlias = true
                val textBounds = Rect()
                paint.getTextBounds(text, 0, text.length, textBounds)
                val canvas = Canvas(bitmap)
                val xPos = (canvas.width / 2).toFloat()
                // The baseline is height/2 minus half of descent plus ascent, which centers the
                // glyphs vertically, and is then moved up by the LAYOUT_B dp offset; for example,
                // height 100, ascent -20 and descent 5 give 57 before the offset.
                val yPos = // center
                    ((canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt() - dpToPx(context.resources.getInteger(
                        LayoutIds.LAYOUT_B)
                        .toFloat(), context)).toInt().toFloat()
                canvas.drawText(text, xPos, yPos, paint)
                bitmap
            }
        }

        fun spToPx(sp: Float, context: Context): Int {
            // toInt truncates.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
        }

        fun dpToPx(dp: Float, context: Context): Float {
            // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 30 px; the
            // result is not rounded.
            return dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
        }
    }
}
