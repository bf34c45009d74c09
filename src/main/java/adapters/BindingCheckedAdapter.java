/*
 * Exposes the AndroidX CompoundButton binding adapters here, adding nothing.
 */
package adapters;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class BindingCheckedAdapter extends CompoundButtonBindingAdapter {
}
