/*
 * Binds a camera layout that has no data variables. The constructor maps the inflated view tree
 * into an array and hands the typed views to CameraBinding. The dirty flag only records whether
 * the empty first bind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ViewIds;

public class CameraScreenBinding extends CameraBinding  {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root layout,
     * so the ids use 1 to 6 and the array size passed below is 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.preview, 1);
        VIEWS_WITH_IDS.put(ViewIds.bottomLeftImage, 2);
        VIEWS_WITH_IDS.put(ViewIds.overlay, 3);
        VIEWS_WITH_IDS.put(ViewIds.topLeftImage, 4);
        VIEWS_WITH_IDS.put(ViewIds.bottomRightImage, 5);
        VIEWS_WITH_IDS.put(ViewIds.topRightImage, 6);
    }
    
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding reads dirty until the first executeBindings; only zero versus
     * non-zero matters here.
     */
    public long dirtyFlags = -1;
    
    public CameraScreenBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public CameraScreenBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order must match VIEWS_WITH_IDS: for example, slot 4 holds topLeftImage and slot 1
        // the preview. Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[4], (ImageView) _bindings[6], (ImageView) _bindings[2], (ImageView) _bindings[5], (PreviewView) _bindings[1], (ImageView) _bindings[3]
        );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0 ;
        }
    }
    
    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        // No observable fields are registered, so every change reports false and triggers no
        // rebind.
        switch (_localFieldId) {
            }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _variable) {
        // Any variable id is reported as set, though nothing is stored.
        boolean _variableSet = true;
        return _variableSet;
    }

}
