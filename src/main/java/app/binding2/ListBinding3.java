/*
 * Binds a ListActivity.ListViewModel to a layout with a horizontal scroll strip holding a radio
 * group, a recycler view and two included layouts, one for a comment header and one for an
 * empty-state tip. Setters and change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the values whose bits are set.
 * Bit 0x1 marks the view model itself, 0x2 its helper object, 0x4 a change reported with field id
 * 26, and 0x8 a full rebind from invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PageViewModel;
import app.base.ViewBindingAdapters;
import app.feed.ItemListAdapter;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.activity.ListActivity;

import java.util.ArrayList;

public class ListBinding3 extends ListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final CommentBaseBinding commentBinding;
    public final LinearLayout container;
    public final EmptyStateBinding2 emptyTip;
    public final HorizontalScrollView scrollView;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll() replaces it with
     * 0x8; after that every read and write holds this object's lock.
     */
    public long dirtyFlags = -1;

    public ListBinding3(DataBindingComponent bindingComponent, View view) {
        // Maps the root into 6 slots, using sIncludes to place the two included layouts in slots 4
        // and 5, which the other constructor casts by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the view model and slot 1 for
        // its helper, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        commentBinding = (CommentBaseBinding) bindings[4];
        setContainedBinding(commentBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        emptyTip = (EmptyStateBinding2) bindings[5];
        setContainedBinding(emptyTip);
        this.scrollView = (HorizontalScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.radioGroup.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll() also invalidates
        // commentBinding and emptyTip.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the included bindings are asked afterwards, so
        // pending work in either child also counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing loses nothing, because every mask that executeBindings
            // tests includes 0x8.
            dirtyFlags = 0x8L;
        }
        commentBinding.invalidateAll();
        emptyTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model and 1 its
        // helper. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel(
                        (ListActivity.ListViewModel) object, fieldId);
            case 1 :
                return onChangeSection(
                        (PageViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(ListActivity.ListViewModel viewModel, int fieldId) {
        // Field id 0 dirties everything read from the view model (0x1), while id 26 sets only 0x4.
        // Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSection(PageViewModel Section, int fieldId) {
        // Only field id 0 on the helper counts; it sets 0x2, which falls in mask 0xb, so the
        // helper is passed to the comment header again.
        if (fieldId == 0) {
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
        // Only variable id 47 belongs to this layout; for any other id nothing is stored and false
        // is returned.
        if (47 == variableId) {
            setViewModel((ListActivity.ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ListActivity.ListViewModel viewModel) {
        // Moves the slot 0 observer to the new view model before storing it, so later changes on
        // it arrive through onChangeModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Locals start as null, false or 0, so a null view model gives a null adapter, items and
        // text, with both the scroll strip and the recycler view visible.
        PageViewModel viewModelSection = null;
        boolean itemsEmpty = false;
        ListActivity.ListViewModel viewModel = this.viewModel;
        ArrayList viewModelItems = null;
        ItemListAdapter viewModelAdapter = null;
        int viewModelItemsEmptyAndroidViewViewGONE = 0;
        int viewModelIsEmptyAndroidViewViewGONE = 0;
        boolean viewModelIsEmpty = false;
        String viewModelEmptyText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0x9 (the view model or a full rebind) rereads the adapter, the items and the
            // empty text.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.emptyText
                    viewModelEmptyText = viewModel.getEmptyText();
                }
                // read viewModel.items.empty
                if (viewModelItems != null) {
                    // A null list counts as not empty, so the scroll strip stays visible. An empty
                    // list gives GONE, and a list with one item gives VISIBLE.
                    itemsEmpty = viewModelItems.isEmpty();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= itemsEmpty ? 0x80L : 0x40L;
                }

                // read viewModel.items.empty ? View.GONE : View.VISIBLE
                viewModelItemsEmptyAndroidViewViewGONE = (itemsEmpty) ? View.GONE : View.VISIBLE;
            }
            // Mask 0xb (the view model, the helper or a full rebind) rereads the helper and moves
            // the slot 1 observer onto whichever helper is current.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.helper
                    viewModelSection = viewModel.getHelper();
                }
                // Local field id 1 here is the case that onFieldChange() routes to onChangeSection.
                updateRegistration(1, viewModelSection);
            }
            // Mask 0xd (the view model, field 26 or a full rebind) rereads isEmpty(); a true
            // result hides the recycler view.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelIsEmpty ? 0x20L : 0x10L;
                }

                // read viewModel.empty ? View.GONE : View.VISIBLE
                viewModelIsEmptyAndroidViewViewGONE = (viewModelIsEmpty) ? View.GONE : View.VISIBLE;
            }
        }
        // Views are written only for the masks that read their values, so a helper-only change
        // (0x2) touches nothing but the comment header.
        if ((dirtyFlags & 0xbL) != 0) {
            this.commentBinding.setComment(viewModelSection);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The empty-state icon does not depend on the view model, so it is set only on a full
            // rebind (0x8).
            this.emptyTip.setEmptyIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyTip.setShowEmpty(viewModelIsEmpty);
            this.recyclerView.setVisibility(viewModelIsEmptyAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyTip.setEmptyText(viewModelEmptyText);
            this.scrollView.setVisibility(viewModelItemsEmptyAndroidViewViewGONE);
            ViewBindingAdapters.populateLayout(this.radioGroup, viewModelItems);
            ViewBindingAdapters.setAdapterWithLayout(this.recyclerView, viewModelAdapter);
        }
        // Runs after this pass has handed the included bindings their new values, so their pending
        // bindings apply those values now.
        ViewDataBinding.executeBindingsOn(commentBinding);
        ViewDataBinding.executeBindingsOn(emptyTip);
    }

    static {
        // Six slots in all. The root in slot 0 includes comment_title at slot 4 and
        // layout_empty_tip at slot 5, which the constructor casts to CommentBaseBinding and
        // EmptyStateBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[] {"comment_title", "layout_empty_tip"},
                new int[] {4, 5},
                new int[] {R.layout.comment_title, R.layout.layout_empty_tip});
        sViewsWithIds = null;
    }
}
