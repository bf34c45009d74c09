/*
 * Shows a TextItem's text in a single TextView and routes clicks on that view to the item. Model
 * changes and invalidateAll only mark dirty bits and request a rebind; executeBindings then reads
 * the text and rebinds the shared click listener whenever either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.item.TextItem;
import com.selrevan.base.ClickUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a TextItem to one TextView. Dirty bits: 0x1 is set when the model is set or changes as a
 * whole, and 0x2 is the full rebind requested by invalidateAll().
 */
public class TextRowBinding extends ProfileHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView textView;
    public TextRowClickListener clickListener;
    /**
     * Starts with every bit set (-1), so hasPendingBindings() reports pending work until invalidateAll() replaces the value
     * with 0x2.
     */
    public long dirtyFlags = -1;

    public TextRowBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the root into one slot, which the other constructor casts to the TextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the TextItem.
        super(bindingComponent, root, 1);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Triggers the first full bind once textView has been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(
                        (TextItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(TextItem Model, int fieldId) {
        // Only field id 0 on the item sets 0x1; other ids leave the row unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 38 is the only one this row accepts; other ids return false.
        if (38 == variableId) {
            setModel((TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TextItem Model) {
        // Moves the observer to the new item before storing it, so onChangeModel sees the item's
        // later changes.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Swaps the pending bits for 0 under the lock, so bits set during this pass survive to the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextItem Model = viewModel;
        String StringModelText = null;
        TextRowClickListener modelOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null item the text and listener stay null, so the view receives null text and
            // a null click listener.
            if (Model != null) {
                // read Model.text
                StringModelText = Model.getText();
                {
                    // One listener object is kept per binding and rebound to each item, rather
                    // than allocated on every pass.
                    if (clickListener == null) {
                        clickListener = new TextRowClickListener();
                    }
                    modelOnClickListener = clickListener.bind(Model);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ClickUtils.setDebouncedClickListener(this.textView, modelOnClickListener);
            TextViewBindingAdapter.setText(this.textView, StringModelText);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public static class TextRowClickListener implements View.OnClickListener {
        public TextItem value;
        public TextRowClickListener bind(TextItem value) {
            this.value = value;
            // A null item gives a null listener, so no click reaches a missing item.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the item set by the last bind().
            this.value.onClick(arg0);
        }
    }
}
