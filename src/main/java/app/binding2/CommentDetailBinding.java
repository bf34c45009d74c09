/*
 * Binds a comment detail layout: a root LinearLayout, a title TextView, header and footer
 * RelativeLayouts, and an included comment_title layout bound as CommentBaseBinding. setViewModel
 * stores a CommentItem, registers it as observed field 0 and sets bit 0x1. invalidateAll sets 0x2
 * and also invalidates the included binding. When either bit is set, executeBindings passes the
 * item to the included binding and shows its title. It also attaches debounced listeners: a header
 * click calls onTitleClick and a footer click calls onContentClick. It then always runs the
 * included binding's pending work in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

import memodel.CommentItem;

public class CommentDetailBinding extends BaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table covers five views. Slot 0, the root, contains the comment_title
        // layout, whose binding lands at index 4 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{4}, new int[]{R.layout.comment_title});
        sViewsWithIds = null;
    }
    
    public ContentClickListener mContentListener;
    
    public TitleClickListener mTitleListener;

    public long dirtyFlags = -1L;
    
    public final LinearLayout rootLayout;
    
    public final RelativeLayout headerLayout;
    
    public final TextView titleView;
    
    public final RelativeLayout footerLayout;
    
    public final CommentBaseBinding commentTitle;

    public CommentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CommentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.commentTitle = (CommentBaseBinding) bindings[4];
        // Registering the included binding as contained lets this binding drive it. That is why
        // invalidateAll, hasPendingBindings and executeBindings all forward to commentTitle.
        this.setContainedBinding(this.commentTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing it makes the next pass a full refresh regardless
                // of any pending 0x1.
                dirtyFlags = 0x2L;
        }
        commentTitle.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this binding runs
        // that work at the end of executeBindings.
        if (commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChange((CommentItem) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChange(CommentItem Data, int fieldId) {
        // Only field id 0 marks the view dirty; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change made during the pass
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        CommentItem dataViewModel = viewModel;
        ContentClickListener contentClick;
        TitleClickListener titleClick;

        // Reading the title and creating listeners needs both a dirty bit and a non-null item.
        // With a null item, the title and both listeners stay null and are still applied below,
        // which clears the views.
        if ((dirtyFlags & 0x3L) != 0 && dataViewModel != null) {
            title = dataViewModel.getTitle();

            ContentClickListener contentListener = mContentListener;
            if (contentListener == null) {
                contentListener = new ContentClickListener();
                mContentListener = contentListener;
            }
            // Each listener instance is created once and reused; setValue only swaps the
            // CommentItem it forwards to.
            contentClick = contentListener.setValue(dataViewModel);

            TitleClickListener titleListener = mTitleListener;
            if (titleListener == null) {
                titleListener = new TitleClickListener();
                mTitleListener = titleListener;
            }
            titleClick = titleListener.setValue(dataViewModel);
        } else {
            contentClick = null;
            titleClick = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The included binding receives the same item as this one, including null.
            this.commentTitle.setComment(dataViewModel);
            TextViewBindingAdapter.setText(this.titleView, title);
            ClickUtils.setDebouncedClickListener(this.headerLayout, titleClick);
            ClickUtils.setDebouncedClickListener(this.footerLayout, contentClick);
        }
        // This runs outside the dirty check. Changes the included binding marked on its own are
        // applied even when this binding had nothing dirty.
        ViewDataBinding.executeBindingsOn(commentTitle);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the only variable id accepted here; any other id returns false.
        if (47 == variableId) {
            setViewModel((CommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CommentItem viewModel) {
        // Registering the item as local field 0 routes its change callbacks to onDataChange and
        // replaces any earlier registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
	/**
	 * Forwards a footer click to onContentClick of the held CommentItem. setValue returns null for
	 * a null item.
	 */
	public static class ContentClickListener implements View.OnClickListener {
	    public CommentItem value;

	    public ContentClickListener setValue(CommentItem value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onContentClick(view);
        }
    }
	
	/**
	 * Forwards a header click to onTitleClick of the held CommentItem. setValue returns null for a
	 * null item.
	 */
	public static class TitleClickListener implements View.OnClickListener {
	    public CommentItem value;

	    public TitleClickListener setValue(CommentItem value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onTitleClick(view);
        }
    }

}
