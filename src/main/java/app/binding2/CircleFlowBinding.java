/*
 * Binds a layout that has a back image, a circle indicator and a ViewPager2, but no data
 * variables. The static viewsWithIds table lets mapBindings find the three children by id at
 * indices 1 to 3, with the root RelativeLayout at index 0. The superclass keeps the child
 * references. Because there are no expressions to evaluate, executeBindings only clears
 * dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevan.base.view.CircleFlowIndicator;
import com.selrevan.ycjy.R;

public class CircleFlowBinding extends CircleIndicatorBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;
	public long dirtyFlags = -1L;
	public final RelativeLayout root;

	public CircleFlowBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so nothing is stored and the call returns true for any id.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	public CircleFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The index for each view must match the position assigned to its id in viewsWithIds
		// below.
		super(bindingComponent, root, 0, (ImageView)bindings[1], (CircleFlowIndicator)bindings[2], (ViewPager2)bindings[3]);
		this.root = (RelativeLayout)bindings[0];
		this.root.setTag(null);
		// Tagging the root links the view back to this binding instance.
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.back, 1);
		viewsWithIds.put(R.id.cfi, 2);
		viewsWithIds.put(R.id.vp, 3);
	}
}
