/*
 * Binds a comment input bar whose PageViewModel drives an included title binding and the send
 * button's click, while the EditText found by id goes to the base class. setViewModel registers
 * the model and marks bit 0x1, and invalidateAll marks 0x2 and also invalidates the included
 * binding. executeBindings forwards the model to the title binding, attaches the send listener and
 * then always flushes the included binding. hasPendingBindings reports pending work in either
 * binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

public class CommentInputBinding extends EditTextBindingBase {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public ClickListener listener;
    public long dirtyFlags;
    public final CommentBaseBinding titleBinding;
    public final LinearLayout container;
    public final Button sendButton;

    static {
        includes = new IncludedLayouts(4);
        // The root at slot 0 includes comment_title, whose binding lands in slot 2, and R.id.et is
        // found by id into slot 3; with the send button at 1 that gives the four slots passed to
        // mapBindings.
        includes.setIncludes(0, new String[]{"comment_title"}, new int[]{2}, new int[]{R.layout.comment_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et, 3);
    }

    public CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    public CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[3], the id-mapped EditText, goes to the base class; the one local field slot
        // holds the PageViewModel.
        super(bindingComponent, view, 1
                , (EditText) bindings[3]
        );
        // invalidateAll() at the end of the constructor replaces this with 0x2, the full-rebind bit.
        this.dirtyFlags = -1L;
        this.titleBinding = (CommentBaseBinding) bindings[2];
        // Links the included binding to this one, so it is treated as a child of this binding.
        setContainedBinding(this.titleBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.sendButton = (Button) bindings[1];
        this.sendButton.setTag(null);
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
        // A pending change in the included title binding also counts, since executeBindings
        // flushes it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Cascades the full rebind into the included title binding before scheduling this one.
        titleBinding.invalidateAll();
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
        // 47 is this layout's id for the view-model variable; any other id returns false.
        if (47 == variableId) {
            setViewModel((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PageViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 means the view model was replaced. executeBindings() tests it together with 0x2 through
            // mask 0x3.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public final boolean onChangeComment(PageViewModel comment, int fieldId) {
        // Only a whole-object change (field id 0) marks a rebind; other property ids are ignored
        // here.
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
        PageViewModel comment = this.viewModel;
        ClickListener item0 = null;

        // With a null model item0 stays null, so the title binding receives null and the send
        // button is passed a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (comment != null) {
                ClickListener clickListener = listener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    listener = clickListener;
                }
                item0 = clickListener.setItem(comment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The included binding takes the model through its own setComment, which marks its own
            // dirty bits; the flush below applies them.
            this.titleBinding.setComment(comment);
            ClickUtils.setDebouncedClickListener(this.sendButton, item0);
        }
        // Runs outside the mask check so the included binding also applies changes it picked up on
        // its own, even when this binding had no dirty bits.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    /**
     * Routes send-button clicks to PageViewModel.onRightClick(View) for the last item stored by
     * setItem.
     */
    public static class ClickListener implements View.OnClickListener {

        public PageViewModel item;

        // Returns null when no item is given, so the view gets no listener.
        public ClickListener setItem(PageViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            item.onRightClick(v);
        }
    }

}
