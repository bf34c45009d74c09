/*
 * Binds a user card fed from an ArticleAuthorViewModel. The card has a RelativeLayout root, name,
 * followers-info and follow TextViews, and an included item_user_header layout bound as
 * ModelBaseBinding. setPresenter stores the model, registers it as observed field 0 and sets bit
 * 0x1. A field-31 change sets 0x2, and invalidateAll sets 0x4. In executeBindings, 0x1 or 0x4
 * rebinds the header, texts, click listeners and follow visibility. Any of the three bits
 * refreshes the follow label. A card click calls onAvatarClick and a follow click calls
 * onFollowClick, each through a debounced listener reused across rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;
import app.ui.item.ArticleAuthorViewModel;

public class UserCardBinding extends ListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, contains the item_user_header layout, whose binding lands at index 4
        // of the five mapped views.
        sIncludes.setIncludes(0, new String[]{"item_user_header"}, new int[]{4}, new int[]{R.layout.item_user_header});
        sViewsWithIds = null;
    }
    
    public UserClickListener mClickListener;
    public UserAvatarClickListener mAvatarListener;

    /**
     * Bit meanings: 0x1 is a new model or a field-0 change, 0x2 is field 31, and 0x4 is a full
     * rebind. 0x8/0x10 and 0x20/0x40 are set inside executeBindings to record the followed and
     * self checks.
     */
    public long dirtyFlags = -1L;
    
    public final RelativeLayout root;
    
    public final TextView followView;
    
    public final TextView followersView;
    
    public final TextView nameView;
    
    public final ModelBaseBinding header;

    public UserCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.header = (ModelBaseBinding) bindings[4];
        // Registering the header as contained is why invalidateAll, hasPendingBindings and
        // executeBindings all forward to it.
        this.setContainedBinding(this.header);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.followView = (TextView) bindings[3];
        this.followView.setTag(null);
        this.followersView = (TextView) bindings[2];
        this.followersView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the header too makes a full rebind cover the included layout as well.
        header.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChange((ArticleAuthorViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChange(ArticleAuthorViewModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // A field-31 change sets only 0x2. executeBindings then skips the 0x5 block and
            // rewrites just the follow label, leaving the name, listeners and header as they were.
            case 31: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock keeps a change made during the pass for
            // the next pass.
            this.dirtyFlags = 0;
        }
        ArticleAuthorViewModel dataPresenter = presenter;
        UserAvatarClickListener avatarClick = null;
        String followersInfo;
        String name;
        String followText;
        int followVisibility;
        UserClickListener followClick;

        if ((dirtyFlags & 0x7L) != 0) {
            // presenterChanged is 0 when only 0x2 is set. The values assigned in its else branch
            // are then not applied, because the 0x5 check below also fails.
            long presenterChanged = dirtyFlags & 0x5L;
            if (presenterChanged != 0) {
                boolean self;
                if (dataPresenter != null) {
                    // Both listeners are created once and reused; setValue only swaps the model
                    // they forward to.
                    UserAvatarClickListener avatarListener = mAvatarListener;
                    if (avatarListener == null) {
                        avatarListener = new UserAvatarClickListener();
                        mAvatarListener = avatarListener;
                    }
                    avatarClick = avatarListener.setValue(dataPresenter);
                    followersInfo = dataPresenter.getFollowersInfo();
                    name = dataPresenter.getName();
                    self = dataPresenter.isSelf();

                    UserClickListener clickListener = mClickListener;
                    if (clickListener == null) {
                        clickListener = new UserClickListener();
                        mClickListener = clickListener;
                    }
                    followClick = clickListener.setValue(dataPresenter);
                } else {
                    followClick = null;
                    followersInfo = null;
                    name = null;
                    // A null model counts as not self, so the follow text stays visible.
                    self = false;
                }
                if (presenterChanged != 0) {
                    dirtyFlags |= self ? 0x40L : 0x20L;
                }
                // the follow button is hidden for the user's own card
                if (self) {
                    // 4 is View.INVISIBLE, so the follow text keeps its space in the layout
                    // instead of collapsing as GONE would.
                    followVisibility = 4;
                } else {
                    followVisibility = 0;
                }
            } else {
                followClick = null;
                followersInfo = null;
                name = null;
                followVisibility = 0;
            }
            boolean followed;
            if (dataPresenter != null) {
                // isFollowed is read whenever any bit in 0x7 is set, which is what lets a field-31
                // change update the label on its own.
                followed = dataPresenter.isFollowed();
            } else {
                followed = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= followed ? 0x10L : 0x8L;
            }
            // One of two fixed labels is picked from the followed flag. A null model counts as not
            // followed.
            followText = followed ? "已关注" : "关注";
        } else {
            followClick = null;
            followersInfo = null;
            name = null;
            followText = null;
            followVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.header.setModel(dataPresenter);
            // The avatar listener is attached to the card's root view, so tapping the card body
            // triggers onAvatarClick.
            ClickUtils.setDebouncedClickListener(this.root, avatarClick);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.followersView, followersInfo);
            ClickUtils.setDebouncedClickListener(this.followView, followClick);
            this.followView.setVisibility(followVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.followView, followText);
        }
        // The header's pending work runs here, outside the dirty checks, so its own changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(header);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the only variable id accepted here; any other id returns false.
        if (38 == variableId) {
            setPresenter((ArticleAuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(ArticleAuthorViewModel presenter) {
        // Registering the model as local field 0 routes its callbacks to onUserChange and replaces
        // any earlier registration.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
	/**
	 * Forwards a card click to onAvatarClick of the held model. setValue returns null for a null
	 * model.
	 */
	public static class UserAvatarClickListener implements View.OnClickListener {
	    public ArticleAuthorViewModel value;

	    public UserAvatarClickListener setValue(ArticleAuthorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onAvatarClick(view);
        }
    }
	
	/**
	 * Forwards a follow click to onFollowClick of the held model. setValue returns null for a null
	 * model.
	 */
	public static class UserClickListener implements View.OnClickListener {
	    public ArticleAuthorViewModel value;

	    public UserClickListener setValue(ArticleAuthorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
	
	    @Override
        public void onClick(View view) {
            value.onFollowClick(view);
        }
    }

}
