/*
 * Binds a tags screen: two RecyclerViews found by id are passed to the base class, and an included
 * comment_title binding receives the PageViewModel. setViewModel and change notices on field 0 set
 * 0x1. invalidateAll sets 0x2 and also invalidates the included title. executeBindings hands the
 * model to the title when dirty, then runs the title's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.ycjy.R;

import app.base.PageViewModel;

public class TagsBindingImpl extends TagListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included comment_title binding at 1, and the two lists
        // looked up by id at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{1}, new int[]{R.layout.comment_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_my_tags, 2);
        sViewsWithIds.put(R.id.rv_tags, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommentBaseBinding commentTitle;

    public TagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.commentTitle = (CommentBaseBinding) bindings[1];
        // Registers the included title as a child binding, so it follows this binding's lifecycle.
        setContainedBinding(this.commentTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included title too, so a full rebind refreshes both layouts.
        this.commentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (this.commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeTags((PageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTags(PageViewModel Tags, int fieldId) {
        // Only field id 0 marks the model dirty and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted; any other id returns false.
        if (47 == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PageViewModel Tags) {
        // Observes the new model on local field 0, replacing the previous registration, so its
        // changes reach onFieldChange.
        updateRegistration(0, Tags);
        this.viewModel = Tags;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock, so a change made after this point
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageViewModel tags = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The model goes to the title before executeBindingsOn so it is shown in the same
            // pass; a null model is handed on too.
            this.commentTitle.setComment(tags);
        }
        // Runs on every pass, even when this binding had no dirty bits, so the title's own pending
        // changes are still applied.
        executeBindingsOn(this.commentTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
