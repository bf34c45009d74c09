/*
 * Binds a TagItem to a layout whose only view, the root TextView, shows the item's content string.
 * setData registers the item in observable slot 0 and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings copies and clears both bits under the lock and writes the text whenever either
 * was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.item.TagItem;

public class TextItemBinding extends ItemBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView titleView;
    // runtime
    public long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 1-slot array whose slot 0 is the root TextView, found through its
        // binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    public TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            );
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(view);
        // The first pass runs even without data; with data null, executeBindings passes a null
        // string to the TextView.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onDataChanged((TagItem) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(TagItem object, int fieldId) {
        switch (fieldId) {
        // Only field id 0 marks the item dirty; other fields return false and do not rebind, so
        // the text refreshes only on a whole-object change or a setData call.
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        // Variable id 38 is the only one this layout accepts; any other id returns false.
        if (38 == variableId) {
            setData((TagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(TagItem data) {
        updateRegistration(0, data);
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            TagItem data = this.data;
            String contentString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves contentString null. Example: setData(null) sets 0x1, which
                // passes the 0x3 mask, so the text is set to null.
                if (data != null) {
                    // read data.content
                    contentString = data.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, contentString);
        }
    }
}
