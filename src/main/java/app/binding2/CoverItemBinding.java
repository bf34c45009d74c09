/*
 * Binds an ArticleAuthorViewModel to a three-view item layout. The root frame gets a background
 * tint and a debounced click that calls the model's onClick, the RectImageView loads the model's
 * cover, and the ImageView shows its left icon. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * same lock and pushes the values to the views, so the model must arrive through setModel or
 * setVariable for its changes to be observed.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.api.ViewBindings;
import app.ui.item.ArticleAuthorViewModel;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;

public class CoverItemBinding extends ModelBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout rootLayout;
    public final RectImageView coverView;
    public final ImageView iconView;
    // listeners
    public CoverClickListener clickListener;
    // runtime
    public long mDirtyFlags = -1L;

    public CoverItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 3-slot array from the views' binding tags. With no includes and no
        // id map, slot 0 is the root frame, 1 the cover and 2 the icon, and the next constructor
        // casts them in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    public CoverItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setModel registers the model into.
        super(bindingComponent, view, 1
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverView = (RectImageView) bindings[1];
        this.coverView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(view);
        // mDirtyFlags starts with every bit set; invalidateAll narrows it to 0x2 and schedules the
        // first executeBindings, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind and bit 0x1 means the model changed; executeBindings
            // acts on either through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the model registered in setModel; events from any other slot are ignored
            // and return false.
            return onDataChanged((ArticleAuthorViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(ArticleAuthorViewModel object, int fieldId) {
        switch (fieldId) {
        // Only field id 0 marks the model dirty and returns true to trigger a rebind; other field
        // ids return false and leave the views as they are.
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        // Only variable id 38 belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (38 == variableId) {
            setModel((ArticleAuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ArticleAuthorViewModel model) {
        // Registering in slot 0 before storing the model routes its later change events to
        // onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class CoverClickListener implements View.OnClickListener{
        public ArticleAuthorViewModel data;
        public CoverClickListener withValue(ArticleAuthorViewModel value) {
            this.data = value;
            // Returning null for a null model lets executeBindings clear the click handler instead
            // of installing one whose onClick would dereference a null data field. One instance is
            // reused across rebinds, and only its data is swapped.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            data.onClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives while the
            // views update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ArticleAuthorViewModel model = this.model;
            int modelTintColor = 0;
            Drawable modelLeftIcon = null;
            String modelCover = null;
            CoverClickListener activityItemModelJavaLangObjectVoid = null;

        // Example: after invalidateAll the flags are 0x2, and after setModel they are 0x1; either
        // passes the 0x3 mask, so all four values are read. With a null model the drawable, cover
        // and listener stay null, so the icon, image and click handler are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.coverTintColor
                    modelTintColor = model.getCoverTintColor();
                    // read model.leftIcon
                    modelLeftIcon = model.getLeftIcon();
                    // read model.cover
                    modelCover = model.getCover();
                    // read model::onClick(android.view.View)
                    activityItemModelJavaLangObjectVoid = (((clickListener == null) ? (clickListener = new CoverClickListener()) : clickListener)).withValue(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint is applied only when getBuildSdkInt() reports 21 or above. The click, image and icon
            // updates below run either way.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(ViewBindings.toColorStateList(modelTintColor));
            }
            ClickUtils.setDebouncedClickListener(this.rootLayout, activityItemModelJavaLangObjectVoid);
            ViewBindings.loadImage(this.coverView, modelCover);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, modelLeftIcon);
        }
    }
}
