/*
 * Binds one class section row: a ClassItem and the section it wraps fill an image, a title,
 * teacher and duration texts and a live label, and the card gets a debounced click. Setting the
 * item, or a change the item reports, sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * executeBindings then takes a copy of the flags, clears them under the lock, and rewrites every
 * view when either bit was set. One click listener is created on the first bind and reused, always
 * pointing at the latest item.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.bean.ClassSectionResponse;

import app.api.ViewBindings;
import adapters.TextBindingAdapter;
import app.ui.item.ClassItem;

public class ClassSectionBindingImpl extends ImageViewBinding  {

    /**
     * Both null: the layout has no included layouts and no extra id lookups for mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView liveText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    /**
     * Created lazily in executeBindings on the first pass with a non-null item, then reused across
     * rebinds.
     */
    @Nullable
    public ClassSectionClickListener clickListener;

    public ClassSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per view at indexes 0 to 5, which the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ClassSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        // Each setTag(null) clears the tag that the mapping step used to locate the view.
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.infoText = (TextView) bindings[5];
        this.infoText.setTag(null);
        this.liveText = (TextView) bindings[2];
        this.liveText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces it
        // with 0x2 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 mask, so the next pass rebinds everything anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ClassItem registered in setClassSection; any other id is not
        // observed and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeClassSection((ClassItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeClassSection(ClassItem ClassSection, int fieldId) {
        // Only field id 0 marks the item dirty, and returning true lets the base class schedule a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id leaves the state untouched and returns
        // false.
        if (38 == variableId) {
            setClassSection((ClassItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassSection(@Nullable ClassItem ClassSection) {
        // Moves the observer from the previous item to this one on local field 0, so later changes
        // arrive through onFieldChange.
        updateRegistration(0, ClassSection);
        this.viewModel = ClassSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock, so a setter that runs after this
        // point sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherName = null;
        int liveLiveViewVISIBLELiveViewGONE = 0;
        ClassItem classSection = this.viewModel;
        ClassSectionResponse section = null;
        java.lang.String duration = null;
        ClassSectionClickListener modelOnClickAndroidViewViewOnClickListener = null;
        java.lang.Integer sectionLive = null;
        java.lang.String sectionImageInput = null;
        java.lang.String sectionTitle = null;

        // Bit 0x1 (item set or changed) or bit 0x2 (invalidateAll) makes every value be
        // recomputed; a null item leaves them all null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (classSection != null) {
                section = classSection.getSection();
                if (clickListener == null) {
                    clickListener = new ClassSectionClickListener();
                }
                // setClassSection returns null for a null item, so in that case the card receives
                // no listener.
                modelOnClickAndroidViewViewOnClickListener = clickListener.setClassSection(classSection);
                teacherName = classSection.getTeacherLabel();
                duration = classSection.getDurationLabel();
            }
            if (section != null) {
                sectionLive = section.getLive();
                sectionTitle = section.getTitle();
                sectionImageInput = section.getImageInput();
            }
            // safeUnbox turns a null live value into 0. For example, if getLive() returns 1, live
            // is true and the visibility stays 0 (View.VISIBLE); a null section or any other
            // number gives GONE.
            boolean live = ViewDataBinding.safeUnbox(sectionLive) == 1;
            dirtyFlags |= live ? 0x8L : 0x4L;
            // the live label is shown only for live sections
            if (!live) {
                liveLiveViewVISIBLELiveViewGONE = View.GONE;
            }
        }

        // Uses the same mask, so views are written only on passes that recomputed their values,
        // and null values replace those left by a previous item.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.imageView, sectionImageInput);
            ClickUtils.setDebouncedClickListener(this.cardView, modelOnClickAndroidViewViewOnClickListener);
            this.liveText.setVisibility(liveLiveViewVISIBLELiveViewGONE);
            TextBindingAdapter.setText(this.titleText, sectionTitle);
            TextBindingAdapter.setText(this.detailText, teacherName);
            TextBindingAdapter.setText(this.infoText, duration);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards card clicks to the bound ClassItem; one instance is kept per binding and given the
     * new item on each bind.
     */
    public static class ClassSectionClickListener implements View.OnClickListener{
        public ClassItem classSection;
        public ClassSectionClickListener setClassSection(ClassItem value) {
            this.classSection = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.classSection.onClick(arg0);
        }
    }
}
