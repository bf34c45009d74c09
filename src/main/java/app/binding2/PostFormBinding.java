/*
 * Binds a two-field form backed by a RoleProfilePage: a name EditText, an ID card EditText, a
 * submit Button and an included comment_title layout bound as CommentBaseBinding. Data flows both
 * ways. executeBindings pushes the page's name and ID card into the edits, and two
 * InverseBindingListeners write user edits back through setName and setIdCard. The page is
 * observed as field 0, and field ids 48 and 36 get their own dirty bits, so such a change
 * refreshes only the views that depend on it. The button is enabled only when the name is not an
 * empty string and the ID card has 18 characters; a click goes to onRightClick.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.RoleProfilePage;
import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

public class PostFormBinding extends FormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{4}, new int[]{R.layout.comment_title});
        sViewsWithIds = null;
    }
    
    public SubmitClickListener mSubmitListener;
    // writes the edited name back into the form data
    public InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(PostFormBinding.getTitleEdit(PostFormBinding.this));
            RoleProfilePage data = PostFormBinding.this.data;
            if (data != null) {
                data.setName(name);
            }
        }
    };
    // writes the edited ID card number back into the form data
    public InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String idCard = TextViewBindingAdapter.getTextString(PostFormBinding.getContentEdit(PostFormBinding.this));
            RoleProfilePage data2 = PostFormBinding.this.data;
            if (data2 != null) {
                data2.setIdCard(idCard);
            }
        }
    };

    /**
     * Bit meanings: 0x1 is a new page or a field-0 change, 0x2 is field 48, 0x4 is field 36, and
     * 0x8 is a full rebind. 0x10 and 0x20 are set only inside executeBindings, to record which
     * side of the name check was taken.
     */
    public long dirtyFlags = -1L;
    
    public final LinearLayout root;
    
    public final EditText contentEdit;
    
    public final EditText titleEdit;
    
    public final Button submitButton;
    
    public final CommentBaseBinding footer;

    public PostFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PostFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.footer = (CommentBaseBinding) bindings[4];
        this.setContainedBinding(this.footer);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentEdit = (EditText) bindings[2];
        this.contentEdit.setTag(null);
        this.titleEdit = (EditText) bindings[1];
        this.titleEdit.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that installs the text watchers in executeBindings. They are
                // therefore attached only by a full invalidate, including the one run from the
                // constructor.
                dirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included footer counts as pending here, because executeBindings runs
        // it at the end.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFormChange((RoleProfilePage) object, fieldId);
        }
        return false;
    }
    /**
     * These static accessors let the anonymous watchers above reach the edits of the enclosing
     * binding.
     */
    public static EditText getTitleEdit(PostFormBinding attr) {
        return attr.titleEdit;
    }
    public static EditText getContentEdit(PostFormBinding attr) {
        return attr.contentEdit;
    }
    public final boolean onFormChange(RoleProfilePage Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // A field-48 change refreshes the name edit (mask 0xb), and a field-36 change
            // refreshes the ID card edit (mask 0xd). Both also recompute the button state, since
            // every bit in 0xf does.
            case 48: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps a change made during the pass for
            // the next pass.
            this.dirtyFlags = 0;
        }
        RoleProfilePage data = this.data;
        // formChanged covers all four input bits, so any change re-reads the name and re-evaluates
        // whether submit is enabled.
        long formChanged = dirtyFlags & 0xfL;
        String name;
        boolean nameNotEmpty;
        String idCard;
        SubmitClickListener submitClick;

        if (formChanged != 0) {
            if (data != null) {
                name = data.getName();
            } else {
                name = null;
            }
            // Example: "" gives false and "abc" gives true.
            nameNotEmpty = !(name != null ? name.isEmpty() : false);
            if (formChanged != 0) {
                if (nameNotEmpty) {
                    // 0x20 marks the non-empty branch. Only then is the ID card length tested
                    // below; otherwise idCardComplete stays false.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Mask 0xd reads the ID card on a page change, a field-36 change or a full rebind.
            if ((dirtyFlags & 0xdL) != 0 && data != null) {
                idCard = data.getIdCard();
            } else {
                idCard = null;
            }
            // The submit listener and the footer react only to a new page or a full rebind (mask
            // 0x9), not to single-field changes.
            if ((dirtyFlags & 0x9L) != 0 && data != null) {
                SubmitClickListener listener = mSubmitListener;
                if (listener == null) {
                    listener = new SubmitClickListener();
                    mSubmitListener = listener;
                }
                submitClick = listener.setValue(data);
            } else {
                submitClick = null;
            }
        } else {
            name = null;
            idCard = null;
            submitClick = null;
            nameNotEmpty = false;
        }
        boolean idCardComplete;
        if ((dirtyFlags & 0x20L) != 0) {
            if (data != null) {
                // The ID card is fetched again here, so the length test sees the current value
                // even when the 0xd read above was skipped, as on a field-48 change alone.
                idCard = data.getIdCard();
            }
            // an ID card number has 18 characters
            idCardComplete = (idCard != null ? idCard.length() : 0) == 18;
        } else {
            idCardComplete = false;
        }
        long enabledChanged = dirtyFlags & 0xfL;
        // This parses as (enabledChanged != 0 && nameNotEmpty) ? idCardComplete : false. Example:
        // name "abc" with an 18-character ID card gives true; an empty name or a 17-character ID
        // card gives false.
        boolean submitEnabled = enabledChanged != 0 && nameNotEmpty ? idCardComplete : false;
        if ((dirtyFlags & 0x9L) != 0) {
            this.footer.setComment(data);
            ClickUtils.setDebouncedClickListener(this.submitButton, submitClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // TextViewBindingAdapter.setText compares against the current text before setting, so
            // echoing back what the user just typed leaves the edit alone.
            TextViewBindingAdapter.setText(this.titleEdit, name);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Each watcher calls its InverseBindingListener after the text changes, which writes
            // the edit back into the page.
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, idCard);
        }
        if (enabledChanged != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The included footer's pending work runs here, outside the dirty checks, so its own
        // changes are applied in the same pass.
        ViewDataBinding.executeBindingsOn(footer);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the only variable id accepted here; any other id returns false.
        if (47 == variableId) {
            setData((RoleProfilePage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(RoleProfilePage data) {
        // Registering the page as local field 0 routes its callbacks to onFormChange and replaces
        // any earlier registration.
        updateRegistration(0, data);
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
	/**
	 * Forwards a submit click to onRightClick of the held page. setValue returns null for a null
	 * page.
	 */
	public static class SubmitClickListener implements View.OnClickListener {
	    public RoleProfilePage value;

	    public SubmitClickListener setValue(RoleProfilePage value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onRightClick(view);
        }
    }

}
