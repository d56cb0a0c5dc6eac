package com.taltenia.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

object SImageUtil {

    private const val MAX_SIDE = 1280
    private const val MAX_BYTES = 500 * 1024

    /**
     * JPEG bytes of an image file for upload: decoded at most MAX_SIDE px on its longer side, then
     * compressed from quality 90 down in steps of 10 until under MAX_BYTES (or quality 30). Null
     * when the file is not a decodable image.
     */
    fun compressImageFile(file: File): ByteArray? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(
            file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample }
        ) ?: return null
        val scaled = compressBitmap(bitmap, MAX_SIDE, MAX_SIDE) ?: bitmap
        val out = ByteArrayOutputStream()
        var quality = 90
        do {
            out.reset()
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > MAX_BYTES && quality >= 30)
        return out.toByteArray()
    }

    /**
     * Scales the bitmap down, keeping its ratio, so it fits reqWidth x reqHeight; a bitmap that
     * already fits is returned as is. Null when a size is not positive.
     */
    fun compressBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (reqWidth <= 0 || reqHeight <= 0 || bitmap.width <= 0 || bitmap.height <= 0) return null
        val scale = minOf(reqWidth.toFloat() / bitmap.width, reqHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }
}
