/*
 * Provides Context helpers that read resolved theme attribute values and draw a drawable resource
 * into a new ARGB_8888 bitmap at its intrinsic size.
 */
package app.android.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Resolution follows references, so an attribute pointing at another resource yields that final
 * value's raw data, such as a color.
 */
fun Context.resolveThemeData(@AttrRes resId: Int): Int =
    TypedValue().apply { theme.resolveAttribute(resId, this, true) }.data

/**
 * Returns the id of the resource that the attribute resolves to, not its raw data.
 */
fun Context.resolveThemeResourceId(@AttrRes resId: Int): Int =
    TypedValue().apply { theme.resolveAttribute(resId, this, true) }.resourceId

fun Context.drawableToBitmap(@DrawableRes id: Int): Bitmap {
    val drawable = ResourcesCompat.getDrawable(resources, id, null)
    val bitmap: Bitmap

    if (drawable != null) {
        bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Matching the bounds to the canvas makes the drawable fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    } else {
        // A missing drawable still yields a non-null 1x1 bitmap.
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    return bitmap
}
