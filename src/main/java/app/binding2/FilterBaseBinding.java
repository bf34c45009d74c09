/*
 * Abstract data-binding base that only holds a CourseItem in the course field for its concrete
 * layout binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.CourseItem;

public abstract class FilterBaseBinding extends ViewDataBinding {

    public CourseItem course;

    public FilterBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
