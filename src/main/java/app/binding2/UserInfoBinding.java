/*
 * Binds a user profile layout to an observable ProfileItem. The layout has a name text, an avatar
 * image, two HTML WebViews, a divider and title tied to the first WebView, and five included
 * label/value rows. Setting the item or any change to it sets bit 1, and a full rebind sets bit 2.
 * executeBindings reads and clears the bits under the lock, reads every value from the item and
 * its UserInfo in one group, writes them and then runs the five included bindings. The fixed row
 * labels are written only on a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import app.detail.ProfileItem;

import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.UserInfo;

public class UserInfoBinding extends BaseDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final ImageView avatarView;
    public final View divider;
    public final TextView nameView;
    public final TextView titleView;
    public final WebView introWeb;
    public final WebView synopsisWeb;
    /**
     * Included rows, each with a first text and a second text; setContainedBinding makes pending
     * checks and full rebinds reach them.
     */
    public final ItemUserInfoDetailBinding itemPhone;
    public final ItemUserInfoDetailBinding itemDept;
    public final ItemUserInfoDetailBinding itemEmail;
    public final ItemUserInfoDetailBinding itemAddress;
    public final ItemUserInfoDetailBinding itemCard;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 12 bound views: indices 0 to 6 in this layout and 7 to 11 for the five included rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the profile item, registered at slot 0 by setUser.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemPhone = (ItemUserInfoDetailBinding) bindings[7];
        this.setContainedBinding(this.itemPhone);
        this.itemDept = (ItemUserInfoDetailBinding) bindings[8];
        this.setContainedBinding(this.itemDept);
        this.itemEmail = (ItemUserInfoDetailBinding) bindings[9];
        this.setContainedBinding(this.itemEmail);
        this.itemAddress = (ItemUserInfoDetailBinding) bindings[10];
        this.setContainedBinding(this.itemAddress);
        this.itemCard = (ItemUserInfoDetailBinding) bindings[11];
        this.setContainedBinding(this.itemCard);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.introWeb = (WebView) bindings[5];
        this.introWeb.setTag(null);
        this.synopsisWeb = (WebView) bindings[6];
        this.synopsisWeb.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first under the lock, then each of the five rows, so pending work in any row
        // counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.itemPhone.hasPendingBindings()) {
            return true;
        } else if (this.itemDept.hasPendingBindings()) {
            return true;
        } else if (this.itemEmail.hasPendingBindings()) {
            return true;
        } else if (this.itemAddress.hasPendingBindings()) {
            return true;
        } else if (this.itemCard.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is in both masks used below, so a full rebind writes the model values and the
            // fixed labels.
            this.mDirtyFlags = 2L;
        }

        this.itemPhone.invalidateAll();
        this.itemDept.invalidateAll();
        this.itemEmail.invalidateAll();
        this.itemAddress.invalidateAll();
        this.itemCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onUserChanged((ProfileItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onUserChanged(ProfileItem object, int fieldId) {
        // Only id 0 is handled. Since every value is read in one group under mask 3, a whole-item
        // change redraws everything.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean res = true;
        // Only variable id 47 is accepted; any other id returns false.
        if (47 == variableId) {
            this.setUser((ProfileItem) variable);
        } else {
            res = false;
        }

        return res;
    }

    public void setUser(ProfileItem viewModel) {
        // Moves the observer to the new item so its changes reach onFieldChange at slot 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change during binding sets new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProfileItem viewModel = this.viewModel;
        boolean viewModelInfoExtraEmpty = false;
        int viewModelInfoExtraEmpty_2 = 0;
        String viewModelInfoDetailArchivePhone = null;
        String viewModelSubLabel = null;
        String viewModelInfoDetailArchiveIdCard = null;
        String viewModelInfoDetailArchiveUserDept = null;
        String viewModelInfoDetailArchiveInfo = null;
        String viewModelTypeLabel = null;
        String viewModelInfoDetailArchiveEmail = null;
        String viewModelInfoDetailArchiveSummary = null;
        String viewModelInfoText = null;
        String viewModelInfoDetailArchiveIntro = null;
        UserInfo viewModelInfoDetailArchive = null;
        // 3 = 2|1: all values come from one read of the item. A null item or null UserInfo leaves
        // the matching strings null.
        if ((3L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelInfoText = viewModel.getInfoText();
                viewModelTypeLabel = viewModel.getTypeLabel();
                viewModelSubLabel = viewModel.getSubLabel();
                viewModelInfoDetailArchive = viewModel.getInfo();
                viewModelInfoDetailArchiveIntro = viewModel.getExtra();
            }

            if (viewModelInfoDetailArchive != null) {
                viewModelInfoDetailArchivePhone = viewModelInfoDetailArchive.getPhone();
                viewModelInfoDetailArchiveInfo = viewModelInfoDetailArchive.getBusinessCard();
                viewModelInfoDetailArchiveUserDept = viewModelInfoDetailArchive.getUserDept();
                viewModelInfoDetailArchiveSummary = viewModelInfoDetailArchive.getSynopsis();
                viewModelInfoDetailArchiveEmail = viewModelInfoDetailArchive.getEmail();
                viewModelInfoDetailArchiveIdCard = viewModelInfoDetailArchive.getAddress();
            }

            // A null extra counts as non-empty and keeps the intro section visible. An empty
            // string gives 8, View.GONE, for the divider, title and intro WebView, while the
            // synopsis WebView is still loaded.
            if (viewModelInfoDetailArchiveIntro != null) {
                viewModelInfoExtraEmpty = viewModelInfoDetailArchiveIntro.isEmpty();
            }

            // These local bits are not read again.
            if ((dirtyFlags & 3L) != 0L) {
                if (viewModelInfoExtraEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            viewModelInfoExtraEmpty_2 = viewModelInfoExtraEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Value mapping: itemPhone takes the sub-label and the info text, itemDept the
            // department, itemEmail the phone, itemAddress the email and itemCard the address. The
            // name text shows the type label, and the avatar loads the business-card value.
            this.itemPhone.setFirstText(viewModelSubLabel);
            this.itemPhone.setSecondText(viewModelInfoText);
            this.itemDept.setSecondText(viewModelInfoDetailArchiveUserDept);
            this.itemEmail.setSecondText(viewModelInfoDetailArchivePhone);
            this.itemAddress.setSecondText(viewModelInfoDetailArchiveEmail);
            this.itemCard.setSecondText(viewModelInfoDetailArchiveIdCard);
            TextViewBindingAdapter.setText(this.nameView, viewModelTypeLabel);
            ViewBindings.loadImageWithPlaceholder(this.avatarView, viewModelInfoDetailArchiveInfo);
            this.divider.setVisibility(viewModelInfoExtraEmpty_2);
            this.titleView.setVisibility(viewModelInfoExtraEmpty_2);
            this.introWeb.setVisibility(viewModelInfoExtraEmpty_2);
            // The intro HTML is loaded even when the section has been hidden.
            ViewBindings.loadHtmlContent(this.introWeb, viewModelInfoDetailArchiveIntro);
            ViewBindings.loadHtmlContent(this.synopsisWeb, viewModelInfoDetailArchiveSummary);
        }

        // These four row labels never change, so only bit 2 writes them; itemPhone's label comes
        // from the model instead.
        if ((dirtyFlags & 2L) != 0L) {
            this.itemDept.setFirstText("职能部门");
            this.itemEmail.setFirstText("联系方式");
            this.itemAddress.setFirstText("邮箱");
            this.itemCard.setFirstText("地址");
        }

        // Each row binds after it has received its new texts, in the same pass.
        executeBindingsOn(this.itemPhone);
        executeBindingsOn(this.itemDept);
        executeBindingsOn(this.itemEmail);
        executeBindingsOn(this.itemAddress);
        executeBindingsOn(this.itemCard);
    }

    static {
        // Root index 0 includes item_user_info_detail five times, as binding indices 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"item_user_info_detail", "item_user_info_detail", "item_user_info_detail", "item_user_info_detail", "item_user_info_detail"}, new int[]{7, 8, 9, 10, 11}, new int[]{R.layout.item_user_info_detail, R.layout.item_user_info_detail, R.layout.item_user_info_detail, R.layout.item_user_info_detail, R.layout.item_user_info_detail});
        sViewsWithIds = null;
    }
}
