/*
 * Binds a category list cell: a RectImageView, a ConstraintLayout root and a title TextView, all
 * filled from a CategoryPresenter.ProjectItem. setCategory stores the item, registers it as
 * observed field 0 and sets dirty bit 0x1. An observed field-0 change also sets 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock. If either bit
 * is set, it reads the item's Category to load the image URL, set the title and attach a debounced
 * click listener. One CategoryClickListener is kept per binding and is pointed at the current item
 * on each rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.category.CategoryPresenter;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Category;
import app.api.ViewBindings;

public class CategoryItemBinding2 extends ImageItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public CategoryClickListener mClickListener;

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. The constructor's invalidateAll
     * replaces the starting -1 with 0x2 before any binding runs.
     */
    public long dirtyFlags = -1L;
    
    public final ConstraintLayout root;
    
    public final TextView titleView;

    public CategoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The mapped array has three slots: index 0 is the root, 1 the image and 2 the title,
        // matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 leaves room for the single observed item, which setCategory
        // registers as field 0.
        super(bindingComponent, root, 1
            , (RectImageView) bindings[1]
            );
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending 0x1 is dropped; 0x2 alone already makes
        // executeBindings refresh every view.
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryChange((CategoryPresenter.ProjectItem) object, fieldId);
        }
        return false;
    }
    public final boolean onCategoryChange(CategoryPresenter.ProjectItem Data, int fieldId) {
        // Only field id 0 marks the cell dirty. Any other field id returns false and leaves the
        // flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being set then marks the binding dirty again for the next pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = null;
        String name;
        CategoryClickListener clickListener;
        CategoryPresenter.ProjectItem dataListener = category;

        if ((dirtyFlags & 0x3L) != 0) {
            Category dataW;
            if (dataListener != null) {
                dataW = dataListener.getCategory();

                // The listener is created once and reused. setValue only swaps the item it
                // forwards to, so rebinding a recycled cell allocates nothing new.
                CategoryClickListener listener = mClickListener;
                if (listener == null) {
                    listener = new CategoryClickListener();
                    mClickListener = listener;
                }
                clickListener = listener.setValue(dataListener);
            } else {
                // With no item, the URL, title and listener all stay null. They are still pushed
                // to the views below, which replaces whatever a previous item showed.
                dataW = null;
                clickListener = null;
            }
            if (dataW != null) {
                url = dataW.getUrl();
                name = dataW.getName();
            } else {
                name = null;
            }
        } else {
            name = null;
            clickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.image, url);
            ClickUtils.setDebouncedClickListener(this.root, clickListener);
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows nothing was applied.
        if (38 == variableId) {
            setCategory((CategoryPresenter.ProjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(CategoryPresenter.ProjectItem Listener) {
        // Registering the item as local field 0 routes its property callbacks to onFieldChange
        // case 0. Passing a new item replaces the previous registration.
        updateRegistration(0, Listener);
        this.category = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
	/**
	 * Click handler that forwards to onItemClick of the item it currently holds. Its target
	 * changes each time executeBindings calls setValue.
	 */
	public static class CategoryClickListener implements View.OnClickListener {
	    public CategoryPresenter.ProjectItem value;

	    /**
	     * Returns this listener only when given an item, so a null item yields a null listener.
	     */
	    public CategoryClickListener setValue(CategoryPresenter.ProjectItem value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onItemClick(view);
        }
    }

}
