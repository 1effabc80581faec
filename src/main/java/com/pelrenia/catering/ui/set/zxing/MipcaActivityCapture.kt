/*
 * Reads a payment code from a picture and hands it back to the caller. The picture comes either
 * from an "image" file path extra at start or from the gallery picker. Both paths end in decode,
 * which turns the image into pixels, runs the ZXing multi-format reader and finishes with the
 * code. On failure it shows a toast and stays open.
 */
package com.pelrenia.catering.ui.set.zxing

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.hjq.toast.Toaster
import com.pelrenia.catering.databinding.ActivityCaptureBinding
import com.pelrenia.catering.ui.base.BaseActivity
import java.io.File
import java.io.InputStream

/**
 * 扫付款码。识别到的码以 resultCode 3 返回：SCAN_RESULT 为码，payid 原样带回。
 * 码取自一张图片：相册按钮选的图，或 intent 的 "image"（图片文件路径）。
 * 摄像头是设备，这里不打开取景预览（previewView 留空）。
 */
class MipcaActivityCapture : BaseActivity() {
    private lateinit var binding: ActivityCaptureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.TitleLayout.tvTitleName.text = "扫一扫"
        binding.TitleLayout.backImageView.setOnClickListener { finish() }
        binding.photo.setOnClickListener {
            // Any app that offers images can answer. Its reply comes back in onActivityResult
            // under PICK_IMAGE.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
        // A path that is not an existing file gives a null stream, which decode reports as an
        // image read failure.
        intent.getStringExtra("image")?.let { decode(File(it).takeIf { f -> f.isFile }?.inputStream()) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks and results for other requests are ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            decode(contentResolver.openInputStream(uri))
        }
    }

    private fun decode(input: InputStream?) {
        // use closes the stream even if decoding throws. decodeStream gives null for data it
        // cannot read as an image.
        val bitmap = input?.use { BitmapFactory.decodeStream(it) }
        if (bitmap == null) {
            Toaster.show("图片读取失败")
            return
        }
        // One ARGB int per pixel, row by row. Example: 1080 by 1920 needs 2,073,600 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val code = try {
            // TRY_HARDER trades speed for a better chance on a single still picture.
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: ReaderException) {
            Toaster.show("未识别到付款码")
            return
        }
        // payid is echoed back as it came in, or null if the caller sent none.
        setResult(3, Intent().putExtra("SCAN_RESULT", code).putExtra("payid", intent.getStringExtra("payid")))
        finish()
    }

    companion object {
        /**
         * Request code used to pick out the gallery reply in onActivityResult.
         */
        private const val PICK_IMAGE = 1
    }
}
