/*
 * Binds a RadioOptionsModel to a GridRadioGroup. setModel registers the model for change callbacks
 * and marks it dirty, and field changes set further dirty bits. executeBindings then reads the
 * model's options and passes them to ViewBindingAdapters.populateLayout. The radio group is the
 * layout root itself, taken from slot 0 of the mapped array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewBindingAdapters;
import app.model.BindingIds;
import app.model.RadioOptionsModel;

import com.selrevan.base.view.GridRadioGroup;

import java.util.ArrayList;

public class GridRadioBinding extends RadioGroupBinding  {
    
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    public final GridRadioGroup radioGroup;
    /**
     * Bit 0x1 marks a new or wholly changed model, 0x2 the options property and 0x4 a full
     * invalidation; -1 starts with every bit set.
     */
    public long dirtyFlags = -1;
    public GridRadioBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public GridRadioBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One observable local field, slot 0, holds the model registered in setModel.
        super(_bindingComponent, _root, 1);
        this.radioGroup = (GridRadioGroup) _bindings[0];
        this.radioGroup.setTag(null);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        switch (_localFieldId) {
            case 0: {
                return onChangeModel((RadioOptionsModel) _object, _fieldId);
            }
        }
        return false;
    }
    /**
     * Returns true only for changes the layout depends on, so the framework schedules a rebind;
     * other property ids are ignored.
     */
    public final boolean onChangeModel(RadioOptionsModel model, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == BindingIds.options) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    
    public void setModel(RadioOptionsModel Model) {
        // Registering slot 0 replaces the listener on any previous model, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlagsCopy ;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0 ;
        }
        ArrayList modelOptions = null;
        RadioOptionsModel model = this.model;
        // All three bits feed the same single output, so any one of them triggers a repopulate;
        // for example, an options change sets 0x2, and the masked value 2 is non-zero.
        long dirtyFlagsMasked = dirtyFlagsCopy & 0x7;
        if (dirtyFlagsMasked != 0 && model != null) {
            modelOptions = model.getOptions();
        }
        if (dirtyFlagsMasked != 0) {
            // With a null model the list stays null and is still passed on.
            ViewBindingAdapters.populateLayout(this.radioGroup, modelOptions);
        }
    }

    @Override
    public boolean setVariable(int _variableId, Object _variable) {
        boolean _variableSet = true;
        // Only the model id is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (BindingIds.model == _variableId) {
            setModel((RadioOptionsModel) _variable);
        }
        else {
            _variableSet = false;
        }
        return _variableSet;
    }

}
