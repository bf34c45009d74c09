/*
 * Abstract data-binding base for a course detail layout that holds one CourseDetail and exposes
 * two fixed views, an avatar image and a nested scroll container.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.detail.CourseDetail;
import com.selrevan.base.view.RectImageView;

public abstract class CourseDetailBinding extends ViewDataBinding {
    /**
     * Implemented by the concrete binding; getData returns mData, which this class never assigns
     * itself.
     */
    public abstract void setData(@Nullable CourseDetail data);

    @Nullable
    public CourseDetail getData() {
        return mData;
    }

    @Nullable
    public CourseDetail mData;
    @NonNull
    public final RectImageView avatar;
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * The concrete subclass passes in the two views taken from the inflated layout; both are
     * stored as final fields.
     */
    public CourseDetailBinding(Object bindingComponent,
                               View _root,
                               int _localFieldCount,
                               @NonNull RectImageView avatar,
                               @NonNull NestedScrollView scrollContainer) {
        super(bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.scrollContainer = scrollContainer;
    }
}
