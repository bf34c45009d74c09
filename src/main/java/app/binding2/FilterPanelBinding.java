/*
 * Abstract binding base for a filter panel. It stores six radio buttons, an image view, a scroll
 * view and a view stub proxy, all handed over by a subclass constructor. Applying the ProfileItem
 * selection is left to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selrevan.base.view.GSImageView;

import app.detail.ProfileItem;

public abstract class FilterPanelBinding extends ViewDataBinding {

    public final GSImageView imageView;

    public final ViewStubProxy container;

    public final RadioButton radioFive;

    public final RadioButton radioFour;

    public final RadioButton radioOne;

    public final RadioButton radioSix;

    public final RadioButton radioThree;

    public final RadioButton radioTwo;

    public final ScrollView scrollView;

    public FilterPanelBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton radioOne, RadioButton radioTwo, GSImageView imageView, RadioButton radioThree, RadioButton radioFour, RadioButton radioFive, ScrollView scrollView, RelativeLayout container, ViewStubProxy stub, RadioButton radioSix) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observables the
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.imageView = imageView;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.scrollView = scrollView;
        this.container = stub;
        this.radioSix = radioSix;
    }

    public abstract void setSelection(ProfileItem selection);
    public ProfileItem getSelection() {
        return mSelection;
    }

    /**
     * getSelection returns this field. Whether it changes depends on how a subclass implements
     * setSelection.
     */
    public ProfileItem mSelection;
}
