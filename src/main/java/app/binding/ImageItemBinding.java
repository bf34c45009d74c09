/*
 * Binds a ClickableItem to a single clickable ImageView. setItem registers the item and marks it
 * dirty. executeBindings then attaches a reused listener through
 * ClickUtils.setDebouncedClickListener, and that listener forwards taps to the item's onClick. The
 * image view is the layout root, slot 0 of the mapped array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.BindingIds;
import app.model.ClickableItem;

public class ImageItemBinding extends ItemBinding  {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    
    public final ImageView imageView;
    /**
     * Created lazily on the first bind with a non-null item, then reused; later binds only swap
     * its item reference.
     */
    public ImageClickListener clickListener;
    /**
     * Bit 0x1 marks an item change and 0x2 a full invalidation; -1 starts with every bit dirty.
     */
    public long dirtyFlags = -1;
    
    public ImageItemBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public ImageItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 1);
        this.imageView = (ImageView) _bindings[0];
        this.imageView.setTag(null);
        setRootTag(_root);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        switch (_localFieldId) {
            case 0: {
                return onChangeItem((ClickableItem) _object, _fieldId);
            }
        }
        return false;
    }
    /**
     * Only whole-object change notifications mark the item dirty; specific property ids return
     * false and trigger no rebind.
     */
    public final boolean onChangeItem(ClickableItem item, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.item == variableId) {
            setItem((ClickableItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(ClickableItem Item) {
        // Re-registers local field 0 so change notifications come from the new item and stop
        // coming from the old one.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlagsCopy ;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0 ;
        }
        ClickableItem item = this.item;
        ImageClickListener itemClick = null;
        // Both bits lead to the same work, so either one rebinds the listener.
        long dirtyFlagsMasked = dirtyFlagsCopy & 0x3;
        if (dirtyFlagsMasked != 0) {
            if ((dirtyFlagsCopy & 0x3) != 0) {
                if (item != null) {
                    if (clickListener == null) {
                        clickListener = new ImageClickListener();
                    }
                    itemClick = clickListener.setItem(item);
                }
            }
        }
        if (dirtyFlagsMasked != 0) {
            // When the item is null, itemClick stays null and the image view is handed a null
            // listener.
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.imageView, itemClick);
        }
    }

    /**
     * Forwards clicks to whichever ClickableItem it currently holds; one instance serves every
     * rebind of this binding.
     */
    public static class ImageClickListener implements View.OnClickListener {
        public ClickableItem item;
        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }
    public ImageClickListener setItem(ClickableItem value) {
            this.item = value;
        // Returns null for a null item, so the result can go straight to a click setter.
        return (value == null) ? null : this;
    }
    }
}
