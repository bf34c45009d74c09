/*
 * Shows or hides an empty-state panel made of an icon and a message, inside a container whose
 * visibility follows the showEmpty flag. Three setters each store a value in an inherited field
 * and set one dirty bit. executeBindings snapshots and clears the bits and writes only the views
 * whose mask they touch. No observable is registered, so values change only through the setters or
 * setVariable.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.base.ViewBindingAdapters;

public class IconItemBinding extends EmptyStateBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    // state fields
    public long dirtyFlags = -1L;

    public IconItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three views come from slots 1, 0 and 2 of the mapped bindings and are passed up so
        // the base class holds them. No local observable fields are reserved.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.messageView.setTag(null);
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
        // Assigns 0x8, which every view mask below includes, so all three views are rewritten on
        // the next pass.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 26, 25 and 78 route to the typed setters; a value of the wrong type fails at the
        // cast.
        if (26 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (25 == variableId) {
            setEmptyIcon((Drawable) variable);
        } else if (78 == variableId) {
            setEmptyText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyIcon(Drawable emptyIcon) {
        this.emptyIcon = emptyIcon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showEmpty = this.showEmpty;
        Drawable emptyIcon = this.emptyIcon;
        String emptyText = this.emptyText;
        long visibilityDirty = dirtyFlags & 0x9L;
        int containerVisibility = 0;
        if (visibilityDirty != 0L) {
            // safeUnbox turns a null showEmpty into false, so a flag that was never set hides the
            // container. Example: setShowEmpty(null) gives GONE, while setShowEmpty(true) leaves
            // containerVisibility at 0, which is View.VISIBLE.
            boolean show = ViewDataBinding.safeUnbox(showEmpty);
            if (visibilityDirty != 0L) {
                if (show) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!show) {
                containerVisibility = View.GONE;
            }
        }
        long textDirty = dirtyFlags & 0xcL;
        // The icon is rewritten for an icon change (0x2) or a full rebind; the text mask 0xc
        // likewise pairs 0x4 with 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, emptyIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if (textDirty != 0) {
            ViewBindingAdapters.setHtmlText(this.messageView, emptyText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
