/*
 * Binds a class-section list row from a ClassItem view model. The item supplies a section
 * response, that section's teacher, a duration and a click target, and these go to two image
 * loaders, four text views and the row's click listener. setSection registers the item and marks
 * bit 0x1, and invalidateAll marks the full-rebind bit 0x2. The framework then calls
 * executeBindings, which snapshots and clears those bits and rewrites all seven views whenever
 * either bit is set. The nested ClickListener is created once and reused, carrying the current
 * item to the root view's clicks.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import app.ui.item.ClassItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.ClassSectionResponse;
import com.selrevan.ycjy.bean.ClassTeacher;

public class ClassSectionItemBinding extends ImageBindingBase {

    public static final IncludedLayouts includes;
    /**
     * Both are null because this layout has no included layouts and looks up no extra views by id.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Created in executeBindings on the first bind with a non-null item and kept afterwards, so a
     * rebind only swaps the item it forwards to.
     */
    public ClickListener listener;
    /**
     * Bit 0x1 means the section item was replaced or changed as a whole, and bit 0x2 means a full
     * rebind; it is read and cleared only under the binding's monitor.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView teacherView;
    public final TextView subtitleView;
    public final RectImageView imageView2;
    public final TextView nameView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ClassSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root container at 0, the base image view at 1, the live-marker view at
        // 2, duration at 3, section title at 4, teacher image at 5 and teacher name at 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    public ClassSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) for the ClassItem; bindings[1]
        // becomes the base class's image view.
        super(bindingComponent, view, 1
                , (ImageView) bindings[1]
        );
        // Temporary all-ones value; invalidateAll at the end of the constructor replaces it with
        // 0x2.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.teacherView = (TextView) bindings[3];
        this.teacherView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.imageView2 = (RectImageView) bindings[5];
        this.imageView2.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 left by the constructor before the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone already passes the 0x3
            // mask in executeBindings and refreshes every view.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the ClassItem passed to setSection.
        switch (localFieldId) {
            case 0:
                return onChangeSection((ClassItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 38 is this layout's id for the section variable; any other id returns false so the
        // caller knows this binding does not own it.
        if (38 == variableId) {
            setSection((ClassItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeSection(ClassItem ViewModel, int fieldId) {
        // Field id 0 is the data-binding id for a change to all properties; other property ids
        // return false and so trigger no rebind here.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setSection(ClassItem ViewModel) {
        // Moves the slot-0 change registration from the previous item to this one, so later
        // notifications reach onChangeSection.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Schedules executeBindings instead of running it at once, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // written sets new bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassItem ViewModel = this.viewModel;
        String viewModelDuration = null;
        String viewModelSectionTitle = null;
        String viewModelSectionClassTeacherName = null;
        String viewModelSectionClassTeacherImageInput = null;
        String viewModelSectionImageInput = null;
        ClassSectionResponse viewModelSection = null;
        int sectionLive = 0;
        boolean sectionLiveBoolean = false;
        ClickListener item0 = null;
        int sectionLiveVisibility = 0;
        Integer viewModelSectionLive = null;
        ClassTeacher viewModelSectionClassTeacher = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every value below stays null or zero, so the texts are cleared,
            // both images get null inputs and the root is passed a null listener.
            if (ViewModel != null) {
                viewModelSection = ViewModel.getSection();
                ClickListener clickListener = listener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    listener = clickListener;
                }
                item0 = clickListener.setItem(ViewModel);
                viewModelDuration = ViewModel.getDuration();
            }
            if (viewModelSection != null) {
                viewModelSectionClassTeacher = viewModelSection.getClassTeacher();
                viewModelSectionLive = viewModelSection.getLive();
                viewModelSectionTitle = viewModelSection.getTitle();
                viewModelSectionImageInput = viewModelSection.getImageInput();
            }
            if (viewModelSectionClassTeacher != null) {
                viewModelSectionClassTeacherImageInput = viewModelSectionClassTeacher.getImageInput();
                viewModelSectionClassTeacherName = viewModelSectionClassTeacher.getName();
            }
            // safeUnbox turns a null live value into 0. Only exactly 1 counts as live: live 1
            // gives visibility 0 (visible), while null, 0 or 2 give GONE.
            sectionLive = ViewDataBinding.safeUnbox(viewModelSectionLive);
            sectionLiveBoolean = sectionLive == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (sectionLiveBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The live marker is only shown while the section is live.
            sectionLiveVisibility = sectionLiveBoolean ? 0 : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageWithPlaceholder(imageView, viewModelSectionImageInput);
            ClickUtils.setDebouncedClickListener(root, item0);
            // This view receives only the live visibility; the duration text goes to teacherView
            // and the section title to subtitleView.
            this.titleView.setVisibility(sectionLiveVisibility);
            TextViewBindingAdapter.setText(this.teacherView, viewModelDuration);
            TextViewBindingAdapter.setText(subtitleView, viewModelSectionTitle);
            ViewBindings.loadImage(imageView2, viewModelSectionClassTeacherImageInput);
            TextViewBindingAdapter.setText(nameView, viewModelSectionClassTeacherName);
        }
    }

    /**
     * Forwards root clicks to ClassItem.onClick(View) for whichever item setItem last stored.
     */
    public static class ClickListener implements View.OnClickListener {

        public ClassItem item;

        // Returns null when no item is given, so the view gets no listener.
        public ClickListener setItem(ClassItem item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // item is non-null whenever this listener is attached, because setItem hands out this
            // instance only for a non-null item.
            item.onClick(v);
        }
    }

}
