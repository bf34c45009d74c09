/*
 * Binds a single RadioButton to a CheckItem. The text, checked state, typeface, size and check
 * listener all come from the item. dirtyFlags has three bits: bit 1 is a new item or field 0
 * changing, bit 2 is field 14 changing, and bit 4 is a full invalidation. executeBindings uses
 * mask 5 to decide whether to refresh the text and listener, and mask 7 to decide whether to
 * refresh the checked state and its styling. A field 14 change therefore restyles the button
 * without resetting its text or listener.
 */
package app.binding2;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.item.CheckItem;

import com.selrevan.ycjy.R;

import adapters.BindingCheckedAdapter;
import adapters.TextBindingAdapter;

public class RadioItemBinding extends SummaryBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds = null;
	public final RadioButton radio;
	public RadioItemBinding.RadioCheckListener listener;
	public long dirtyFlags = -1L;


	public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 4 sits above the two item bits and is included in both masks 5 and 7, so a full
			// invalidation refreshes everything.
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onItemChanged((CheckItem) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 38 is the id of the "item" variable
		if (38 == variableId) {
			this.setItem((CheckItem) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * Field id 0 raises bit 1, the same as a new item. Field id 14 raises only bit 2. Any other id
	 * is ignored and returns false.
	 */
	public final boolean onItemChanged(CheckItem object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		} else if (fieldId != 14) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 2L;
			}

			return true;
		}
	}

	public void setItem(CheckItem item) {
		// Registering at local field 0 routes the item's change callbacks to case 0 of
		// onFieldChange.
		this.updateRegistration(0, item);
		this.mSummary = item;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// The flags are snapshotted and cleared under the lock, so changes made during binding
			// schedule a fresh pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		CheckItem item = this.mSummary;
		CharSequence itemText = null;
		float radioTextSize = 0.0F;
		Typeface radioTextStyle = null;
		RadioItemBinding.RadioCheckListener itemOnCheckedChanged = null;
		boolean itemChecked = false;
		long dirtyFlagsx = dirtyFlags & 7L;
		if (dirtyFlagsx != 0L) {
			// For example, if only field 14 changed, the flags are 2. Then 2 & 5 is 0, so the text
			// and listener are left alone, while 2 & 7 is nonzero, so the checked state below is
			// refreshed.
			if ((dirtyFlags & 5L) != 0L) {
				if (item != null) {
					if (this.listener == null) {
						this.listener = new RadioItemBinding.RadioCheckListener();
					}

					itemOnCheckedChanged = this.listener.bind(item);
					itemText = item.getText();
				}
			}

			// With a null item, itemChecked stays false and the button is shown unchecked.
			if (item != null) {
				itemChecked = item.isChecked();
			}

			if (dirtyFlagsx != 0L) {
				if (itemChecked) {
					dirtyFlags |= 16L;
					dirtyFlags |= 64L;
				} else {
					dirtyFlags |= 8L;
					dirtyFlags |= 32L;
				}
			}

			// A checked button renders bold at the text_16 dimension, and an unchecked one renders
			// regular at text_14.
			radioTextStyle = itemChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
			radioTextSize = this.radio.getResources().getDimension(itemChecked ? R.dimen.text_16 : R.dimen.text_14);
		}

		if ((dirtyFlagsx & 7L) != 0L) {
			BindingCheckedAdapter.setChecked(this.radio, itemChecked);
			TextBindingAdapter.setTextSize(this.radio, radioTextSize);
			this.radio.setTypeface(radioTextStyle);
		}

		if ((dirtyFlags & 5L) != 0L) {
			TextBindingAdapter.setText(this.radio, itemText);
			// The listener comes from bind, so it is null whenever the item is null.
			BindingCheckedAdapter.setListeners(this.radio, itemOnCheckedChanged, null);
		}

	}

	public RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 matches the one observable item registered at index 0.
		super(bindingComponent, root, 1);
		this.radio = (RadioButton)bindings[0];
		this.radio.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
		public CheckItem item;

		public RadioCheckListener() { }

		public RadioItemBinding.RadioCheckListener bind(CheckItem value) {
			this.item = value;
			// For a null item this returns null, so no listener is attached that would forward to
			// nothing.
			return value == null ? null : this;
		}

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// Forwards the check change to the item from the last bind call.
			this.item.onCheckedChanged(arg0, arg1);
		}
	}
}
