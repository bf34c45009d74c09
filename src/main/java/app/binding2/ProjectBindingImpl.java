/*
 * Binds a project card from a ProjectItem: the wrapped Project supplies the cover image URL, title
 * and synopsis, and the card gets a debounced click that calls back into the item. setProject and
 * change notices on field 0 set bit 0x1, and invalidateAll sets 0x2. executeBindings takes a copy
 * of the flags, clears them, and recomputes and writes every view if either bit was set.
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
import com.selrevan.ycjy.bean.Project;

import app.api.ViewBindings;
import adapters.TextBindingAdapter;
import app.ui.item.ProjectItem;

public class ProjectBindingImpl extends ProjectItemBindingBase  {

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
    public final TextView synopsisText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView coverImage;
    /**
     * Created on the first pass with a non-null item and reused across passes.
     */
    @Nullable
    public ProjectClickListener clickListener;

    public ProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card at 0, the cover at 1, the title at 2 and the synopsis at 3; the
        // constructor below reads them by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.synopsisText = (TextView) bindings[3];
        this.synopsisText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x2 alone still passes the 0x3 mask, so the next
                // pass rebinds everything.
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
        switch (localFieldId) {
        case 0 :
            return onChangeProject((ProjectItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProject(ProjectItem Project, int fieldId) {
        // Only field id 0 marks the item dirty and asks for a rebind; other ids return false.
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
        // Only variable id 38 is accepted; any other id returns false.
        if (38 == variableId) {
            setProject((ProjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(@Nullable ProjectItem Project) {
        // Moves the observer from the old item to this one on local field 0, so its changes reach
        // onFieldChange.
        updateRegistration(0, Project);
        this.viewModel = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock, so a change made after this point
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectProjectSynopsis = null;
        java.lang.String projectProjectTitle = null;
        Project project = null;
        java.lang.String projectProjectImg = null;
        ProjectClickListener modelOnClickAndroidViewViewOnClickListener = null;
        ProjectItem project1 = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the project, the listener and all texts null; a non-null item
            // whose getProject() is null still gets a click listener but null texts.
            if (project1 != null) {
                project = project1.getProject();
                if (clickListener == null) {
                    clickListener = new ProjectClickListener();
                }
                modelOnClickAndroidViewViewOnClickListener = clickListener.setProject(project1);
            }
            if (project != null) {
                projectProjectSynopsis = project.getProjectSynopsis();
                projectProjectTitle = project.getProjectTitle();
                projectProjectImg = project.getProjectImg();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either dirty bit was set, so values left by a previous item are
            // replaced, with nulls when the item or its project is null.
            ClickUtils.setDebouncedClickListener(this.cardView, modelOnClickAndroidViewViewOnClickListener);
            ViewBindings.loadImage(this.coverImage, projectProjectImg);
            TextBindingAdapter.setText(this.titleText, projectProjectTitle);
            TextBindingAdapter.setText(this.synopsisText, projectProjectSynopsis);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards card clicks to the bound ProjectItem; setProject returns null for a null item, so
     * no listener is attached then.
     */
    public static class ProjectClickListener implements View.OnClickListener{
        public ProjectItem project;
        public ProjectClickListener setProject(ProjectItem value) {
            this.project = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.project.onClick(arg0);
        }
    }
}
