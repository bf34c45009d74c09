/*
 * Abstract binding base that holds a ProfileItem variable for subclasses and passes construction
 * straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.ProfileItem;

public abstract class TagItemBinding5 extends ViewDataBinding {
    public ProfileItem userInfo;
    public TagItemBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
