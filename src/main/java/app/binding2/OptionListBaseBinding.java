/*
 * Abstract binding base for a layout with a RecyclerView list and radio buttons. It exposes one
 * RadioButton and the list as final fields, and keeps a CategoryPresenter in options, which
 * subclasses assign through setOptions.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryPresenter;

public abstract class OptionListBaseBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final RecyclerView listView;
    public CategoryPresenter options;

    public abstract void setOptions(CategoryPresenter categoryPresenter);

    public OptionListBaseBinding(Object obj, View view, int i, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RecyclerView recyclerView) {
        super(obj, view, i);
        this.radioButton = radioButton3;
        this.listView = recyclerView;
    }
}
