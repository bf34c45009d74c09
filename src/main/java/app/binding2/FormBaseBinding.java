/*
 * Abstract binding base that holds a RoleProfilePage as data; subclasses such as PostFormBinding
 * implement setData to bind it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.RoleProfilePage;

public abstract class FormBaseBinding extends ViewDataBinding {

  public RoleProfilePage data;

  public abstract void setData(RoleProfilePage data);

	public FormBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
