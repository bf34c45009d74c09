/*
 * Keeps a project card's seven views in step with a ProjectItem. The constructor picks up the
 * tagged views and calls invalidateAll, so a first executeBindings fills the card even before any
 * item is set. setProject registers the item under local field 0, stores it in model and sets bit
 * 1. A later whole-item change reported by that item sets the same bit through onFieldChange.
 * executeBindings takes and clears the dirty bits under the lock, derives every value from the
 * item and its Project, and writes all views in one block when bit 1 or 2 was set.
 * ProjectClickListener is kept per binding and forwards card clicks to the current item.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Project;
import app.ui.item.ProjectItem;

import java.util.ArrayList;

/**
 * Binds a ProjectItem card. Dirty bits: 1 is the project and 2 a full refresh. Bits 4/8 and 16/32
 * only record the tags and score branches.
 */
public class ProjectItemBindingImpl
extends ProjectItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final RectImageView coverView;
    /**
     * Created on the first bind with a non-null item and then reused; each later bind only swaps
     * the item it forwards to.
     */
    public ProjectClickListener mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites it with 2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final ImageView scoreView;
    public final TextView synopsisView;
    public final GridRadioGroup tagsView;
    public final TextView timeView;
    public final TextView titleView;

    public ProjectItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are seven tagged views, with no includes and no views found by id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ProjectItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local observable field: the ProjectItem, which setProject registers as id 0.
        super(bindingComponent, view, 1);
        // The indexes follow the tag numbers that mapBindings read from the layout. Each tag is
        // cleared once its view is held in a field.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.coverView = (RectImageView) bindings[2];
        this.coverView.setTag(null);
        this.synopsisView = (TextView) bindings[3];
        this.synopsisView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.tagsView = (GridRadioGroup) bindings[5];
        this.tagsView.setTag(null);
        this.scoreView = (ImageView) bindings[6];
        this.scoreView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        this.setRootTag(view);
        // Example with no item yet: the texts, image and listener become null and populateLayout
        // gets null tags. The tags stay VISIBLE, and the score icon is GONE because null unboxes
        // to level 0.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, because the flags
            // hold 2 until then.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here, not OR-ed. Bit 2 alone already selects every view in
            // executeBindings, so dropping a pending bit 1 loses nothing.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            // Local field 0 falls through the switch to onChangeProject. Other ids are ignored.
            case 0: 
        }
        return this.onChangeProject((ProjectItem)object, fieldId);
    }

    public final boolean onChangeProject(ProjectItem projectItem, int fieldId) {
        // Field id 0 is data binding's id for a change to the whole object. A change to one named
        // property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                // Returning true makes the framework schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        // Variable id 38 takes a ProjectItem. Another type with that id throws ClassCastException.
        if (38 == n) {
            this.setProject((ProjectItem)object);
            bl = true;
            return bl;
        }
        bl = false;
        return bl;
    }

    public void setProject(ProjectItem projectItem) {
        // Registering under local field 0 routes change notifications from this item to
        // onChangeProject.
        this.updateRegistration(0, projectItem);
        this.model = projectItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that variable 38, the project, changed.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setProject during this pass
        // keeps its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProjectItem projectItem = this.model;
        // Mask 3 is a project change or a full refresh. Every view below is set only then.
        long modelDirty = dirtyFlags & 3L;
        // Stays null when the item or its Project is null; safeUnbox below then yields 0.
        Integer scoreLevel = null;
        ProjectClickListener projectClickListener = null;
        String createTime;
        String projectTitle;
        String projectSynopsis;
        String projectImg;
        ArrayList tags;
        int scoreVisibility;
        int tagsVisibility;
        if (modelDirty != 0L) {
            Project project;
            if (projectItem != null) {
                project = projectItem.getProject();
                ProjectClickListener listener = this.mListenerOnClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new ProjectClickListener();
                    this.mListenerOnClickAndroidViewViewOnClickListener = listener;
                }
                projectClickListener = listener.setValue(projectItem);
                tags = projectItem.getTags();
            } else {
                tags = null;
                project = null;
                projectClickListener = null;
            }
            if (project != null) {
                projectSynopsis = project.getProjectSynopsis();
                createTime = project.getCreateTime();
                scoreLevel = project.getScoreLevel();
                projectTitle = project.getProjectTitle();
                projectImg = project.getProjectImg();
            } else {
                projectSynopsis = null;
                createTime = null;
                projectImg = null;
                projectTitle = null;
            }
            // Only an empty list hides the tags. Null tags count as not empty, so the view stays
            // VISIBLE and populateLayout receives null.
            boolean tagsEmpty = tags != null ? tags.isEmpty() : false;
            if (modelDirty != 0L) {
                dirtyFlags |= tagsEmpty ? 8L : 4L;
            }
            // safeUnbox turns a null score into 0. The score icon shows only for level 1; 0, 2 or
            // null hide it (8 is View.GONE).
            int level = ViewDataBinding.safeUnbox(scoreLevel);
            tagsVisibility = tagsEmpty ? 8 : 0;
            boolean showScore = level == 1;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showScore ? 32L : 16L;
            }
            scoreVisibility = showScore ? 0 : 8;
        } else {
            // Only reached when no bit in mask 3 was set. These values satisfy the compiler and
            // are never written, because the block below is skipped.
            tags = null;
            projectSynopsis = null;
            createTime = null;
            projectImg = null;
            projectTitle = null;
            scoreVisibility = 0;
            tagsVisibility = 0;
        }
        // Example: an item whose Project has score level 1 and two tags sets bit 1. The card gets
        // its texts, image and two tags, and both the tag and score views are VISIBLE. With level
        // 2 the score icon turns GONE.
        if ((dirtyFlags & 3L) != 0L) {
            ClickUtils.setDebouncedClickListener(this.cardView, projectClickListener);
            TextBindingAdapter.setText(this.titleView, projectTitle);
            ViewBindings.loadImageWithPlaceholder(this.coverView, projectImg);
            TextBindingAdapter.setText(this.synopsisView, projectSynopsis);
            TextBindingAdapter.setText(this.timeView, createTime);
            ViewBindingAdapters.populateLayout(this.tagsView, tags);
            this.tagsView.setVisibility(tagsVisibility);
            this.scoreView.setVisibility(scoreVisibility);
        }
    }

    /**
     * One instance lives in the binding, and setValue replaces its item on each bind, so clicks
     * reach the item from the latest bind.
     */
    public static class ProjectClickListener
    implements View.OnClickListener {
        public ProjectItem viewModel;

        /**
         * Returns null for a null item, so the card gets no listener. onClick dereferences the
         * item and relies on this.
         */
        public ProjectClickListener setValue(ProjectItem projectItem) {
            this.viewModel = projectItem;
            ProjectItem projectItem2 = this.viewModel;
            ProjectClickListener projectClickListener = projectItem2 == null ? null : this;
            return projectClickListener;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked card view to the item's own onClick.
            this.viewModel.onClick(view);
        }
    }
}
