/*
 * Binds a single TextView to an observable TagSelectItem and shows the name of the item's Tag.
 * setTagBean and property callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * clears the bits under the lock and writes the text when bit 1 (new item) or bit 2 (full rebind)
 * is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.item.TagSelectItem;

import com.selrevan.ycjy.bean.Tag;

public class TagItemBinding4 extends ListContentBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public static final IncludedLayouts sIncludes = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;
    public final TextView tagView;

    public TagItemBinding4(DataBindingComponent bindingComponent, View root) {
        // 1 bound view: the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TagItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item, registered at slot 0.
        super(bindingComponent, root, 1);
        this.tagView = (TextView) bindings[0];
        this.tagView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTagChanged((TagSelectItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onTagChanged(TagSelectItem object, int fieldId) {
        // Only a whole-item change, id 0, marks the binding dirty; any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean res = true;
        // Only variable id 38 is accepted; any other id returns false.
        if (38 == variableId) {
            this.setTagBean((TagSelectItem) variable);
        } else {
            res = false;
        }

        return res;
    }

    public void setTagBean(TagSelectItem tagBean) {
        // Moves the observer to the new item so its changes reach onFieldChange at slot 0.
        this.updateRegistration(0, tagBean);
        this.mediator = tagBean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change during binding sets new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TagSelectItem tagBean = this.mediator;
        Tag tagBeanTagBeanTag = null;
        String tagBeanTagBeanTagTagName = null;
        // 3 = 2|1: either bit rereads the name. A null item or a null Tag leaves the text null.
        if ((3L & dirtyFlags) != 0L) {
            if (tagBean != null) {
                tagBeanTagBeanTag = tagBean.getTag();
            }

            if (tagBeanTagBeanTag != null) {
                tagBeanTagBeanTagTagName = tagBeanTagBeanTag.getTagName();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tagView, tagBeanTagBeanTagTagName);
        }

    }
}
