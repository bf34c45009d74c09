/*
 * Exposes the AndroidX RadioGroup binding adapters here, adding nothing.
 */
package adapters;

import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class RadioBinder extends RadioGroupBindingAdapter {
}
