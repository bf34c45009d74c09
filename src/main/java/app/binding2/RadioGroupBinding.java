/*
 * Abstract binding for a layout with six RadioButtons and a MessageListPresenter variable. A
 * concrete subclass passes the six buttons from its layout into the constructor, which keeps them
 * in final fields in the order given. The subclass implements setSelectionState to bind the
 * presenter.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.category.MessageListPresenter;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public abstract void setSelectionState(MessageListPresenter data);

    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioButton fourthRadio;
    public final RadioButton fifthRadio;
    public final RadioButton sixthRadio;
    public MessageListPresenter data;

    /**
     * The six buttons are stored exactly as passed; they are not looked up in the view tree.
     */
    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio, RadioButton fifthRadio, RadioButton sixthRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.sixthRadio = sixthRadio;
    }
}
