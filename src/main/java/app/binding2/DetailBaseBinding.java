/*
 * Abstract binding base that holds a LoginPage in its detail field and requires subclasses to
 * implement setDetail.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.LoginPage;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public LoginPage detail;

    public abstract void setDetail(LoginPage loginPage);

    public DetailBaseBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }
}
