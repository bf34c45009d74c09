/*
 * Binds a ClickableItem to a detail row that has a photo and an icon. setItem registers the item.
 * executeBindings reads the item's image URL and icon visibility, loads the photo, shows or hides
 * the icon and attaches two reused listeners. Photo taps go to the item's onClick and icon taps to
 * onIconClick, both through ClickUtils.setDebouncedClickListener. The root layout, photo and icon
 * come from slots 0, 1 and 2 of the mapped array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.BindingIds;
import app.model.ClickableItem;

import com.selrevan.base.view.RectImageView;

public class ItemDetailBinding extends DetailBinding  {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    
    public final RelativeLayout rootLayout;
    public final RectImageView photo;
    public final ImageView icon;
    /**
     * Both listeners are created on the first bind with a non-null item and then reused, with only
     * their item reference replaced.
     */
    public SecondaryClickListener secondaryListener;
    public PrimaryClickListener primaryListener;
    /**
     * Bit 0x1 marks an item change and 0x2 a full invalidation; -1 starts with every bit set.
     */
    public long dirtyFlags = -1;
    
    public ItemDetailBinding(DataBindingComponent _bindingComponent, View _root) {
        // Three slots are mapped, for the root, the photo and the icon.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public ItemDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One observable local field, slot 0, tracks the bound item.
        super(_bindingComponent, _root, 1);
        this.rootLayout = (RelativeLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.photo = (RectImageView) _bindings[1];
        this.photo.setTag(null);
        this.icon = (ImageView) _bindings[2];
        this.icon.setTag(null);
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
    public final boolean onChangeItem(ClickableItem item, int fieldId) {
        // Only whole-object notifications trigger a rebind; other property ids return false.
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
        // Re-registers slot 0 so only the new item's changes call onFieldChange.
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
        // These defaults hold when the item is null: no URL, a false icon flag and null listeners.
        // The icon is therefore hidden, and null is passed to both click setters.
        int itemImageVisibility = 0;
        String itemImageUrl = null;
        boolean itemIconVisible = false;
        ClickableItem item = this.item;
        String itemPhotoVisible = null;
        SecondaryClickListener itemIconClick = null;
        PrimaryClickListener itemClick = null;
        long dirtyFlagsMasked = dirtyFlagsCopy & 0x3;
        if (dirtyFlagsMasked != 0) {
            if ((dirtyFlagsCopy & 0x3) != 0) {
                if (item != null) {
                    // read item.isIconVisible()
                    itemIconVisible = item.isIconVisible();
                    // read item.getImageUrl()
                    itemImageUrl = item.getImageUrl();
                    if (secondaryListener == null) {
                        secondaryListener = new SecondaryClickListener();
                    }
                    itemIconClick = secondaryListener.setItem(item);
                    if (primaryListener == null) {
                        primaryListener = new PrimaryClickListener();
                    }
                    itemClick = primaryListener.setItem(item);
                }
            }
            if ((dirtyFlagsCopy & 0x3) != 0) {
                if (itemIconVisible) {
                    dirtyFlagsCopy |= 0x8;
                }
                else {
                    dirtyFlagsCopy |= 0x4;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, isIconVisible() true gives 0
            // and the icon shows, while false gives 8 and the icon takes no layout space.
            itemImageVisibility = (itemIconVisible) ? 0 : 8;
            // The photo is driven by the item's image URL, which is null when the item is null.
            itemPhotoVisible = itemImageUrl;
        }
        // Every dirty case updates all four view properties together, since both bits depend on
        // the same item.
        if (dirtyFlagsMasked != 0) {
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.photo, itemClick);
            com.selrevan.base.ClickUtils.loadImage(this.photo, itemPhotoVisible);
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.icon, itemIconClick);
            this.icon.setVisibility(itemImageVisibility);
        }
        // batch finished
    }

    /**
     * Forwards photo taps to the held item's onClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        public ClickableItem item;
        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }
    public PrimaryClickListener setItem(ClickableItem value) {
            this.item = value;
        // Returns null for a null item, so the caller gets no listener in that case.
        return (value == null) ? null : this;
    }
    }
    /**
     * Forwards icon taps to the held item's onIconClick rather than onClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        public ClickableItem item;
        @Override
        public void onClick(View arg0) {
            this.item.onIconClick(arg0);
        }
    public SecondaryClickListener setItem(ClickableItem value) {
            this.item = value;
        return (value == null) ? null : this;
    }
    }
}
