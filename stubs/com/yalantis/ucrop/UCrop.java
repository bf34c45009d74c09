// Stand-in for the uCrop library class of this name: starts UCropActivity, which centre-crops and scales the image.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    static final String EXTRA_INPUT = "ucrop.input";
    static final String EXTRA_OUTPUT = "ucrop.output";
    static final String EXTRA_ASPECT_X = "ucrop.aspectX";
    static final String EXTRA_ASPECT_Y = "ucrop.aspectY";
    static final String EXTRA_MAX_WIDTH = "ucrop.maxWidth";
    static final String EXTRA_MAX_HEIGHT = "ucrop.maxHeight";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_WIDTH, width).putExtra(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    /**
     * Starts this stub's UCropActivity, which crops at once with no screen for the user to adjust,
     * unlike uCrop's interactive crop activity.
     */
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(intent).setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }
}
