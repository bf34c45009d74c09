/*
 * Abstract data-binding base for a layout with one bindable dialog variable. Subclasses implement
 * setDialog, and getDialog returns whatever they last stored in mDialog.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.update.AppUpdateDialog;

public abstract class AppUpdaterBinding extends ViewDataBinding {
    @Bindable
    protected AppUpdateDialog mDialog;

    protected AppUpdaterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDialog(AppUpdateDialog dialog);

    public AppUpdateDialog getDialog() {
        return mDialog;
    }
}
