/*
 * Binds a ProjectItem to a card showing a project's title, cover image, synopsis, creation time,
 * tag group and a score icon. setModel and the item's change callback set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears these bits, reads the item and its
 * Project once, then writes every view whenever either bit is set. A single click listener object
 * is created on the first bind, rebound to each new item, and forwards card clicks to that item.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import app.ui.item.ProjectItem;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Project;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

public class ProjectCardBinding3 extends ButtonBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CardView cardView;
    public final TextView titleView;
    public final RectImageView coverView;
    public final GridRadioGroup tagGroup;
    public final TextView timeView;
    public final TextView synopsisView;
    public final ImageView scoreIcon;
    public ProjectCardClickListener clickListener;
    /**
     * Holds -1 until the constructor's invalidateAll() sets 0x2; after that it is only read or
     * written under this object's lock.
     */
    public long dirtyFlags = -1;

    public ProjectCardBinding3(DataBindingComponent bindingComponent, View view) {
        // Maps the root into 7 slots. The other constructor casts slots 0 to 6 to the card, title,
        // cover, synopsis, time, tag group and score icon, in that order.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ProjectCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the ProjectItem.
        super(bindingComponent, root, 1);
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
        this.tagGroup = (GridRadioGroup) bindings[5];
        this.tagGroup.setTag(null);
        this.scoreIcon = (ImageView) bindings[6];
        this.scoreIcon.setTag(null);
        setRootTag(root);
        // Requests the first full bind only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough for a full pass, because executeBindings tests only mask
            // 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(
                        (ProjectItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(ProjectItem Model, int fieldId) {
        // Only field id 0 dirties the item; changes with other ids are ignored and leave the card
        // as it is.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id stores nothing and returns false.
        if (38 == variableId) {
            setModel((ProjectItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ProjectItem Model) {
        // The observer moves to the new item first, so its later changes come back through
        // onFieldChange slot 0.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so changes that arrive during this pass are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Project modelProject = null;
        String projectSynopsisProject = null;
        Integer projectScoreLevelProject = null;
        ProjectItem Model = viewModel;
        String projectCreateTimeProject = null;
        String projectProjectTitleProject = null;
        String projectProjectImgProject = null;
        ProjectCardClickListener modelOnClickListener = null;
        ArrayList modelTags = null;
        boolean modelTagsEmpty = false;
        boolean projectScoreLevelProjectEquals1 = false;
        int tagGroupAndroidViewViewGONE = 0;
        int scoreIconAndroidViewViewVISIBLEAndroidViewViewGONE1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every local stays null, false or 0. The text views then receive
            // null, the card gets a null listener, the tag group stays visible and the score icon
            // is hidden.
            if (Model != null) {
                // read Model.project
                modelProject = Model.getProject();
                {
                    // The listener is created once per binding and then reused. bind() swaps in
                    // the current item and returns null for a null item.
                    if (clickListener == null) {
                        clickListener = new ProjectCardClickListener();
                    }
                    modelOnClickListener = clickListener.bind(Model);
                }
                // read Model.tags
                modelTags = Model.getTags();
            }

            // A null Project leaves all five project values null.
            if (modelProject != null) {
                // read Model.project.projectSynopsis
                projectSynopsisProject = modelProject.getProjectSynopsis();
                // read Model.project.createTime
                projectCreateTimeProject = modelProject.getCreateTime();
                // read Model.project.scoreLevel
                projectScoreLevelProject = modelProject.getScoreLevel();
                // read Model.project.projectTitle
                projectProjectTitleProject = modelProject.getProjectTitle();
                // read Model.project.projectImg
                projectProjectImgProject = modelProject.getProjectImg();
            }
            // read Model.tags.empty
            if (modelTags != null) {
                // A null tag list is treated as not empty, so the tag group stays visible. An
                // empty list hides it.
                modelTagsEmpty = modelTags.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelTagsEmpty ? 0x8L : 0x4L;
            }

            // read Model.project.scoreLevel == 1
            projectScoreLevelProjectEquals1 = safeUnbox(projectScoreLevelProject) == 1;
            // read Model.tags.empty ? View.GONE : View.VISIBLE
            tagGroupAndroidViewViewGONE = (modelTagsEmpty) ? View.GONE : View.VISIBLE;
            // read Model.project.scoreLevel == 1 ? View.VISIBLE : View.GONE
            scoreIconAndroidViewViewVISIBLEAndroidViewViewGONE1 = (projectScoreLevelProjectEquals1) ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= projectScoreLevelProjectEquals1 ? 0x20L : 0x10L;
            }
        }
        // All seven views are written together whenever 0x1 or 0x2 is set. The score icon shows
        // only when scoreLevel is exactly 1, and a null level unboxes to 0, so null or 2 gives
        // GONE while 1 gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickUtils.setDebouncedClickListener(this.cardView, modelOnClickListener);
            TextViewBindingAdapter.setText(this.titleView, projectProjectTitleProject);
            ViewBindings.loadImageWithPlaceholder(this.coverView, projectProjectImgProject);
            TextViewBindingAdapter.setText(this.synopsisView, projectSynopsisProject);
            TextViewBindingAdapter.setText(this.timeView, projectCreateTimeProject);
            ViewBindingAdapters.populateLayout(this.tagGroup, modelTags);
            this.tagGroup.setVisibility(tagGroupAndroidViewViewGONE);
            this.scoreIcon.setVisibility(scoreIconAndroidViewViewVISIBLEAndroidViewViewGONE1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public static class ProjectCardClickListener implements View.OnClickListener {
        /**
         * The item that clicks are forwarded to; replaced on every bind().
         */
        public ProjectItem value;
        public ProjectCardClickListener bind(ProjectItem value) {
            this.value = value;
            // Returning null for a null item means executeBindings attaches no listener at all,
            // rather than one holding a null item.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the item most recently passed to bind().
            this.value.onClick(arg0);
        }
    }
}
