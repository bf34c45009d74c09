/*
 * Abstract binding base that keeps five TextViews, supplied by subclasses through the constructor
 * and held in final fields, plus a Me variable that subclasses bind through setMe.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrevan.ycjy.model.main.Me;

public abstract class MeBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView nameView;

    public final TextView ageView;

    public final TextView locationView;

    public final TextView signatureView;

    public Me me;

    public MeBinding(Object obj, View view, int localFieldCount, TextView titleView, TextView nameView, TextView ageView, TextView locationView, TextView signatureView) {
        super(obj, view, localFieldCount);
        this.titleView = titleView;
        this.nameView = nameView;
        this.ageView = ageView;
        this.locationView = locationView;
        this.signatureView = signatureView;
    }

    public abstract void setMe(Me me);
}
