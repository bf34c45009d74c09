/*
 * Connects a CourseListPresenter to a category screen with tab and category radio groups, a course
 * RecyclerView, a bottom bar and an included empty-state layout. Setters and presenter field
 * changes only OR bits into dirtyFlags and request a rebind. executeBindings() later takes those
 * bits, reads just the presenter properties they cover, writes them into the views, and then
 * flushes the included empty-state binding. Clicks come back in two ways: through listener objects
 * bound to the presenter, or through ClickCallback instances that route a source id to
 * handleClick().
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selrevan.ycjy.R;

/**
 * Binds a CourseListPresenter together with an included empty-state layout. Bit 0x1 means the
 * model changed or reported field 0; 0x2 is field 82, 0x4 field 39, 0x8 field 69, 0x10 field 75,
 * and 0x20 a full rebind from invalidateAll().
 */
public class CategoryListBinding extends ItemBinding implements app.callback.ClickCallback.ClickCallbackListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 10 matches the count passed to mapBindings(), covering indices 0 to 9.
        // setIncludes() places layout_empty_tip inside the view at index 4 (contentFrame) and
        // stores its binding at index 9, which the constructor casts to EmptyStateBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4
            , new String[] {"layout_empty_tip"}, new int[] {9}, new int[] {R.layout.layout_empty_tip});
        // No views are looked up by id, so every entry of bindings comes from tagged views or from
        // the include.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout listContainer;
    public final android.widget.RadioGroup tabGroup;
    public final android.widget.ImageView emptyIcon;
    public final android.widget.FrameLayout contentFrame;
    public final EmptyStateBinding2 emptyState;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout bottomBar;
    public final com.selrevan.base.view.GridRadioGroup categoryGroup;
    public final android.view.View divider;
    // listeners
    public CategoryTabListener tabListener;
    public CategoryRetryListener retryListener;
    public final android.view.View.OnClickListener retryClickListener;
    public final android.view.View.OnClickListener tabClickListener;

    public CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which setViewModel() uses to observe the presenter;
        // onFieldChange() handles only slot 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings() has used it to place the view in the
        // array.
        this.rootLayout.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        this.tabGroup = (android.widget.RadioGroup) bindings[2];
        this.tabGroup.setTag(null);
        this.emptyIcon = (android.widget.ImageView) bindings[3];
        this.emptyIcon.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.emptyState = (EmptyStateBinding2) bindings[9];
        // Registers the include as a contained binding; this class also drives it directly in
        // invalidateAll(), hasPendingBindings() and executeBindings().
        setContainedBinding(this.emptyState);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.bottomBar = (android.widget.LinearLayout) bindings[6];
        this.bottomBar.setTag(null);
        this.categoryGroup = (com.selrevan.base.view.GridRadioGroup) bindings[7];
        this.categoryGroup.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new app.callback.ClickCallback(this, 2);
        this.tabClickListener = new app.callback.ClickCallback(this, 1);
        // Leaves only the 0x20 bit set, and every block in executeBindings() includes that bit in
        // its mask, so the first pass binds every view.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since 0x20 alone already makes every block run.
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its views rebind when
        // executeBindingsOn() flushes it at the end of executeBindings().
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding is dirty and this binding has
        // no bits set.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 47 is the only one accepted; any other id changes nothing and returns
            // false.
            if (47 == variableId) {
                setViewModel((app.category.CourseListPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.category.CourseListPresenter ViewModel) {
        // Observes the new presenter in local slot 0, so its property notifications reach
        // onFieldChange().
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in the mask of every block that reads the presenter, so a new presenter
            // rereads all of its properties.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; a change reported from any other slot is ignored and returns
                // false.
                return onChangeCategory((app.category.CourseListPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategory(app.category.CourseListPresenter category, int fieldId) {
        // Field id 0 means the whole presenter changed, so it sets the same 0x1 bit as
        // setViewModel(). Field ids not listed here return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelQuerying = false;
        int viewModelQueryingViewVisibleGoneUiHide3 = 0;
        app.feed.ItemListAdapter viewModelAdapter = null;
        app.category.CourseListPresenter viewModel = this.viewModel;
        CategoryRetryListener viewModelRetry = null;
        CategoryTabListener viewModelTab = null;
        java.util.ArrayList viewModelFilters = null;
        java.util.ArrayList viewModelTagItems = null;
        java.util.ArrayList<app.feed.ItemListAdapter.BindingItem> viewModelCourseItems = null;
        boolean viewModelCourseItemsIsEmpty = false;
        int viewModelCourseItemsIsEmptyRECYCLERVIEWVisibleGoneUiHide2 = 0;

        // Each inner block adds 0x21 to its own bit. For example, field 69 alone (0x8) passes only
        // the 0x29 test, so only the bottom bar's visibility changes.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                // With a null presenter, querying stays false and the bottom bar ends up GONE.
                if (viewModel != null) {
                    // read viewModel.querying
                    viewModelQuerying = viewModel.getQuerying();
                }
                if(viewModelQuerying) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.querying ? View.VISIBLE : View.GONE
                viewModelQueryingViewVisibleGoneUiHide3 = ((viewModelQuerying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // The listener objects are created on first use and then reused, rebound each
                    // pass to the current presenter. With a null presenter these locals stay null,
                    // and the views receive a null listener.
                    viewModelTab = ((tabListener == null) ? (tabListener = new CategoryTabListener()) : tabListener).bind(viewModel);
                    viewModelRetry = ((retryListener == null) ? (retryListener = new CategoryRetryListener()) : retryListener).bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.filters
                    viewModelFilters = viewModel.getFilters();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tagItems
                    viewModelTagItems = viewModel.getTagItems();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.courseItems
                    viewModelCourseItems = viewModel.getCourseItems();
                }

                // A null list leaves the empty flag false, so the RecyclerView stays VISIBLE and
                // setShowEmpty() gets false; only a non-null empty list flips both.
                if (viewModelCourseItems != null) {
                    // read viewModel.courseItems.isEmpty()
                    viewModelCourseItemsIsEmpty = viewModelCourseItems.isEmpty();
                }
                if(viewModelCourseItemsIsEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
                // read viewModel.courseItems.isEmpty() ? View.GONE : View.VISIBLE
                viewModelCourseItemsIsEmptyRECYCLERVIEWVisibleGoneUiHide2 = ((viewModelCourseItemsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The adapter and the two bound listeners depend only on the presenter object, so a
            // field-specific bit on its own never reaches this block.
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.listContainer, viewModelTab);
            app.base.ViewBindingAdapters.setAdapterWithLayout(this.recyclerView, viewModelAdapter);
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.bottomBar, viewModelRetry);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            app.base.ViewBindingAdapters.populateLayout(this.tabGroup, viewModelFilters);
        }
        // Content that never depends on the presenter is set only on a full rebind: the
        // ClickCallback listeners on emptyIcon and divider, and the empty-state icon and text.
        if ((dirtyFlags & 0x20L) != 0) {
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.emptyIcon, tabClickListener);
            this.emptyState.setEmptyIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
            this.emptyState.setEmptyText("暂无数据");
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.divider, retryClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The empty state receives the flag, and the RecyclerView the opposite visibility,
            // both taken from the one computed value.
            this.emptyState.setShowEmpty(viewModelCourseItemsIsEmpty);
            this.recyclerView.setVisibility(viewModelCourseItemsIsEmptyRECYCLERVIEWVisibleGoneUiHide2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.bottomBar.setVisibility(viewModelQueryingViewVisibleGoneUiHide3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            app.base.ViewBindingAdapters.populateLayout(this.categoryGroup, viewModelTagItems);
        }
        // Runs last, so the empty-state setters called above reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }
    // Listener Stub Implementations
    // callbacks
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the two ClickCallback instances made in the constructor; any other
        // id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.category.CourseListPresenter viewModel = this.viewModel;



                // Both cases skip the presenter call when no presenter is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.search(false);
                }
                break;
            }
            case 1: {
                // viewModel.querying
                boolean viewModelQuerying = false;
                // viewModel
                app.category.CourseListPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.querying
                    viewModelQuerying = viewModel.getQuerying();


                    // Passes the opposite of the current querying state: when querying is true the
                    // call is search(false), otherwise search(true).
                    viewModel.search(!viewModelQuerying);
                }
                break;
            }
        }
    }
    /**
     * Installed on listContainer by executeBindings(), where a click calls onQueryClick() on the
     * presenter bound last.
     */
    public static class CategoryTabListener implements android.view.View.OnClickListener{
        public app.category.CourseListPresenter value;
        public CategoryTabListener bind(app.category.CourseListPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQueryClick(arg0); 
        }
    }
    /**
     * Installed on bottomBar in the same way; a click calls onRetryClick() on the bound presenter.
     */
    public static class CategoryRetryListener implements android.view.View.OnClickListener{
        public app.category.CourseListPresenter value;
        public CategoryRetryListener bind(app.category.CourseListPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0); 
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
