/*
 * Renders one selectable tag as a TextView whose text, click handler, background and text color
 * follow a TagSelectItem. setItem registers the item as observable slot 0. Its change callbacks
 * set bit 0x1 for any change and 0x2 for property 14, and executeBindings uses those bits to
 * decide what to rewrite. Clicks go to a reusable TagClickListener that forwards to the item's
 * onClick.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.item.TagSelectItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.Tag;

public class TagItemBinding2 extends TagBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    public final TextView textView;
    // listeners
    public TagClickListener clickHandler;
    // state fields
    public long dirtyFlags = -1L;

    public TagItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public TagItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write the text, the listener and the style.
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((TagSelectItem) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeItem(TagSelectItem item, int fieldId) {
        // BR._all marks the whole item dirty. Property 14 sets only 0x2, which restyles the
        // selection without touching the text or the listener. Any other id is ignored.
        if (fieldId == com.selrevan.ycjy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((TagSelectItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TagSelectItem item) {
        // Moves the observer from the old item to this one, then sets 0x1 so every view is
        // rewritten.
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
        TagSelectItem item = this.item;
        long bindDirty = dirtyFlags & 0x7L;
        int textColor = 0;
        TagClickListener tagClickListener = null;
        Drawable background = null;
        String tagName;
        // 0x7 gates the selection style. The narrower 0x5 leaves out property 14, so the text and
        // listener are recomputed only when the item changed or a full rebind is pending.
        if (bindDirty != 0L) {
            if ((dirtyFlags & 0x5L) != 0L) {
                Tag tag;
                if (item != null) {
                    // The handler is created once and rebound to each new item, so replacing the
                    // item reuses the same listener object.
                    TagClickListener handler = clickHandler;
                    if (handler == null) {
                        handler = new TagClickListener();
                        clickHandler = handler;
                    }
                    tagClickListener = handler.bind(item);
                    tag = item.getTag();
                } else {
                    tagClickListener = null;
                    tag = null;
                }
                tagName = tag != null ? tag.getTagName() : null;
            } else {
                tagName = null;
            }
            // A null item is drawn as unselected.
            boolean selected = false;
            if (item != null) {
                selected = item.isSelected();
            }
            if (bindDirty != 0L) {
                if (selected) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // Example: a selected item gets the shape_corners_2 background and the
            // text_tag_checked color; an unselected one gets shape_corners_2_line and
            // text_tag_normal.
            background = AppCompatResources.getDrawable(textView.getContext(),
                    selected ? R.drawable.shape_corners_2 : R.drawable.shape_corners_2_line);
            textColor = ViewDataBinding.getColorFromResource(textView,
                    selected ? R.color.text_tag_checked : R.color.text_tag_normal);
        } else {
            tagClickListener = null;
            // These nulls are never applied: both view blocks below need a bit from 0x7, and this
            // branch runs only when none is set.
            tagName = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.textView, background);
            this.textView.setTextColor(textColor);
        }
        // When only property 14 changed, tagName and tagClickListener hold placeholder nulls. This
        // block is then skipped, so the current text and listener stay in place.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickUtils.setDebouncedClickListener(textView, tagClickListener);
            TextViewBindingAdapter.setText(textView, tagName);
        }
    }

    public static class TagClickListener implements View.OnClickListener {
        public TagSelectItem viewModel;

        public TagClickListener bind(TagSelectItem viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Depends on a prior bind with a non-null item; executeBindings attaches the listener
            // only in that case.
            this.viewModel.onClick(arg0);
        }
    }
}
