/*
 * Exposes the AndroidX TextView binding adapters here, adding nothing.
 */
package adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingAdapter extends TextViewBindingAdapter {
}
