/*
 * Binds a project card layout to a ProjectItem. setItem registers the item and marks dirty bit 1,
 * field changes also set bit 1, and invalidateAll sets bit 2. executeBindings then reads the
 * item's Project and writes the title, image URL, synopsis and creation time into the four child
 * views. It also attaches a debounced click listener to the card. The constructor calls
 * invalidateAll, so the first pass fills every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.ViewBindings;
import app.ui.item.ProjectItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Project;

import adapters.TextBindingAdapter;

public class ProjectCardBinding extends DetailBinding2 {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds = null;
	public final CardView card;
	public final TextView titleView;
	public final RectImageView image;
	public final TextView synopsis;
	public final TextView dateText;
	public ProjectCardBinding.ProjectClickListener listener;
	public long dirtyFlags = -1L;


	public ProjectCardBinding(DataBindingComponent bindingComponent, View root) {
		// Five views are mapped: the card at index 0, then the title, image, synopsis and date
		// text at indices 1 to 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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
				return this.onItemChanged((ProjectItem) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 38 is the id of the "item" variable
		if (38 == variableId) {
			this.setItem((ProjectItem) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * Only field id 0 raises dirty bit 1. Any other field id returns false, so no rebind follows.
	 */
	public final boolean onItemChanged(ProjectItem object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	public void setItem(ProjectItem item) {
		// Registering at local field 0 sends the item's change callbacks to case 0 of
		// onFieldChange, and replaces any earlier registration.
		this.updateRegistration(0, item);
		this.mDetail = item;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(38);
		super.requestRebind();
	}
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The flags are snapshotted and cleared under the lock, so updates that arrive during this
		// pass mark the binding dirty again instead of being dropped.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ProjectItem item = this.mDetail;
		String itemProjectSynopsis = null;
		String itemProjectCreateTime = null;
		String itemProjectTitle = null;
		ProjectCardBinding.ProjectClickListener itemClick = null;
		// Mask 3 catches both bits. After setItem the flags are 1, after invalidateAll they are 2,
		// and either value rebinds all five views.
		long dirtyFlagsx = dirtyFlags & 3L;
		String itemProjectImg = null;
		Project project;
		if (dirtyFlagsx != 0L) {
			if (item != null) {
				project = item.getProject();
				// A single listener is created lazily and pointed at the current item on each
				// pass.
				if (this.listener == null) {
					this.listener = new ProjectCardBinding.ProjectClickListener();
				}
				itemClick = this.listener.bind(item);
			} else {
				// With no item, every text, the image URL and the click listener stay null, and
				// those nulls are applied to the views.
				project = null;
			}

			if (project != null) {
				itemProjectSynopsis = project.getProjectSynopsis();
				itemProjectCreateTime = project.getCreateTime();
				itemProjectTitle = project.getProjectTitle();
				itemProjectImg = project.getProjectImg();
			}
		}

		if (dirtyFlagsx != 0L) {
			ClickUtils.setDebouncedClickListener(this.card, itemClick);
			TextBindingAdapter.setText(this.titleView, itemProjectTitle);
			ViewBindings.loadImageWithPlaceholder(this.image, itemProjectImg);
			TextBindingAdapter.setText(this.synopsis, itemProjectSynopsis);
			TextBindingAdapter.setText(this.dateText, itemProjectCreateTime);
		}

	}

	public ProjectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 matches the single observable item registered at index 0.
		super(bindingComponent, root, 1);
		this.card = (CardView)bindings[0];
		this.card.setTag(null);
		this.titleView = (TextView)bindings[1];
		this.titleView.setTag(null);
		this.image = (RectImageView)bindings[2];
		// Clearing each tag removes the marker that mapBindings used to find the view.
		this.image.setTag(null);
		this.synopsis = (TextView)bindings[3];
		this.synopsis.setTag(null);
		this.dateText = (TextView)bindings[4];
		this.dateText.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static class ProjectClickListener implements View.OnClickListener {
		public ProjectItem project;

		public ProjectClickListener() { }

		public ProjectCardBinding.ProjectClickListener bind(ProjectItem value) {
			this.project = value;
			// A null item yields null, so the card receives no listener that points at nothing.
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// Delegates the click to the item from the last bind call.
			this.project.onClick(arg0);
		}
	}
}
