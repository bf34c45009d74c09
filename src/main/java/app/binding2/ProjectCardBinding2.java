/*
 * Binds a project card: a CardView root, a cover image, title, synopsis and date texts, and a
 * score icon. All of these are read from the Project inside an app.ui.item.ProjectItem. setProject
 * stores the item, registers it as observed field 0 and sets bit 0x1; invalidateAll sets 0x2. When
 * either bit is set, executeBindings loads the cover through ViewBindings.loadImage, sets the
 * three texts and attaches a debounced card click that calls the item's onClick. It shows the
 * score icon only for score level 1. A null item or null Project clears the texts and hides the
 * icon.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.bean.Project;
import app.api.ViewBindings;
import app.ui.item.ProjectItem;

public class ProjectCardBinding2 extends SelectorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ProjectClickListener mClickListener;

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. 0x4 and 0x8 are set inside
     * executeBindings to record which side of the score check was taken.
     */
    public long dirtyFlags = -1L;
    
    public final CardView cardView;
    
    public final ImageView coverImage;
    
    public final TextView titleView;
    
    public final TextView synopsisView;
    
    public final TextView dateView;
    
    public final ImageView scoreIcon;

    public ProjectCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The six mapped views are, in order: card, cover, title, synopsis, date and score icon,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProjectCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.synopsisView = (TextView) bindings[3];
        this.synopsisView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.scoreIcon = (ImageView) bindings[5];
        this.scoreIcon.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next pass refresh the whole card regardless of pending
                // bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProjectChange((ProjectItem) object, fieldId);
        }
        return false;
    }
    public final boolean onProjectChange(ProjectItem Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the card dirty; other field ids return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProjectItem dataItem = project;
        long projectChanged = dirtyFlags & 0x3L;
        // This starts at 0, View.VISIBLE, and becomes 8, View.GONE, below unless the score level
        // is 1.
        int scoreVisibility = 0;
        Integer scoreLevel = null;
        ProjectClickListener clickListener = null;
        String createTime;
        String projectTitle;
        String projectSynopsis;
        String projectImg;

        if (projectChanged != 0) {
            Project dataW;
            if (dataItem != null) {
                dataW = dataItem.getProject();

                // The listener is created once and reused; setValue only swaps the ProjectItem it
                // forwards to.
                ProjectClickListener listener = mClickListener;
                if (listener == null) {
                    listener = new ProjectClickListener();
                    mClickListener = listener;
                }
                clickListener = listener.setValue(dataItem);
            } else {
                clickListener = null;
                // With no item, both the listener and the Project are null. The texts and the
                // cover URL then become null below.
                dataW = null;
            }
            if (dataW != null) {
                projectSynopsis = dataW.getProjectSynopsis();
                createTime = dataW.getCreateTime();
                scoreLevel = dataW.getScoreLevel();
                projectTitle = dataW.getProjectTitle();
                projectImg = dataW.getProjectImg();
            } else {
                projectSynopsis = null;
                createTime = null;
                projectImg = null;
                projectTitle = null;
            }
            // the score icon shows only for score level 1
            boolean topScore = ViewDataBinding.safeUnbox(scoreLevel) == 1;
            if (projectChanged != 0) {
                dirtyFlags |= topScore ? 0x8L : 0x4L;
            }
            if (!topScore) {
                // GONE removes the icon from layout rather than leaving blank space.
                scoreVisibility = 8;
            }
        } else {
            projectSynopsis = null;
            createTime = null;
            projectImg = null;
            projectTitle = null;
        }
        // No bit covers a single field here, so any change refreshes all six views together.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickUtils.setDebouncedClickListener(this.cardView, clickListener);
            ViewBindings.loadImage(this.coverImage, projectImg);
            TextViewBindingAdapter.setText(this.titleView, projectTitle);
            TextViewBindingAdapter.setText(this.synopsisView, projectSynopsis);
            TextViewBindingAdapter.setText(this.dateView, createTime);
            this.scoreIcon.setVisibility(scoreVisibility);
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the only variable id accepted here; any other id returns false.
        if (38 == variableId) {
            setProject((ProjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(ProjectItem Item) {
        // Registering the item as local field 0 routes its callbacks to onProjectChange and
        // replaces any earlier registration.
        updateRegistration(0, Item);
        this.project = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
	/**
	 * Forwards a card click to onClick of the held ProjectItem. setValue returns null for a null
	 * item.
	 */
	public static class ProjectClickListener implements View.OnClickListener {
	    public ProjectItem value;

	    public ProjectClickListener setValue(ProjectItem value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

}
