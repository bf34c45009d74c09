/*
 * Binds a sheet with an included title, a GridRadioGroup and a confirm button to one observable
 * RoleRegisterPresenter. setItem, or a property change reported by the presenter, sets a dirty bit
 * and asks for a rebind. executeBindings then clears the bits under the lock, hands the presenter
 * to the title binding, fills the radio group from the presenter's items and wires the button to a
 * reused ClickHandler. Bit 1 means the presenter changed and bit 2 means a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.RoleRegisterPresenter;
import app.base.ViewBindingAdapters;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.ycjy.R;

import java.util.ArrayList;

public class CommentSheetBinding extends ItemBinding4 {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout container;
    public final CommentBaseBinding commentTitle;
    public final GridRadioGroup radioGroup;
    public final Button confirmButton;
    public ClickHandler clickHandler;
    public long dirtyFlags;

    static {
        includes = new IncludedLayouts(4);
        // Slot 0, the root, includes comment_title, and its binding lands at index 3 of the
        // four-entry bindings array.
        includes.setIncludes(0, new String[]{"comment_title"}, new int[]{3}, new int[]{R.layout.comment_title});
        viewsWithIds = null;
    }

    public CommentSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public CommentSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, holds the presenter; updateRegistration and
        // onFieldChange both use that id.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        this.commentTitle = (CommentBaseBinding) bindings[3];
        setContainedBinding(this.commentTitle);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.radioGroup = (GridRadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with bit 2, so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.commentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((RoleRegisterPresenter) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeItem(RoleRegisterPresenter item, int fieldId) {
        // Only field id 0, meaning the whole presenter changed, marks the binding dirty; any other
        // property id returns false and schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        // Flags are read and cleared under the lock before any view work, so a change that arrives
        // during the pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoleRegisterPresenter item = this.item;
        ArrayList roleItems = null;
        ClickHandler clickHandler = null;
        // Mask 3 covers both bits: after setItem the flags are 1, 1 & 3 is 1, and the views
        // update. With a null presenter, roleItems and clickHandler stay null, so the group is
        // populated with null and the button gets a null listener.
        if ((j & 3) != 0 && item != null) {
            roleItems = item.getItems();
            if (this.clickHandler == null) {
                // One ClickHandler is created lazily and reused across passes; bind only points it
                // at the current presenter.
                this.clickHandler = new ClickHandler();
            }
            clickHandler = this.clickHandler.bind(item);
        }
        if ((j & 3) != 0) {
            this.commentTitle.setComment(item);
            ViewBindingAdapters.populateLayout(this.radioGroup, roleItems);
            ClickUtils.setDebouncedClickListener(this.confirmButton, clickHandler);
        }
        // Runs the title binding's pending work now, so setComment shows in this same pass.
        ViewDataBinding.executeBindingsOn(this.commentTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 47 is accepted; any other id returns false, telling the caller the
        // variable isn't handled here.
        if (47 != variableId) {
            return false;
        }
        setItem((RoleRegisterPresenter) value);
        return true;
    }

    @Override
    public void setItem(RoleRegisterPresenter item) {
        // Moves the observer from the previous presenter to this one, so its property changes
        // reach onFieldChange under local id 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public static class ClickHandler implements View.OnClickListener {
        public RoleRegisterPresenter presenter;

        // Returns null without a presenter, so no click listener gets set
        public ClickHandler bind(RoleRegisterPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onRegister(view);
        }
    }
}
