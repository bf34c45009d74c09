/*
 * Binds a ProductListModel to a list screen made of a sort label, an only-checked check box, a
 * collapsible tag panel with a radio group, a product RecyclerView and two included layouts (a
 * title and an empty-state tip). Model property changes arrive through onFieldChange, and each
 * sets one bit in dirtyFlags. executeBindings later snapshots and clears those bits, rewrites only
 * the views whose mask intersects them, then runs the included bindings. Clicks flow the other
 * way: the two ClickCallback listeners land in handleClick to toggle or collapse the tag panel,
 * the sort and label listeners forward to the model, and checkedCallback copies the check box
 * state into the model.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import app.browse.ProductListModel;
import app.feed.ItemListAdapter;
import app.callback.ClickCallback;
import app.ui.item.ProductItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.Tag;

import java.util.ArrayList;

public class CommentBinding2 extends BaseItemBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Sized for the 11 binding slots passed to mapBindings: slots 0 to 8 are plain views, and
     * slots 9 and 10 are included bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEWS_WITH_IDS;
    // views
    public final CheckBox checkBox;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView tagText;
    public final TextView actionText;
    public final FrameLayout frame;
    public final LinearLayout tagContainer;
    public final GridRadioGroup radioGroup;
    public final View divider;
    public final CommentBaseBinding commentTitleBinding;
    public final EmptyStateBinding2 emptyTipBinding;
    // listeners
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener dividerClickListener;
    public CheckClickListener checkClickHandler;
    public LabelClickListener labelClickHandler;
    // state fields
    public long dirtyFlags = -1L;

    static {
        // Slot 9 is filled by the comment_title layout included under slot 0, and slot 10 by
        // layout_empty_tip included under the FrameLayout at slot 4.
        INCLUDES.setIncludes(0, new String[]{"comment_title"}, new int[]{9}, new int[]{R.layout.comment_title});
        INCLUDES.setIncludes(4, new String[]{"layout_empty_tip"}, new int[]{10}, new int[]{R.layout.layout_empty_tip});
        VIEWS_WITH_IDS = null;
    }

    public CommentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills an 11-element array indexed by
        // binding slot; the three-argument constructor then casts each slot to its view or binding
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    public CommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved: slot 0, which setModel registers for the
        // ProductListModel.
        super(bindingComponent, root, 1);
        commentTitleBinding = (CommentBaseBinding) bindings[9];
        // Registering the included binding as contained routes its rebind requests through this
        // binding; the empty-state binding at slot 10 is registered the same way below.
        setContainedBinding(commentTitleBinding);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag drops the binding marker that mapBindings used to find this view; the
        // same is done for every mapped view below.
        rootLayout.setTag(null);
        tagText = (TextView) bindings[1];
        tagText.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        actionText = (TextView) bindings[3];
        actionText.setTag(null);
        frame = (FrameLayout) bindings[4];
        frame.setTag(null);
        emptyTipBinding = (EmptyStateBinding2) bindings[10];
        setContainedBinding(emptyTipBinding);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        tagContainer = (LinearLayout) bindings[6];
        tagContainer.setTag(null);
        radioGroup = (GridRadioGroup) bindings[7];
        radioGroup.setTag(null);
        divider = (View) bindings[8];
        divider.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new ClickCallback(this, 1);
        dividerClickListener = new ClickCallback(this, 2);
        // Sets the full-rebind bit, so the first executeBindings writes every view and attaches
        // the one-time listeners.
        invalidateAll();
    }

    public static CheckBox getCheckBox(CommentBinding2 binding) {
        return binding.checkBox;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commentTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyTipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 instead of OR-ing it discards pending model bits without losing
            // anything, because every mask in executeBindings includes 0x80.
            dirtyFlags = 128;
        }
        commentTitleBinding.invalidateAll();
        emptyTipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((ProductListModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each id sets one bit, and executeBindings pairs each bit with 0x1 and 0x80 in one mask. Id
     * 73 (0x2) drives only the sort arrow and color, 24 (0x4) the check box, 21 (0x8) the action
     * text, 39 (0x10) the empty tip, 69 (0x20) the tag panel visibility and 75 (0x40) the radio
     * group. Id 0 sets 0x1, which every mask contains, so it refreshes every model-driven view.
     * Other ids return false and cause no rebind.
     */
    public final boolean onViewModelChanged(ProductListModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setModel((ProductListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ProductListModel item) {
        // Moves the slot-0 observer onto the new model before storing it, so the previous model's
        // property changes no longer mark this binding dirty. Bit 0x1 then refreshes every
        // model-driven view on the next pass.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ProductListModel item = this.item;
                if (item != null) {
                    item.setTagsExpanded(!item.getTagsExpanded());
                }
                break;
            }
            case 2: {
                ProductListModel item = this.item;
                if (item != null) {
                    item.setTagsExpanded(false);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductListModel item = this.item;
        boolean highlightSort = true;
        int sortTextColor = 0;
        int tagContainerVisibility;
        boolean sortAscending;
        Drawable sortDrawable;
        CheckClickListener checkClickListener;
        LabelClickListener labelClickListener;
        boolean productsEmpty;
        ItemListAdapter listAdapter;
        String tagName;
        ArrayList tagItems;
        int sortOrder;
        boolean onlyChecked;
        // 0xff covers the seven model bits and the full-rebind bit. When none of them is set,
        // every value takes the default in the else branch and no view of this layout is written.
        if ((dirtyFlags & 0xffL) != 0L) {
            long expandedDirty = dirtyFlags & 0xa1L;
            if (expandedDirty != 0L) {
                // Tag panel values depend on the model reference (0x1), the expanded property
                // (0x20) or a full rebind (0x80). A null model counts as collapsed, so the panel
                // becomes GONE.
                boolean tagsExpanded;
                if (item != null) {
                    tagsExpanded = item.getTagsExpanded();
                } else {
                    tagsExpanded = false;
                }
                if (expandedDirty != 0L) {
                    dirtyFlags |= tagsExpanded ? 0x8000L : 0x4000L;
                }
                tagContainerVisibility = tagsExpanded ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only: the visibility is written solely when a 0xa1 bit is set, and
                // in that case the branch above has computed it.
                tagContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x89L) != 0L) {
                // A missing model and a missing selected tag both give a null label for
                // actionText.
                Tag selectedTag = item != null ? item.getSelectedTag() : null;
                tagName = selectedTag != null ? selectedTag.getTagName() : null;
            } else {
                tagName = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L && item != null) {
                tagItems = item.getTagItems();
            } else {
                tagItems = null;
            }
            long sortDirty = dirtyFlags & 0x83L;
            if (sortDirty != 0L) {
                // A null model reads as sort order 0, which counts as ascending and gets the up
                // arrow; every other order gets the down arrow.
                sortOrder = item != null ? item.getSortOrder() : 0;
                sortAscending = sortOrder == 0;
                if (sortDirty != 0L) {
                    if (sortAscending) {
                        dirtyFlags |= 0x200L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x1000L;
                    }
                }
                sortDrawable = AppCompatResources.getDrawable(tagText.getContext(),
                        sortAscending ? R.drawable.ic_arrow_up_full : R.drawable.ic_arrow_down_full);
            } else {
                sortOrder = 0;
                sortAscending = false;
                sortDrawable = null;
            }
            if ((dirtyFlags & 0x81L) != 0L && item != null) {
                // Both listener objects are created once and rebound to the current model on each
                // pass, so a model swap reuses them instead of allocating new ones.
                CheckClickListener checkHandler = checkClickHandler;
                if (checkHandler == null) {
                    checkHandler = new CheckClickListener();
                    checkClickHandler = checkHandler;
                }
                checkClickListener = checkHandler.bind(item);
                LabelClickListener labelHandler = labelClickHandler;
                if (labelHandler == null) {
                    labelHandler = new LabelClickListener();
                    labelClickHandler = labelHandler;
                }
                labelClickListener = labelHandler.bind(item);
                listAdapter = item.getAdapter();
            } else {
                checkClickListener = null;
                labelClickListener = null;
                listAdapter = null;
            }
            if ((dirtyFlags & 0x91L) != 0L) {
                ArrayList<ProductItem> productItems = item != null ? item.getItems() : null;
                // A null list counts as not empty, so the empty tip stays hidden until the model
                // supplies an actual empty list.
                productsEmpty = productItems != null && productItems.isEmpty();
            } else {
                productsEmpty = false;
            }
            if ((dirtyFlags & 0x85L) != 0L && item != null) {
                onlyChecked = item.getOnlyChecked();
            } else {
                onlyChecked = false;
            }
        } else {
            tagContainerVisibility = 0;
            sortOrder = 0;
            productsEmpty = false;
            sortAscending = false;
            onlyChecked = false;
            listAdapter = null;
            tagName = null;
            sortDrawable = null;
            checkClickListener = null;
            labelClickListener = null;
            tagItems = null;
        }
        // sort orders 0 and 1 are both shown highlighted
        boolean highlightDescending = (dirtyFlags & 0x1000L) != 0L && sortOrder == 1;
        // Example: order 0 keeps highlightSort true, giving yellow text and tint. Order 1 sets
        // 0x1000 above, so highlightDescending is true and the text stays yellow. Order 2 also
        // sets 0x1000 but fails the equality, so the color becomes text_tag_normal.
        long sortBits = dirtyFlags & 0x83L;
        if (sortBits != 0L) {
            if (!sortAscending) {
                highlightSort = highlightDescending;
            }
            if (sortBits != 0L) {
                dirtyFlags |= highlightSort ? 0x800L : 0x400L;
            }
            // The resolved color is used below both as the text color and, wrapped in a
            // ColorStateList, as the arrow tint.
            sortTextColor = ViewDataBinding.getColorFromResource(tagText,
                    highlightSort ? R.color.color_yellow : R.color.text_tag_normal);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // These four targets change only when the model reference changes or on a full rebind:
            // the title include, the sort click, the product adapter and the label click.
            commentTitleBinding.setComment(item);
            ClickUtils.setDebouncedClickListener(tagText, checkClickListener);
            ViewBindingAdapters.setAdapterWithLayout(recyclerView, listAdapter);
            ClickUtils.setDebouncedClickListener(tagContainer, labelClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(tagText, sortDrawable);
            tagText.setCompoundDrawableTintList(ViewBindings.toColorStateList(sortTextColor));
            tagText.setTextColor(sortTextColor);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, onlyChecked);
        }
        // bit 0x80 is only set on the first pass after invalidateAll()
        if ((dirtyFlags & 0x80L) != 0L) {
            // Passing null as the change listener keeps only the inverse callback, so user toggles
            // flow back to the model through checkedCallback.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedCallback);
            ClickUtils.setDebouncedClickListener(actionText, actionClickListener);
            // The empty-tip icon never depends on the model, so it is set once per full rebind.
            emptyTipBinding.setEmptyIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
            ClickUtils.setDebouncedClickListener(divider, dividerClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            TextViewBindingAdapter.setText(actionText, tagName);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            emptyTipBinding.setShowEmpty(productsEmpty);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            tagContainer.setVisibility(tagContainerVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindingAdapters.populateLayout(radioGroup, tagItems);
        }
        // Included bindings run after this pass has pushed the comment, icon and empty flag into
        // them, so they render those values in the same pass.
        ViewDataBinding.executeBindingsOn(commentTitleBinding);
        ViewDataBinding.executeBindingsOn(emptyTipBinding);
    }

    /**
     * Reusable click handler for tagText. bind returns null for a null model, so no listener
     * object is handed to the view in that case.
     */
    public static class CheckClickListener implements View.OnClickListener {
        public ProductListModel viewModel;

        public CheckClickListener bind(ProductListModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Depends on bind having stored a model; executeBindings attaches this listener only
            // after binding it to a non-null model.
            this.viewModel.onSortClick(arg0);
        }
    }

    /**
     * Follows the same pattern as CheckClickListener, but is attached to tagContainer and forwards
     * to onLabelClick.
     */
    public static class LabelClickListener implements View.OnClickListener {
        public ProductListModel viewModel;

        public LabelClickListener bind(ProductListModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onLabelClick(arg0);
        }
    }

    // writes the check box state back into the model
    public InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the check box state at the moment of the change. With no model the change is
            // dropped and the view is not reverted.
            boolean checked = CommentBinding2.getCheckBox(CommentBinding2.this).isChecked();
            ProductListModel item = CommentBinding2.this.item;
            if (item != null) {
                item.setOnlyChecked(checked);
            }
        }
    };
}
