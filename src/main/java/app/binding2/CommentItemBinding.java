/*
 * Binds a comment-style row from a PageViewModel. The model's back click and show-back flag drive
 * timeView, its right text and right click drive nameView, and its title text fills contentView.
 * Besides the whole-object bit 0x1 and the full-rebind bit 0x10, onChangeComment maps three
 * property ids to bits 0x2, 0x4 and 0x8. executeBindings then uses a separate mask for each group
 * of views, so one property change rewrites only the views that depend on it. Two lazily created
 * listener objects are reused across rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.PageViewModel;

import com.selrevan.base.ClickUtils;

public class CommentItemBinding extends CommentBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Reused for nameView clicks, which it forwards to onRightClick.
     */
    public CommentActionListener actionListener;
    /**
     * Reused for timeView clicks, which it forwards to onBackClick.
     */
    public CommentClickListener clickListener;
    /**
     * Bits: 0x1 model replaced, 0x2 show-back changed, 0x4 title text changed, 0x8 right text
     * changed, 0x10 full rebind.
     */
    public long dirtyFlags;
    public final TextView timeView;
    public final TextView contentView;
    public final TextView nameView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root RelativeLayout, becomes the base class's container; the time, content
        // and name views follow in slots 1 to 3.
        super(bindingComponent, view, 1, (RelativeLayout) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.container.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask executeBindings tests (0x11, 0x13, 0x15, 0x19), so all
            // four view groups refresh.
            this.dirtyFlags = 0x10L;
        }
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
        // 79 is this layout's id for the comment variable; other ids return false.
        if (79 == variableId) {
            setComment((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(PageViewModel comment) {
        updateRegistration(0, comment);
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public final boolean onChangeComment(PageViewModel comment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindin0 = 0;
        int backVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageViewModel comment = this.comment;
        CommentActionListener item0 = null;
        String viewModelRightText = null;
        boolean rightTextEmpty = false;
        CommentClickListener item1 = null;
        boolean viewModelShowBack = false;
        String viewModelTitleText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners are rebuilt only on a replaced model or a full rebind, since a property
            // change does not alter which object receives the clicks.
            if ((dirtyFlags & 0x11L) != 0) {
                if (comment != null) {
                    CommentActionListener action = actionListener;
                    if (action == null) {
                        action = new CommentActionListener();
                        actionListener = action;
                    }
                    item0 = action.setItem(comment);
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (comment != null) {
                    CommentClickListener click = clickListener;
                    if (click == null) {
                        click = new CommentClickListener();
                        clickListener = click;
                    }
                    item1 = click.setItem(comment);
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (comment != null) {
                    viewModelShowBack = comment.getShowBack();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModelShowBack) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // INVISIBLE rather than GONE, so timeView keeps its layout space while hidden; a
                // null model counts as false and hides it.
                backVisibility = viewModelShowBack ? 0 : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (comment != null) {
                    viewModelRightText = comment.getRightText();
                }
                // Only a non-null empty string hides nameView (GONE). Null text leaves it visible
                // but empty, and any other text shows it.
                rightTextEmpty = viewModelRightText != null ? viewModelRightText.isEmpty() : false;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (rightTextEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                androidxDatabindingViewDataBindin0 = rightTextEmpty ? View.GONE : 0;
            }
            // Read on bit 0x4, a replaced model or a full rebind; with a null model contentView is
            // cleared.
            if ((dirtyFlags & 0x15L) != 0) {
                if (comment != null) {
                    viewModelTitleText = comment.getTitleText();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // timeView triggers the back action and nameView the right action.
            ClickUtils.setDebouncedClickListener(timeView, item1);
            ClickUtils.setDebouncedClickListener(nameView, item0);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.timeView.setVisibility(backVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(contentView, viewModelTitleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // nameView carries both the right text and the right-click listener.
            TextViewBindingAdapter.setText(nameView, viewModelRightText);
            this.nameView.setVisibility(androidxDatabindingViewDataBindin0);
        }
    }

    public static class CommentClickListener implements View.OnClickListener {

        public PageViewModel item;

        // Returns null when no item is given, so the view gets no listener.
        public CommentClickListener setItem(PageViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            item.onBackClick(v);
        }
    }

    public static class CommentActionListener implements View.OnClickListener {

        public PageViewModel item;

        // Returns null when no item is given, so the view gets no listener.
        public CommentActionListener setItem(PageViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            item.onRightClick(v);
        }
    }

}
