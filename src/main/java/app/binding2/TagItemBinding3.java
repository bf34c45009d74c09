/*
 * Binds a TagSelectItem to a row holding a name label and an icon. setTag stores the item in the
 * inherited list field, observes it and requests a rebind; executeBindings then writes the tag's
 * name into nameView and routes icon clicks to the item's onClick. Dirty bit 0x1 marks a new or
 * wholly changed item and 0x2 a full invalidation, and either one triggers the pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.bean.Tag;

import app.ui.item.TagSelectItem;

public class TagItemBinding3 extends ItemListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Created on the first bind with a non-null item and re-pointed at each new item afterwards.
     */
    public TagClickListener tagListener;

    public long dirtyFlags = -1L;
    public final LinearLayout root;

    public final TextView nameView;

    public final ImageView iconView;

    public TagItemBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    public TagItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // One local field, used by setTag to observe the item under slot 0.
        super(component, view, 1);

        root = (LinearLayout) bindings[0];
        root.setTag(null);

        nameView = (TextView) bindings[1];
        nameView.setTag(null);

        iconView = (ImageView) bindings[2];
        iconView.setTag(null);

        setRootTag(view);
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
            // Replaces any pending bits with 0x2, which still makes the next pass rewrite both
            // views.
            dirtyFlags = (long) 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTag((TagSelectItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTag(TagSelectItem tag, int fieldId) {
        // Only the whole-object notification, field id 0, marks the item dirty; per-property
        // changes return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        }
        return false;
    }

    public void setTag(TagSelectItem tag) {
        // Moves the observer to the new item; notifyPropertyChanged(38) informs this binding's
        // observers and setVariable maps id 38 back here. This method takes a TagSelectItem and is
        // separate from View.setTag, which the constructor calls on the views.
        updateRegistration(0, tag);
        this.list = tag;
        synchronized (this) {
            dirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (38 == variableId) {
            setTag((TagSelectItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Snapshot and clear under the lock so changes during the pass schedule another one.
            dirtyFlags = 0;
        }
        TagClickListener clickListener = null;
        String tag_tagName = null;
        Tag tag = null;
        TagSelectItem item = this.list;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // A null item, or one whose getTag returns null, leaves the name null; the listener is
            // null only when the item itself is null.
            if (item != null) {
                tag = item.getTag();

                if (this.tagListener == null) {
                    this.tagListener = new TagClickListener();
                }
                clickListener = this.tagListener.attach(item);
            }

            if (tag != null) {
                tag_tagName = tag.getTagName();
            }
        }

        if ((dirtyFlagsLocal & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, tag_tagName);

            ClickUtils.setDebouncedClickListener(this.iconView, clickListener);
        }
    }

    /**
     * Forwards icon clicks to the attached item's onClick; attach returns null for a null item.
     */
    public static class TagClickListener implements View.OnClickListener{
        public TagSelectItem tag;

        public TagClickListener attach(TagSelectItem tag) {
            this.tag = tag;
            return (tag == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.tag.onClick(arg0);
        }
    }
}
