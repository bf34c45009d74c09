/*
 * Binds a comment card: a BindableModel fills the content text, sets a debounced click on the
 * card, and is handed to an included comment_title binding. The dirty state of parent and child is
 * kept together: invalidateAll and hasPendingBindings also reach into the child. In
 * executeBindings, the model goes to the child before the child's bindings run in the same pass.
 * setModel and onChangeComment set bit 0x1, and invalidateAll sets 0x2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

import adapters.TextBindingAdapter;
import memodel.BindableModel;

public class CommentDetailBindingImpl extends BaseViewModelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root at index 0 includes the comment_title layout, whose binding
        // lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{3}, new int[]{R.layout.comment_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CommentBaseBinding commentTitle;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView contentText;
    @Nullable
    public CommentClickListener clickListener;

    public CommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              );
        this.commentTitle = (CommentBaseBinding) bindings[3];
        // Registers the included binding as a child of this one, so it follows this binding's
        // lifecycle.
        setContainedBinding(this.commentTitle);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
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
        // Pending work in the included title also counts as pending for this binding.
        if (this.commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeComment((BindableModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeComment(BindableModel Comment, int fieldId) {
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
            setModel((BindableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BindableModel Model) {
        // Observes the new model on local field 0, so its change notices come back through
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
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
        // triggers the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindableModel comment = this.model;
        String CommentContent = null;
        CommentClickListener modelOnClickAndroidViewViewOnClickListener = null;

        // A null comment leaves the content text and the listener null, and those nulls are still
        // written below.
        if ((dirtyFlags & 0x3L) != 0 && comment != null) {
            CommentContent = comment.getContent();
            if (clickListener == null) {
                clickListener = new CommentClickListener();
            }
            modelOnClickAndroidViewViewOnClickListener = clickListener.setComment(comment);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Handed to the child before executeBindingsOn so the title shows the same comment in
            // this pass; a null comment is handed on as well.
            this.commentTitle.setComment(comment);
            TextBindingAdapter.setText(this.contentText, CommentContent);
            ClickUtils.setDebouncedClickListener(this.cardView, modelOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whether or not this binding's own flags were set, so the child can
        // still rebind its own pending changes.
        executeBindingsOn(this.commentTitle);
    }

    /**
     * Reused across passes; setComment returns null for a null model, so the card then gets no
     * listener.
     */
    public static class CommentClickListener implements View.OnClickListener{
        public BindableModel comment;
        public CommentClickListener setComment(BindableModel value) {
            this.comment = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.comment.onClick(arg0);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
