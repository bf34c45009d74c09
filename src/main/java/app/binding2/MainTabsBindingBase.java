/*
 * Base binding for a tab screen that keeps the home radio button, the radio group, the
 * message-count text and the ViewPager passed in by the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MainTabsBindingBase extends ViewDataBinding {
    @NonNull
    public final RadioButton home;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView msgNumText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass takes each argument from its mapped bindings array, so its casts must follow
     * this parameter order exactly.
     */
    public MainTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  RadioButton category, RadioButton course, RadioButton home, RadioButton me, RadioButton msg, RadioGroup radioGroup, TextView msgNumText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.home = home;
        this.radioGroup = radioGroup;
        this.msgNumText = msgNumText;
        this.viewPager = viewPager;
    }

}
