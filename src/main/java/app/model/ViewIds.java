/*
 * Copies eleven values of R.id into public constants with the same names. Each constant holds
 * exactly the int that R.id holds, with no mapping or check added.
 */
package app.model;

import com.selrevan.image.R;

public final class ViewIds {
    public static final int pager = R.id.pager;
    public static final int topImage = R.id.topImage;
    public static final int leftImage = R.id.leftImage;
    public static final int rightImage = R.id.rightImage;
    public static final int titleLabel = R.id.titleLabel;
    public static final int preview = R.id.preview;
    public static final int bottomLeftImage = R.id.bottomLeftImage;
    public static final int overlay = R.id.overlay;
    public static final int topLeftImage = R.id.topLeftImage;
    public static final int bottomRightImage = R.id.bottomRightImage;
    public static final int topRightImage = R.id.topRightImage;
}
