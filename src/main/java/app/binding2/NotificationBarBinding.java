/*
 * Binds a notification bar whose root LinearLayout includes a comment_title layout and two views
 * found by id. The PageViewModel given to setComment is stored in the inherited comment field. On
 * the next executeBindings it is forwarded to the included binding, which is then always flushed.
 * invalidateAll and hasPendingBindings also cover the included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;

import com.selrevan.ycjy.R;

public class NotificationBarBinding extends CommentTitleBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final CommentBaseBinding commentBinding;
    public final LinearLayout container2;

    static {
        includes = new IncludedLayouts(4);
        // Slot 0 is the root and slot 1 the included comment_title binding; R.id.rl_notification
        // and R.id.tv_notification land in slots 2 and 3, four slots in all.
        includes.setIncludes(0, new String[]{"comment_title"}, new int[]{1}, new int[]{R.layout.comment_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_notification, 2);
        viewsWithIds.put(R.id.tv_notification, 3);
    }

    public NotificationBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    public NotificationBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The id-mapped RelativeLayout and TextView become the base class's container and
        // titleView.
        super(bindingComponent, view, 1, (RelativeLayout) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.commentBinding = (CommentBaseBinding) bindings[1];
        setContainedBinding(this.commentBinding);
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings flushes it.
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Cascades the full rebind to the included binding.
        commentBinding.invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 is this layout's id for the comment variable; other ids return false.
        if (47 == variableId) {
            setComment((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(PageViewModel comment) {
        updateRegistration(0, comment);
        // The field is assigned before the flag is set, so the next executeBindings() reads the new value.
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public final boolean onChangeComment(PageViewModel comment, int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x1; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageViewModel comment = this.comment;

        // Either bit hands the current model, possibly null, to the included binding's setComment.
        if ((dirtyFlags & 0x3L) != 0) {

            this.commentBinding.setComment(comment);
        }
        // Runs outside the mask, so changes the included binding picked up by itself are applied
        // even when this binding was clean.
        ViewDataBinding.executeBindingsOn(commentBinding);
    }

}
