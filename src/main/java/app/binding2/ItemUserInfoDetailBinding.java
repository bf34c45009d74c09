/*
 * Abstract binding base holding two display strings, firstText and secondText, whose setters
 * subclasses must implement; the constructor passes its arguments unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemUserInfoDetailBinding extends ViewDataBinding {

    // variables
    public String firstText;
    public String secondText;

    public ItemUserInfoDetailBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setFirstText(String text);

    public abstract void setSecondText(String text);
}
