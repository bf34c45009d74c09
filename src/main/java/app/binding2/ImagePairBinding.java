/*
 * Binding for a LinearLayout holding two ImageViews; it has no variables and binds no values. The
 * two images are found by view id and passed to the IconPairBinding superclass, invalidateAll only
 * marks dirtyFlags and requests a rebind, and executeBindings just clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevan.ycjy.R;

public class ImagePairBinding extends IconPairBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;

    static {
        // The images are found by id rather than by binding tag: iv1 goes to slot 1 and iv2 to
        // slot 2 of the three-slot array, slot 0 being the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv1, 1);
        VIEW_IDS.put(R.id.iv2, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout root;

    public ImagePairBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    public ImagePairBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has nothing to report.
        super(component, view, 0, (ImageView) bindings[1], (ImageView) bindings[2]);

        root = (LinearLayout) bindings[0];
        root.setTag(null);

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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
