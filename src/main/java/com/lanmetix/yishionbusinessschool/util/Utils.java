/*
 * Downloads a PDF on a background thread and shows it in a PDFView, samples and compresses an
 * image file to JPEG bytes, and packs an int into big-endian bytes. The download hands its outcome
 * to the main looper through a Handler, so the view and the toast are only touched on the UI
 * thread.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF下载显示、图片压缩和字节转换工具
 */
public class Utils {

    /**
     * 子线程下载PDF到缓存目录，再在主线程交给PDFView显示；下载失败时提示
     */
    public void getPdf2(final PDFView pdfView, final String url, final OnLoadCompleteListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache name comes from the URL's hash, so the same URL reuses and overwrites
                // one file; String.valueOf keeps a null URL from throwing here.
                final File file = new File(pdfView.getContext().getCacheDir(), "pdf_" + String.valueOf(url).hashCode() + ".pdf");
                boolean ok = false;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                     FileOutputStream out = new FileOutputStream(file)) {
                    if (response.isSuccessful()) {
                        out.write(response.body().bytes());
                        ok = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            pdfView.fromFile(file).onLoad(listener).load();
                        } else {
                            ToastUtil.showToast(pdfView.getContext(), "下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 按宽高采样读取图片，压缩成JPEG字节
     */
    public static byte[] compressBitmapReturnBytes(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved image still covers both targets: 4000x3000 aiming at
        // 1000x750 stops at 4, giving 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // A file that fails to decode yields an empty array.
        return out.toByteArray();
    }

    /**
     * int转成len个字节，高位在前
     */
    public static byte[] int2ByteArray(int value, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each byte takes the next lower 8 bits: 0x01020304 with len 4 gives 01 02 03 04, and
            // with len 2 gives 03 04.
            bytes[i] = (byte) (value >> (8 * (len - 1 - i)));
        }
        return bytes;
    }
}
