/*
 * Passes an ArticleAuthorViewModel into an included item_user layout, held as userItemBinding
 * inside a LinearLayout root. Setting the model, or a field-0 change on it, sets bit 0x1.
 * invalidateAll sets 0x2 and also invalidates the included binding. executeBindings hands the
 * model to the included binding as its presenter, then runs that binding's own pending work.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.item.ArticleAuthorViewModel;
import com.selrevan.ycjy.R;

public class UserPanelBinding extends EmptyStateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;
    public final ListBinding userItemBinding;
    /**
     * Holds -1 until the constructor's invalidateAll() assigns 0x2.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, whose include of item_user fills slot 1; the constructor casts that
        // slot to ListBinding.
        sIncludes.setIncludes(
                0, new String[] {"item_user"},
                new int[] {1},
                new int[] {R.layout.item_user});
        sViewsWithIds = null;
    }

    public UserPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public UserPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one local field, slot 0, for the model.
        super(bindingComponent, root, 1);
        userItemBinding = (ListBinding) bindings[1];
        setContainedBinding(userItemBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Must follow the assignment of userItemBinding, because invalidateAll() invalidates it
        // too.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the included binding also counts as pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (userItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        userItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(
                        (ArticleAuthorViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(ArticleAuthorViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 38 is accepted; other ids return false.
        if (38 == variableId) {
            setModel((ArticleAuthorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ArticleAuthorViewModel Model) {
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the bits under the lock, so later changes start a fresh set.
            this.dirtyFlags = 0;
        }
        ArticleAuthorViewModel Model = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit passes the current model, which may be null, to the included binding.
            userItemBinding.setPresenter(Model);
        }
        // Called on every pass, whatever bits were set, so the included binding's pending work
        // always runs here.
        ViewDataBinding.executeBindingsOn(userItemBinding);
    }
}
