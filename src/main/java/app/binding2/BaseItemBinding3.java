/*
 * Abstract data-binding base that holds the bound EnterpriseListModel in a public field and leaves
 * its setter to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browse.EnterpriseListModel;

public abstract class BaseItemBinding3 extends ViewDataBinding {
    public EnterpriseListModel item;

    public BaseItemBinding3(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
    
    public abstract void setItem(EnterpriseListModel item);
}
