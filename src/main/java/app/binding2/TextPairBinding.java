/*
 * Shows a first and a second string in a title and a subtitle, and hides the container when the
 * first string is empty. Each setter only stores its string, sets its bit and requests a rebind.
 * executeBindings() then updates only the views whose bits are set.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds two plain strings to a title and a subtitle. Flag 0x1 is the first text, 0x2 the second
 * text, and 0x4 a full rebind from invalidateAll().
 */
public class TextPairBinding extends ItemUserInfoDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields. Both variables are plain strings, so onFieldChange() never has a change
        // to dispatch.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, 0x5 and 0x6, so a full rebind updates the container, the title
            // and the subtitle.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 34 is the first text and 76 the second; any other id returns false.
            if (34 == variableId) {
                setFirstText((java.lang.String) variable);
            }
            else if (76 == variableId) {
                setSecondText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFirstText(java.lang.String FirstText) {
        // No registration is made because a String cannot report changes, so the title changes
        // only through another call to this setter.
        this.firstText = FirstText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSecondText(java.lang.String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondText = this.secondText;
        boolean firstTextIsEmpty = false;
        java.lang.String firstText = this.firstText;
        int containerVisibleGoneUiHide3 = 0;
        java.lang.String activityTextBindingJavaLangStringSecondText = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // Only an empty non-null string hides the container: "" gives GONE, while null
                // leaves the flag false, keeping the container VISIBLE with a null title.
                if (firstText != null) {
                    // read firstText.isEmpty()
                    firstTextIsEmpty = firstText.isEmpty();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (firstTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read firstTextIsEmpty ? View.GONE : View.VISIBLE
                containerVisibleGoneUiHide3 = ((firstTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A call to setSecondText() alone sets 0x2, which passes this mask but not 0x5, so only
        // the subtitle changes.
        if ((dirtyFlags & 0x6L) != 0) {
                // read secondText
                activityTextBindingJavaLangStringSecondText = secondText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility and the title are set together from the same first text.
            this.container.setVisibility(containerVisibleGoneUiHide3);
            TextViewBindingAdapter.setText(this.titleText, firstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, activityTextBindingJavaLangStringSecondText);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
