/*
 * Binds a pager layout that has no data variables. The constructor maps the view tree and passes
 * the typed views to PagerBinding. The dirty flag only records whether the empty first bind has
 * run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.model.ViewIds;

public class PagerScreenBinding extends PagerBinding  {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to array slots; slot 0 is the root, so the ids take 1 to 5 and mapBindings
     * receives a size of 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.pager, 1);
        VIEWS_WITH_IDS.put(ViewIds.topImage, 2);
        VIEWS_WITH_IDS.put(ViewIds.leftImage, 3);
        VIEWS_WITH_IDS.put(ViewIds.rightImage, 4);
        VIEWS_WITH_IDS.put(ViewIds.titleLabel, 5);
    }
    
    public final ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding dirty until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;
    
    public PagerScreenBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public PagerScreenBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Argument order follows the slot map: topImage comes from slot 2, titleLabel from 5,
        // leftImage from 3, rightImage from 4 and the pager from 1.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[2], (TextView) _bindings[5], (ImageView) _bindings[3], (ImageView) _bindings[4], (ViewPager) _bindings[1]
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
        // With no observable fields registered, no change needs a rebind.
        switch (_localFieldId) {
            }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _variable) {
        // Any id is reported as set, though no variable is stored.
        boolean _variableSet = true;
        return _variableSet;
    }

}
