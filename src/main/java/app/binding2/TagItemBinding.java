/*
 * Shows the name of a TagSelectItem's tag in one TextView and forwards clicks on that view to the
 * item. setTag() stores the item, observes it in slot 0 and requests a rebind. executeBindings()
 * then reads the tag name and installs a reused click listener.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.item.TagSelectItem;

/**
 * Binds one TagSelectItem to a single TextView. Flag 0x1 means the tag variable changed or the
 * item reported field 0; 0x2 is set only by invalidateAll() and forces a full rebind.
 */
public class TagItemBinding extends ImageDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView tagName;
    // listeners
    public TagClickListener tagListener;

    public TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Index 0 is the only slot, matching the count of 1 passed to mapBindings() above.
        this.tagName = (android.widget.TextView) bindings[0];
        this.tagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask used by both blocks, so the first pass sets both the
            // text and the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 38 is the only variable handled; setTag() here takes a TagSelectItem and stores
            // it in data.
            if (38 == variableId) {
                setTag((TagSelectItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTag(TagSelectItem Tag) {
        // Observes the item in local slot 0, so its notifications reach onFieldChange().
        updateRegistration(0, Tag);
        this.data = Tag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTag((TagSelectItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTag(TagSelectItem tag, int fieldId) {
        // Only field 0, a whole-object change, triggers a rebind; a specific field id returns
        // false and leaves the text as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tagTagName = null;
        TagSelectItem tag = this.data;
        TagClickListener tagTagClick = null;
        com.selrevan.ycjy.bean.Tag tagTag = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or a null inner tag leaves the name null, and a null item also
                // leaves the click listener null.
                if (tag != null) {
                    // read tag.tag
                    tagTag = tag.getTag();
                    // read tag.tag.tagName
                    tagTagName = (tagTag != null) ? tagTag.getTagName() : null;
                    // The listener object is created once and rebound to the current item on each
                    // pass.
                    tagTagClick = ((tagListener == null) ? (tagListener = new TagClickListener()) : tagListener).bind(tag);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.tagName, tagTagClick);
            TextViewBindingAdapter.setText(this.tagName, tagTagName);
        }
    }
    // Listener Stub Implementations
    public static class TagClickListener implements android.view.View.OnClickListener{
        public TagSelectItem value;
        public TagClickListener bind(TagSelectItem value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the item's onClick(); bind() returns null for a null item, so no
            // listener is set in that case.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
