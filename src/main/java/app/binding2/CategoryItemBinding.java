/*
 * Binds a category row layout to a CategoryPresenter.ProductItem. setItem stores the item,
 * registers it for change callbacks and marks the binding dirty. Later, executeBindings takes a
 * snapshot of dirtyFlags and pushes the category's image URL, its name and a debounced click
 * listener into the three views. In dirtyFlags, bit 1 means the item was set or its field 0
 * changed, and bit 2 means a full invalidation. The constructor ends with invalidateAll, so the
 * first pass always binds everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.ViewBindings;
import app.category.CategoryPresenter;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Category;

import adapters.TextBindingAdapter;

public class CategoryItemBinding extends RectImageViewBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds = null;
	public final ConstraintLayout container;
	public final TextView title;
	public CategoryItemBinding.CategoryClickListener listener;
	/**
	 * Starts with every bit set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	public long dirtyFlags = -1L;


	public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return this.onItemChanged((CategoryPresenter.ProductItem) object, fieldId);
		default:
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 38 is the id of the "item" variable
		if (38 == variableId) {
			this.setItem((CategoryPresenter.ProductItem) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * Only field id 0 of the item marks the binding dirty. Any other field id returns false and
	 * requests no rebind.
	 */
	public final boolean onItemChanged(CategoryPresenter.ProductItem object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	public void setItem(CategoryPresenter.ProductItem item) {
		// Registering at local field 0 routes the item's property changes to case 0 of
		// onFieldChange. Passing a different item replaces the earlier registration.
		this.updateRegistration(0, item);
		this.mCommentTitle = item;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so a change that arrives during binding
		// sets fresh bits and schedules another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		CategoryPresenter.ProductItem item = this.mCommentTitle;
		String itemCategoryName = null;
		CategoryItemBinding.CategoryClickListener itemClick = null;
		String itemCategoryUrl = null;
		// Mask 3 covers both dirty bits. After only setItem the flags are 1, after invalidateAll
		// they are 2, and in either case every view below is rebound.
		long dirtyFlagsx = dirtyFlags & 3L;
		Category category;
		if (dirtyFlagsx != 0L) {
			if (item != null) {
				category = item.getCategory();
				// One listener is kept per binding and pointed at the current item on each pass,
				// instead of being allocated again.
				if (this.listener == null) {
					this.listener = new CategoryItemBinding.CategoryClickListener();
				}
				itemClick = this.listener.bind(item);
			} else {
				// A null item leaves the category, URL, name and click listener all null, and
				// those nulls are what the views receive.
				category = null;
			}

			if (category != null) {
				itemCategoryUrl = category.getUrl();
				itemCategoryName = category.getName();
			}
		}

		if (dirtyFlagsx != 0L) {
			ViewBindings.loadImageWithPlaceholder(this.mImage, itemCategoryUrl);
			ClickUtils.setDebouncedClickListener(this.container, itemClick);
			TextBindingAdapter.setText(this.title, itemCategoryName);
		}

	}

	public CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings lists the views in layout order: index 0 is the container, 1 is the image
		// handed to the superclass, and 2 is the title.
		super(bindingComponent, root, 1, (RectImageView) bindings[1]);
		// Clearing the tag removes the marker that mapBindings used to locate this view.
		this.mImage.setTag(null);
		this.container = (ConstraintLayout)bindings[0];
		this.container.setTag(null);
		this.title = (TextView)bindings[2];
		this.title.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static class CategoryClickListener implements View.OnClickListener {
		public CategoryPresenter.ProductItem category;

		public CategoryClickListener() { }

		public CategoryItemBinding.CategoryClickListener bind(CategoryPresenter.ProductItem value) {
			this.category = value;
			// For a null item this returns null, so executeBindings passes null to the container
			// rather than a listener with no item behind it.
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// Forwards the click to the item stored by the most recent bind call.
			this.category.onItemClick(arg0);
		}
	}
}
