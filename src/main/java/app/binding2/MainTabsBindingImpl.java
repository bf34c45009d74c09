/*
 * Binds a tab screen layout that has no variables. It maps nine views, a root LinearLayout plus
 * eight views looked up by id, and passes them to the base class. Its dirty flag only records
 * whether the first, empty binding pass has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrevan.ycjy.R;

public class MainTabsBindingImpl extends MainTabsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 8 and mapBindings needs nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.home, 3);
        sViewsWithIds.put(R.id.category, 4);
        sViewsWithIds.put(R.id.course, 5);
        sViewsWithIds.put(R.id.msg, 6);
        sViewsWithIds.put(R.id.me, 7);
        sViewsWithIds.put(R.id.tv_msg_num, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MainTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. The casts follow sViewsWithIds: for
        // example, home is slot 3 and radioGroup is slot 2, and each must land in the matching
        // base constructor parameter.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[8]
            , (ViewPager) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; it stays set until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view takes a bound value, so a pass does nothing else.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
