/*
 * Binds a horizontally scrolling RadioGroup of tabs to a FocusUserItem. setTabs registers the
 * item, and executeBindings reads the item's list and hands it to
 * ViewBindingAdapters.populateLayout for the group. The dirty bits are 0x1 for a replaced item,
 * 0x2 for property id 39 and 0x4 for a full rebind. Any one of them triggers the same single
 * repopulation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.base.ViewBindingAdapters;
import app.category.FocusUserItem;

import java.util.ArrayList;

public class FilterTabsBinding extends EntryBindingBase {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final HorizontalScrollView scrollView;
    public final RadioGroup tabGroup;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public FilterTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    public FilterTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot holds the FocusUserItem; unlike the other bindings here, no views
        // are handed to the base class.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        this.scrollView = (HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tabGroup = (RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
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
            // 0x4 is the full-rebind bit, covered by mask 0x7 in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabs((FocusUserItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 38 is this layout's id for the tabs variable; other ids return false.
        if (38 == variableId) {
            setTabs((FocusUserItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTabs(FocusUserItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setTabs(FocusUserItem ViewModel) {
        // Moves the slot-0 change listener to the new item so its notifications reach
        // onChangeTabs.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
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
        FocusUserItem ViewModel = this.viewModel;
        ArrayList viewModelItems = null;

        // A null item leaves viewModelItems null, and that null is passed on to populateLayout.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                viewModelItems = ViewModel.getItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.populateLayout(this.tabGroup, viewModelItems);
        }
    }

}
