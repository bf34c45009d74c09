/*
 * Exposes the AndroidX ImageView binding adapters here, adding nothing.
 */
package adapters;

import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ImageBindingAdapter extends ImageViewBindingAdapter {
}
