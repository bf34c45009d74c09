/*
 * Binds a PageViewModel item into a layout whose LinearLayout root holds an included comment_title
 * layout and a FrameLayout, and passes the item down to the included binding. A 64-bit dirty mask
 * tracks pending work. setItem and observed changes on the item set bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings clears the mask and forwards the item when either bit is set. The
 * included binding is invalidated and flushed in the same pass, so both rebind together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;
import com.selrevan.ycjy.R;

public class CommentBinding6 extends ContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the three-entry bindings array receives the included comment_title binding,
        // slot 2 the FrameLayout with id fl, and slot 0 the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{1}, new int[]{R.layout.comment_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
    }

    public final CommentBaseBinding mCommentTitle;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public CommentBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CommentBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed item that setItem registers
        // as field 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2]);
        mCommentTitle = (CommentBaseBinding) bindings[1];
        setContainedBinding(mCommentTitle);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mCommentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1 bit, but 0x2 still falls inside the 0x3 mask
            // tested in executeBindings, so a full rebind follows.
            mDirtyFlags = 2;
        }
        mCommentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComment((PageViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeComment(PageViewModel Comment, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 79 is the only one accepted; any other id returns false and leaves the item
        // unchanged.
        if (79 == variableId) {
            setItem((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(PageViewModel Item) {
        // Registering the item as local field 0 routes its change notifications to onFieldChange
        // case 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        PageViewModel item;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;
        // Either bit is enough: 0x1 comes from setItem or a field change, and 0x2 comes from
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            mCommentTitle.setComment(item);
        }
        // Runs the included binding's pending work now, inside this pass, instead of waiting for
        // its own rebind.
        ViewDataBinding.executeBindingsOn(mCommentTitle);
    }
}
