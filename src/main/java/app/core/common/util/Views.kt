package app.core.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * A picture of the view as it is laid out, on a background of bgColor.
 */
fun View.getScreenshotFromView(bgColor: Int): Bitmap {
    // Before layout, width or height is 0 and createBitmap throws.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Filled first so transparent parts show bgColor, since JPEG keeps no alpha.
    canvas.drawColor(bgColor)
    draw(canvas)
    return bitmap
}

/**
 * Writes the bitmap to the file as a JPEG.
 */
fun writeToFile(file: File, bitmap: Bitmap) {
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}
