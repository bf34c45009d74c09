// Stand-in for the uCrop library activity of this name: crops the source to the aspect ratio (centre), scales it down to the max size, writes a JPEG to the output.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works out the crop and finishes within onCreate, showing nothing, whereas uCrop's
        // activity lets the user move and zoom the image first.
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        float aspectX = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0);
        float aspectY = in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
        int maxWidth = in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
        int maxHeight = in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
        try {
            Bitmap bitmap = crop(decode(input, maxWidth, maxHeight), aspectX, aspectY, maxWidth, maxHeight);
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(new File(output.getPath()))
                    : getContentResolver().openOutputStream(output)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("compress failed");
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            // A failure here gives RESULT_CANCELED with no data, whereas uCrop answers with
            // UCrop.RESULT_ERROR and the error in the result intent.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme())
                ? new FileInputStream(new File(uri.getPath()))
                : getContentResolver().openInputStream(uri);
    }

    private Bitmap decode(Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("cannot decode " + uri);
        return bitmap;
    }

    private static Bitmap crop(Bitmap source, float aspectX, float aspectY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = Math.max(1, Math.round(height * aspectX / aspectY));
            } else {
                height = Math.max(1, Math.round(width * aspectY / aspectX));
            }
        }
        // The kept area is always the centred one; in uCrop the user picks it.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        float scale = 1f;
        if (maxWidth > 0) scale = Math.min(scale, (float) maxWidth / width);
        if (maxHeight > 0) scale = Math.min(scale, (float) maxHeight / height);
        if (scale >= 1f) return cropped;
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
