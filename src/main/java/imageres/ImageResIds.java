/*
 * Re-exports five layout resource ids of the image module as constants under names of their own.
 */
package imageres;

import com.selrevan.image.R;

public final class ImageResIds {
    public static final int ACTIVITY_PREVIEW = R.layout.preview;
    public static final int ACTIVITY_TAKE_PHOTO = R.layout.camera;
    public static final int GRID_IMAGES_REMOVABLE = R.layout.grid_images_removable;
    public static final int ITEM_IMAGE_ADD = R.layout.item_image_add;
    public static final int ITEM_IMAGE_REMOVABLE = R.layout.item_image_removable;
}
