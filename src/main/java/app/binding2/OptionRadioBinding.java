/*
 * Binds a CheckItem to a single RadioButton: its text, its checked state and a checked-change
 * listener that forwards to the item. Bits: 0x1 means the item was replaced or changed as a whole,
 * 0x2 means property id 14 changed, and 0x4 means full rebind. A change to id 14 only re-applies
 * the checked state, while 0x1 or 0x4 also rewrites the text and the listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.item.CheckItem;

public class OptionRadioBinding extends UserBaseBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = null;
	}

	/**
	 * Created on first use and rebound to the current CheckItem on later passes.
	 */
	public OptionCheckedListener checkedListener;
	public long dirtyFlags = -1L;

	public final RadioButton radioButton;

	public OptionRadioBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	public OptionRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		radioButton = (RadioButton) bindings[0];
		radioButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onOptionFieldChanged((CheckItem) object, fieldId);
		}
		return false;
	}

	public final boolean onOptionFieldChanged(CheckItem option, int fieldId) {
		// Id 14 has its own bit, so only the checked state is refreshed; ids other than 0 and 14
		// return false and need no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 14) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (38 == variableId) {
			setOption((CheckItem) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setOption(CheckItem option) {
		// Swaps the slot-0 observer to the new option before storing it.
		updateRegistration(0, option);
		this.option = option;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CheckItem option0 = this.option;
		// Stays false for a null option, so clearing the option unchecks the button.
		boolean optionChecked = false;
		long checkedDirty = 0x7L & dirtyFlags;
		OptionCheckedListener checkedChange;
		CharSequence optionText;
		if (checkedDirty != 0L) {
			// Text and listener need 0x1 or 0x4, so a lone 0x2 leaves them untouched. Example:
			// with flags 0x2 only setChecked runs.
			if ((dirtyFlags & 0x5L) != 0L && option0 != null) {
				OptionCheckedListener checkedListener = this.checkedListener;
				if (checkedListener == null) {
					checkedListener = new OptionCheckedListener();
					this.checkedListener = checkedListener;
				}
				checkedChange = checkedListener.bind(option0);
				optionText = option0.getText();
			}
			else {
				checkedChange = null;
				optionText = null;
			}
			if (option0 != null) {
				optionChecked = option0.isChecked();
			}
		}
		else {
			checkedChange = null;
			optionText = null;
		}
		if (checkedDirty != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.radioButton, optionChecked);
		}
		if ((dirtyFlags & 0x5L) != 0L) {
			TextViewBindingAdapter.setText(this.radioButton, optionText);
			// The null third argument attaches no inverse-binding listener, so the checked state
			// is not written back through data binding; the item learns of it only through the
			// forwarded callback.
			CompoundButtonBindingAdapter.setListeners(this.radioButton, checkedChange, null);
		}
	}

	/**
	 * bind returns null for a null option, so no listener is installed for it.
	 */
	public static class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
		public CheckItem option;

		public OptionCheckedListener bind(CheckItem value) {
			this.option = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onCheckedChanged(CompoundButton view, boolean isChecked) {
			option.onCheckedChanged(view, isChecked);
		}
	}

}
