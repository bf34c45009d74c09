/*
 * Displays the text of a TextItem in a single TextView. setItem registers the item as observable
 * slot 0 and marks it dirty. executeBindings reads getText and writes it whenever the item has
 * changed or a full rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.item.TextItem;

public class TextItemBinding2 extends ModelBaseBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // state fields
    public long dirtyFlags = -1L;
    // views
    public final TextView textView;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.textView = ((TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards a pending 0x1 bit safely, because the only view mask, 0x3,
            // covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((TextItem) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeItem(TextItem item, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty. A notification for a
        // single property id returns false, so it does not refresh the text.
        if (fieldId == com.selrevan.ycjy.BR._all) {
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
        // Variable id 38 is the only one accepted; the value must be a TextItem or the cast fails.
        if (38 == variableId) {
            setItem((TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TextItem item) {
        // Moves the observer to the new item before storing it, so the old item's changes no
        // longer reach this binding.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemText = null;
        TextItem item = this.item;
        // A null item leaves itemText null, so null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemText = item.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemText);
        }
    }
}
