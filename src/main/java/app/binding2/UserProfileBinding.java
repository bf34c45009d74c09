/*
 * Binds a user profile row from a UserItem. The name, detail, score text, avatar, role icon, role
 * color and click target are read from the item and its UserInfo and written to eight mapped
 * views. setUser registers the item and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings rewrites all views whenever either bit is set, though the badge tint is applied
 * only on API 21 and up. The nested ClickListener is created once and reused, so a rebind only
 * swaps the item that root clicks go to.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import app.ui.item.UserItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.UserInfo;

public class UserProfileBinding extends HeaderItemBindingBase {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Created on the first bind with a non-null item and reused after that.
     */
    public ClickListener listener;
    /**
     * 0x1 means the item was replaced or changed as a whole, and 0x2 means a full rebind; read and
     * cleared only under the binding's monitor.
     */
    public long dirtyFlags;
    public final RelativeLayout container;
    public final FrameLayout badgeContainer;
    public final RectImageView avatarView;
    public final ImageView levelIcon;
    public final TextView nameView;
    public final TextView schoolView;
    public final TextView scoreView;
    public final TextView statusView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots in layout order: container, badge frame, avatar, level icon, then the name,
        // school, score and status text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot holds the UserItem; no views are handed to the base class.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[1];
        this.badgeContainer.setTag(null);
        this.avatarView = (RectImageView) bindings[2];
        this.avatarView.setTag(null);
        this.levelIcon = (ImageView) bindings[3];
        this.levelIcon.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.schoolView = (TextView) bindings[5];
        this.schoolView.setTag(null);
        this.scoreView = (TextView) bindings[6];
        this.scoreView.setTag(null);
        this.statusView = (TextView) bindings[7];
        this.statusView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The constructor's invalidateAll leaves 0x2 here, so a new binding reports pending
            // work until its first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 38 is this layout's id for the user variable; other ids return false.
        if (38 == variableId) {
            setUser((UserItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeUser(UserItem ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) triggers a rebind, so the item must notify with
        // id 0 for these views to refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setUser(UserItem ViewModel) {
        // Moves the slot-0 change listener from the old item to this one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int badgeColor = 0;
        int scoreViewAndroidxDatabindingViewDataBindin0 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during the writes below
            // set fresh bits and cause another pass.
            this.dirtyFlags = 0;
        }
        UserItem ViewModel = this.viewModel;
        String viewModelName = null;
        String viewModelUserDetail = null;
        UserInfo viewModelUser = null;
        boolean viewModelScoreTextEqualsMUserViewModelTe = false;
        Drawable viewModelBadgeIcon = null;
        ClickListener item0 = null;
        String viewModelScoreText = null;
        String avatar = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all values stay null or zero: texts and the avatar are cleared, the
            // container is passed a null listener and the badge tint is built from color 0.
            if (ViewModel != null) {
                ClickListener clickListener = listener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    listener = clickListener;
                }
                item0 = clickListener.setItem(ViewModel);
                viewModelUserDetail = ViewModel.getDetail();
                viewModelUser = ViewModel.getUser();
                viewModelName = ViewModel.getName();
                viewModelScoreText = ViewModel.getScoreText();
                badgeColor = ViewModel.getRoleColor();
                viewModelBadgeIcon = ViewModel.getRoleIcon();
            }
            if (viewModelUser != null) {
                // The avatar comes from the nested UserInfo; a null user leaves it null.
                avatar = viewModelUser.getAvatar();
            }
            // The score label is hidden while the user has no rating yet.
            viewModelScoreTextEqualsMUserViewModelTe = "未评分".equals(viewModelScoreText);
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelScoreTextEqualsMUserViewModelTe) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Only scoreView's visibility depends on this match, while statusView below still
            // shows the score text itself. A null score text never matches, so scoreView stays
            // visible (0).
            scoreViewAndroidxDatabindingViewDataBindin0 = viewModelScoreTextEqualsMUserViewModelTe ? View.GONE : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ClickUtils.setDebouncedClickListener(container, item0);
            ViewBindings.loadImage(avatarView, avatar);
            ImageViewBindingAdapter.setImageDrawable(levelIcon, viewModelBadgeIcon);
            TextViewBindingAdapter.setText(nameView, viewModelName);
            TextViewBindingAdapter.setText(schoolView, viewModelUserDetail);
            this.scoreView.setVisibility(scoreViewAndroidxDatabindingViewDataBindin0);
            TextViewBindingAdapter.setText(statusView, viewModelScoreText);
            // setBackgroundTintList is a View method added in API level 21. When the getBuildSdkInt() check
            // fails, the badge tint is left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // colorStateListOf wraps the int role color in a ColorStateList before it is
                // applied as the tint.
                badgeContainer.setBackgroundTintList(ViewBindings.colorStateListOf(badgeColor));
            }
        }
    }

    /**
     * Forwards container clicks to UserItem.onClick(View) for the last item stored by setItem.
     */
    public static class ClickListener implements View.OnClickListener {

        public UserItem item;

        // Returns null when no item is given, so the view gets no listener.
        public ClickListener setItem(UserItem item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // item is set whenever this listener is attached, since setItem returns this instance
            // only for a non-null item.
            item.onClick(v);
        }
    }

}
