/*
 * Binds a TextItem to a tag chip: its text goes into a TextView, and clicks on the enclosing
 * LinearLayout go to the item's onClick. setTagItem or a property-0 notification sets bit 1, and
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock and rewrites both
 * views when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.selrevan.base.ClickUtils;
import app.ui.item.TextItem;

public class TagItemBinding6
extends ItemTextBinding {
    /**
     * No included layouts and no id-only views; both slots come from binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout tagLayout;
    public final TextView tagView;
    public TagClickListener mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public TagItemBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public TagItemBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, the TextItem, is observed.
        super(bindingComponent, view, 1);
        this.tagLayout = (LinearLayout) bindings[0];
        this.tagLayout.setTag(null);
        this.tagView = (TextView) bindings[1];
        this.tagView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
            default: {
                return false;
            }
            case 0: 
        }
        return this.onChangeTag((TextItem)object, fieldId);
    }

    public final boolean onChangeTag(TextItem textItem, int fieldId) {
        // Only the all-properties id 0 marks the item dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        // 38 is the only variable id this binding accepts; any other id returns false.
        if (38 == n) {
            this.setTagItem((TextItem)object);
            bl = true;
            return bl;
        }
        bl = false;
        return bl;
    }

    public void setTagItem(TextItem textItem) {
        // Moves the slot 0 observer to the new item before storing it, then sets bit 1 and
        // schedules a rebind.
        this.updateRegistration(0, textItem);
        this.model = textItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long modelDirty;
        String text;
        TextItem textItem;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        textItem = this.model;
        text = null;
        TagClickListener tagClickListener = null;
        // Mask 3 is the item bit or the full-rebind bit; with neither set, no view is touched.
        modelDirty = dirtyFlags & 3L;
        if (modelDirty != 0L) {
            // For a null item, the listener and text stay null, so the layout gets a null click
            // listener and the text view receives null.
            if (textItem != null) {
                tagClickListener = this.mClickListenerOnClickAndroidViewViewOnClickListener;
                if (tagClickListener == null) {
                    tagClickListener = new TagClickListener();
                    this.mClickListenerOnClickAndroidViewViewOnClickListener = tagClickListener;
                }
                // Points the shared listener at this item; the result is not null because the item
                // is not null.
                tagClickListener = tagClickListener.setValue(textItem);
                text = textItem.getText();
            }
        } else {
            text = null;
        }
        if (modelDirty != 0L) {
            ClickUtils.setDebouncedClickListener(this.tagLayout, tagClickListener);
            TextBindingAdapter.setText(this.tagView, text);
        }
    }

    public static class TagClickListener
    implements View.OnClickListener {
        public TextItem viewModel;

        public TagClickListener setValue(TextItem textItem) {
            this.viewModel = textItem;
            TextItem textItem2 = this.viewModel;
            // Returns null for a null item, so no click handler is set.
            TagClickListener tagClickListener = textItem2 == null ? null : this;
            return tagClickListener;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the current item's onClick.
            this.viewModel.onClick(view);
        }
    }
}
