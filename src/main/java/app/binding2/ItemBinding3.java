/*
 * Abstract binding base that keeps the ViewStubProxy a subclass passes in and a SearchPresenter
 * variable that subclasses set through setItem.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.account.SearchPresenter;

public abstract class ItemBinding3 extends ViewDataBinding{
    public final ViewStubProxy observers;
    public SearchPresenter item;

    public ItemBinding3(Object obj, View view, int localFieldCount, ViewStubProxy observers) {
        super(obj, view, localFieldCount);
        this.observers = observers;
    }
    
    public abstract void setItem(SearchPresenter item);
}
