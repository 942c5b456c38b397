package com.dormeza.android.countdown.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * 截图工具: draws a view into a bitmap and writes bitmaps to files.
 */
object CaptureScreenUtil {

    /**
     * Draws [view] into a new bitmap on a white ground (JPEG has no transparency). A view not laid
     * out yet is measured first at the screen width, its height as it needs.
     */
    fun getBitmapFromView(activity: Activity, view: View): Bitmap {
        // A view not laid out yet has width or height 0. It is measured at exactly the screen
        // width, with its height unbounded.
        if (view.width <= 0 || view.height <= 0) {
            val screenWidth = activity.resources.displayMetrics.widthPixels
            view.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Layout fixes width and height from the measurement; createBitmap reads them below.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // A bitmap needs at least 1 x 1 pixels, even for an empty view.
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // White goes down first, so transparent areas do not turn black once saved as JPEG.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Writes [bitmap] as a PNG to [path], replacing any file there. 保存为PNG文件
     *
     * @return whether the file was written
     */
    fun saveBitmap2PNGFile(bitmap: Bitmap, path: String): Boolean {
        return try {
            val file = File(path)
            // If mkdirs fails, FileOutputStream throws, and the method returns false.
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality of 100 is ignored. compress's result is the return
            // value.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            // Any failure, from opening the file to compressing, returns false instead of
            // throwing.
            e.printStackTrace()
            false
        }
    }
}

/**
 * Saves this bitmap into the phone's album (Pictures, or Pictures/[relativePath]) under
 * [fileName]; a ".png" name is saved as PNG, any other as JPEG. 保存到相册
 *
 * @return the new image's content uri, or null when saving failed
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String?): Uri? {
    // Matches ".png" in any case, such as ".PNG".
    val isPng = fileName.endsWith(".png", ignoreCase = true)
    val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    val mimeType = if (isPng) "image/png" else "image/jpeg"
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
    }
    // Kept outside the try, so the catch can remove an entry that was inserted but not finished.
    var uri: Uri? = null
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+: MediaStore places the file; IS_PENDING hides it until it is written.
            val dir = Environment.DIRECTORY_PICTURES + (relativePath?.let { "/$it" } ?: "")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            // A failed insert returns null before anything is written.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // A null output stream counts as a failed write. The quality of 90 only affects JPEG.
            val written = resolver.openOutputStream(uri)?.use { compress(format, 90, it) } ?: false
            if (!written) {
                // Removes the pending entry, so no empty image is left in the album.
                resolver.delete(uri, null, null)
                return null
            }
            // Cleared so the update changes only IS_PENDING, which makes the image visible.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            uri
        } else {
            // Older systems: write the file in Pictures and register its path with MediaStore.
            @Suppress("DEPRECATION")
            val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val dir = if (relativePath == null) pictures else File(pictures, relativePath)
            // If mkdirs fails, FileOutputStream throws below, and the catch returns null.
            dir.mkdirs()
            val file = File(dir, fileName)
            val written = FileOutputStream(file).use { compress(format, 90, it) }
            if (!written) {
                file.delete()
                return null
            }
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // This insert's uri is the result; it may be null even though the file was written.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // runCatching keeps a failed cleanup from throwing out of the catch.
        uri?.let { runCatching { resolver.delete(it, null, null) } }
        null
    }
}
