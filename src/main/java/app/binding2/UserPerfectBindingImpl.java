/*
 * Keeps one UserPerfect model in sync with a form of 32 bound views plus an included comment_title
 * binding. Values flow from the model into the views, and typed text from six EditText fields
 * flows back into the model's user object. Setting the model, or a change reported by it, sets
 * bits in mDirtyFlags. executeBindings later takes and clears those bits, reads only the model
 * values whose bits are set, and writes the matching views. Clicks go through small cached
 * listener objects that forward each click to a method on the current model.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Category;
import com.selrevan.ycjy.bean.Enterprise;
import com.selrevan.ycjy.bean.Project;
import com.selrevan.ycjy.bean.UserInfo;
import com.selrevan.ycjy.model.UserPerfect;

/**
 * View references are fixed at construction, and the inverse text listeners exist from
 * construction. Click handler objects are created on the first pass that has a non-null model and
 * are then reused.
 */
public class UserPerfectBindingImpl extends UserPerfectBinding  {

    /**
     * Describes the single include in the root layout, which is read by mapBindings when the
     * public constructor maps the views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 slots must match the count passed to mapBindings and cover the highest slot read
        // in the constructor, which is 32 for the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"comment_title"}, new int[]{32}, new int[]{com.selrevan.ycjy.R.layout.comment_title});
        // Null means mapBindings gets no extra id-to-slot entries, so only the marked views and
        // the include fill the slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CommentBaseBinding commentTitle;
    /**
     * Views named mboundViewN sit in slot N of the bindings array; the other fields take the slots
     * given in the constructor, for example arrowText slot 2 and picture slot 3.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final EditText enterpriseNameEdit;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final EditText deptEdit;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView arrowText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final LinearLayout phoneLayout;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final EditText enterpriseEmailEdit;
    @NonNull
    private final LinearLayout emailLayout;
    @NonNull
    private final EditText coreTechEdit;
    @NonNull
    private final TextView synopsisLabel;
    @NonNull
    private final RectImageView picture;
    @NonNull
    private final EditText synopsisEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final LinearLayout industryLayout;
    @NonNull
    private final TextView industryText;
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final LinearLayout sceneLayout;
    @NonNull
    private final TextView enterpriseNameText;
    @NonNull
    private final LinearLayout footerLayout;
    // listeners
    private UserPerfectBindingImpl.EnableEditingClickListener enableEditingHandler;
    /**
     * Each handler object is built once, when first needed, and kept in its field; on every
     * whole-model refresh its setPerfect call points it at the current model before it is attached
     * again.
     */
    private UserPerfectBindingImpl.OpenQueryClickListener openQueryHandler;
    private UserPerfectBindingImpl.OpenMapClickListener openMapHandler;
    private UserPerfectBindingImpl.DisableEditingClickListener disableEditingHandler;
    private UserPerfectBindingImpl.SubmitInfoClickListener submitInfoHandler;
    private UserPerfectBindingImpl.OpenEnterpriseTypePickerClickListener openEnterpriseTypePickerHandler;
    private UserPerfectBindingImpl.OpenCertificationPickerClickListener openCertificationPickerHandler;
    private UserPerfectBindingImpl.OpenQueryPickerClickListener openQueryPickerHandler;
    // Inverse Binding Event Handlers
    private InverseBindingListener enterpriseNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userPerfect.user.enterpriseName
            //         is userPerfect.user.setEnterpriseName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(enterpriseNameEdit);
            // localize variables for thread safety
            // userPerfect
            UserPerfect userPerfect_ = userPerfect;
            // userPerfect != null
            boolean userPerfectJavaLangObjectNull = false;

            userPerfectJavaLangObjectNull = (userPerfect_) != (null);
            // With no model there is nowhere to store the text, so the change is dropped.
            if (userPerfectJavaLangObjectNull) {
                // userPerfect.user
                UserInfo userPerfectUser = userPerfect_.getUser();
                // A null user also drops the typed text; nothing else keeps it.
                if ((userPerfectUser) != (null)) {
                    userPerfectUser.setEnterpriseName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the enterprise name listener, writing deptEdit's text into the user's
     * department.
     */
    private InverseBindingListener deptEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userPerfect.user.userDept
            //         is userPerfect.user.setUserDept((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(deptEdit);
            // localize variables for thread safety
            // userPerfect
            UserPerfect userPerfect_ = userPerfect;
            // userPerfect != null
            boolean userPerfectJavaLangObjectNull = false;

            userPerfectJavaLangObjectNull = (userPerfect_) != (null);
            if (userPerfectJavaLangObjectNull) {
                // userPerfect.user
                UserInfo userPerfectUser = userPerfect_.getUser();
                if ((userPerfectUser) != (null)) {
                    userPerfectUser.setUserDept(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for phoneEdit; the watcher stays attached even when phoneLayout is hidden for role
     * "10".
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userPerfect.user.phone
            //         is userPerfect.user.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // userPerfect
            UserPerfect userPerfect_ = userPerfect;
            // userPerfect != null
            boolean userPerfectJavaLangObjectNull = false;

            userPerfectJavaLangObjectNull = (userPerfect_) != (null);
            if (userPerfectJavaLangObjectNull) {
                // userPerfect.user
                UserInfo userPerfectUser = userPerfect_.getUser();
                if ((userPerfectUser) != (null)) {
                    userPerfectUser.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow, storing enterpriseEmailEdit's text as the user's enterprise email.
     */
    private InverseBindingListener enterpriseEmailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userPerfect.user.enterpriseEmail
            //         is userPerfect.user.setEnterpriseEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(enterpriseEmailEdit);
            // localize variables for thread safety
            // userPerfect
            UserPerfect userPerfect_ = userPerfect;
            // userPerfect != null
            boolean userPerfectJavaLangObjectNull = false;

            userPerfectJavaLangObjectNull = (userPerfect_) != (null);
            if (userPerfectJavaLangObjectNull) {
                // userPerfect.user
                UserInfo userPerfectUser = userPerfect_.getUser();
                if ((userPerfectUser) != (null)) {
                    userPerfectUser.setEnterpriseEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow, storing coreTechEdit's text as the user's core technology.
     */
    private InverseBindingListener coreTechEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userPerfect.user.coreTechnology
            //         is userPerfect.user.setCoreTechnology((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(coreTechEdit);
            // localize variables for thread safety
            // userPerfect
            UserPerfect userPerfect_ = userPerfect;
            // userPerfect != null
            boolean userPerfectJavaLangObjectNull = false;

            userPerfectJavaLangObjectNull = (userPerfect_) != (null);
            if (userPerfectJavaLangObjectNull) {
                // userPerfect.user
                UserInfo userPerfectUser = userPerfect_.getUser();
                if ((userPerfectUser) != (null)) {
                    userPerfectUser.setCoreTechnology(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow, storing synopsisEdit's text as the user's synopsis.
     */
    private InverseBindingListener synopsisEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userPerfect.user.synopsis
            //         is userPerfect.user.setSynopsis((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(synopsisEdit);
            // localize variables for thread safety
            // userPerfect
            UserPerfect userPerfect_ = userPerfect;
            // userPerfect != null
            boolean userPerfectJavaLangObjectNull = false;

            userPerfectJavaLangObjectNull = (userPerfect_) != (null);
            if (userPerfectJavaLangObjectNull) {
                // userPerfect.user
                UserInfo userPerfectUser = userPerfect_.getUser();
                if ((userPerfectUser) != (null)) {
                    userPerfectUser.setSynopsis(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 33-element array by slot; the second
     * constructor then casts each slot to its view type.
     */
    public UserPerfectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public UserPerfectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed objects. Index 0 is the model, registered in
        // setUserPerfect and reported back through onFieldChange case 0.
        super(bindingComponent, root, 1);
        this.commentTitle = (CommentBaseBinding) bindings[32];
        // Makes the included binding a child of this one, so its pending work is counted in
        // hasPendingBindings and executed from executeBindings.
        setContainedBinding(this.commentTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker used to locate the view during mapping, leaving the
        // tag free once binding starts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.enterpriseNameEdit = (android.widget.EditText) bindings[11];
        this.enterpriseNameEdit.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.deptEdit = (android.widget.EditText) bindings[14];
        this.deptEdit.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.arrowText = (android.widget.TextView) bindings[2];
        this.arrowText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[20];
        this.emailText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[21];
        this.avatarImage.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[22];
        this.logoImage.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[23];
        this.phoneLayout.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[24];
        this.phoneEdit.setTag(null);
        this.nameText = (android.widget.TextView) bindings[25];
        this.nameText.setTag(null);
        this.enterpriseEmailEdit = (android.widget.EditText) bindings[26];
        this.enterpriseEmailEdit.setTag(null);
        this.emailLayout = (android.widget.LinearLayout) bindings[27];
        this.emailLayout.setTag(null);
        this.coreTechEdit = (android.widget.EditText) bindings[28];
        this.coreTechEdit.setTag(null);
        this.synopsisLabel = (android.widget.TextView) bindings[29];
        this.synopsisLabel.setTag(null);
        this.picture = (com.selrevan.base.view.RectImageView) bindings[3];
        this.picture.setTag(null);
        this.synopsisEdit = (android.widget.EditText) bindings[30];
        this.synopsisEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[31];
        this.submitButton.setTag(null);
        this.industryLayout = (android.widget.LinearLayout) bindings[4];
        this.industryLayout.setTag(null);
        this.industryText = (android.widget.TextView) bindings[5];
        this.industryText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[6];
        this.categoryText.setTag(null);
        this.sceneLayout = (android.widget.LinearLayout) bindings[7];
        this.sceneLayout.setTag(null);
        this.enterpriseNameText = (android.widget.TextView) bindings[8];
        this.enterpriseNameText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial mDirtyFlags value of -1 with the full-refresh bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100, so pending property bits are dropped. Every read and write
     * mask in executeBindings includes 0x100, so nothing is skipped. The included binding is
     * invalidated as well, because its content comes from the same model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        commentTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means any local bit still set or pending work in the included binding. The lock
     * covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 47, the same id setUserPerfect announces, is taken. Any other id leaves the binding
     * unchanged and returns false, so the caller can tell that this layout does not use that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setUserPerfect((UserPerfect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. updateRegistration moves the change observer from the old model to the new
     * one before the field is replaced, and bit 0x1 then marks a whole-model refresh, which every
     * read group includes. Passing null unregisters the observer and leads to a pass where every
     * model value is null.
     */
    @Override
    public void setUserPerfect(@Nullable UserPerfect userPerfect) {
        updateRegistration(0, userPerfect);
        this.userPerfect = userPerfect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 47 changed, then schedules a pass.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Only local field 0, the model, is observed; a call for any other local field returns false
     * and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePerfect((UserPerfect) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit: 0 (any property) to 0x1, avatar 0x2,
     * certification 0x4, enterprise 0x8, enterpriseType 0x10, project 0x20, detail 0x40,
     * businessCard 0x80. Returning true asks for a rebind. Any other id returns false, so values
     * without their own bit, such as the labels or user fields, refresh only when id 0 is
     * reported.
     */
    private boolean onChangePerfect(UserPerfect Perfect, int fieldId) {
        if (fieldId == 0) {
            // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // avatar
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // certification
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // enterprise
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // enterpriseType
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // project
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // detail
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // businessCard
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the model values whose groups are dirty into locals and
     * derives visibility and listeners from them. Then it writes only the views of those same
     * groups, and finally lets the included binding run its own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field userPerfect
        UserPerfect userPerfect1 = userPerfect;
        // field userPerfect.nameLabel
        java.lang.String userPerfectNameLabel = null;
        // field userPerfect.addressLabel
        java.lang.String userPerfectAddressLabel = null;
        // field userPerfect.emailLabel
        java.lang.String userPerfectEmailLabel = null;
        // field userPerfect.levelLabel
        java.lang.String userPerfectLevelLabel = null;
        // field userPerfect.avatarLabel
        java.lang.String userPerfectAvatarLabel = null;
        // field userPerfect.introLabel
        java.lang.String userPerfectIntroLabel = null;
        // field userPerfect.cardTitle
        java.lang.String userPerfectCardTitle = null;
        // field userPerfect.detail
        java.lang.String userPerfectDetail = null;
        // field userPerfect.avatar
        java.lang.String userPerfectAvatar = null;
        // field userPerfect.businessCard
        java.lang.String userPerfectBusinessCard = null;
        // field userPerfect.user
        UserInfo userPerfectUser = null;
        // field userPerfect.enterprise
        Enterprise userPerfectEnterprise = null;
        // field userPerfect.enterprise.enterpriseName
        java.lang.String userPerfectEnterpriseName = null;
        // field userPerfect.certification
        Category userPerfectCertification = null;
        // field userPerfect.certification.name
        java.lang.String userPerfectCertificationName = null;
        // field userPerfect.project
        Project userPerfectProject = null;
        // field userPerfect.project.projectTitle
        java.lang.String userPerfectProjectProjectTitle = null;
        // field userPerfect.enterpriseType
        Category userPerfectEnterpriseType = null;
        // field userPerfect.enterpriseType.name
        java.lang.String userPerfectEnterpriseTypeName = null;
        // field userPerfect.user.enterpriseEmail
        java.lang.String userPerfectUserEnterpriseEmail = null;
        // field userPerfect.user.synopsis
        java.lang.String userPerfectUserSynopsis = null;
        // field userPerfect.user.enterpriseName
        java.lang.String userPerfectUserEnterpriseName = null;
        // field userPerfect.user.phone
        java.lang.String userPerfectUserPhone = null;
        // field userPerfect.user.userRole
        java.lang.String userPerfectUserUserRole = null;
        // field userPerfect.user.coreTechnology
        java.lang.String userPerfectUserCoreTechnology = null;
        // field userPerfect.user.userDept
        java.lang.String userPerfectUserUserDept = null;
        // formatted hints of the edit fields
        java.lang.String enterpriseNameEditHint = null;
        java.lang.String enterpriseEmailEditHint = null;
        java.lang.String synopsisEditHint = null;
        boolean userPerfectLevelLabelEmpty = false;
        boolean userPerfectUserUserRoleEqual20 = false;
        boolean userPerfectUserUserRoleEqual10 = false;
        boolean userPerfectUserUserRoleEqual60 = false;
        boolean userPerfectUserUserRoleEqual21 = false;
        // user role is "20" or "21"
        boolean userPerfectUserUserRoleEqual20Or21 = true;
        // Zero equals View.VISIBLE, so a visibility local that is never assigned leaves its view
        // visible; emailLayoutVisibility depends on that default.
        int industryLayoutVisibility = 0;
        int sceneLayoutVisibility = 0;
        int footerLayoutVisibility = 0;
        int pictureVisibility = 0;
        int phoneLayoutVisibility = 0;
        int mboundView15Visibility = 0;
        int mboundView12Visibility = 0;
        int emailLayoutVisibility = 0;
        Drawable arrowTextDrawable = null;
        UserPerfectBindingImpl.EnableEditingClickListener enableEditingListener = null;
        UserPerfectBindingImpl.OpenQueryClickListener openQueryListener = null;
        UserPerfectBindingImpl.OpenMapClickListener openMapListener = null;
        UserPerfectBindingImpl.DisableEditingClickListener disableEditingListener = null;
        UserPerfectBindingImpl.SubmitInfoClickListener submitInfoListener = null;
        UserPerfectBindingImpl.OpenEnterpriseTypePickerClickListener openEnterpriseTypePickerListener = null;
        UserPerfectBindingImpl.OpenCertificationPickerClickListener openCertificationPickerListener = null;
        UserPerfectBindingImpl.OpenQueryPickerClickListener openQueryPickerListener = null;

        // 0x1ff covers the full-refresh bit and all eight model bits, so the model is not read at
        // all when nothing relevant is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is 0x100 | 0x1 | one property bit. For example, 0x141 re-reads
            // detail when only detail changed (0x40), when the model was replaced (0x1), or on a
            // full refresh (0x100).
            if ((dirtyFlags & 0x141L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.detail
                        userPerfectDetail = userPerfect1.getDetail();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.enterprise
                        userPerfectEnterprise = userPerfect1.getEnterprise();
                    }
                    // Outside the model null check on purpose: with no model the enterprise stays
                    // null and so does its name, which later clears enterpriseNameText.
                    if (userPerfectEnterprise != null) {
                        // read userPerfect.enterprise.enterpriseName
                        userPerfectEnterpriseName = userPerfectEnterprise.getEnterpriseName();
                    }
            }
            // Everything without a property bit of its own is handled here: labels, user fields,
            // click handlers and role-based visibility. It is refreshed only on a whole-model or
            // full refresh.
            if ((dirtyFlags & 0x101L) != 0) {

                if (userPerfect1 != null) {
                    // read userPerfect.nameLabel
                    userPerfectNameLabel = userPerfect1.getNameLabel();
                    if (enableEditingHandler == null) {
                        enableEditingHandler = new UserPerfectBindingImpl.EnableEditingClickListener();
                    }
                    // setPerfect returns the same handler for a non-null model, so the view gets
                    // the reused instance again each pass.
                    enableEditingListener = enableEditingHandler.setPerfect(userPerfect1);
                    // read userPerfect.addressLabel
                    userPerfectAddressLabel = userPerfect1.getAddressLabel();
                    // read userPerfect.emailLabel
                    userPerfectEmailLabel = userPerfect1.getEmailLabel();
                    // read userPerfect.levelLabel
                    userPerfectLevelLabel = userPerfect1.getLevelLabel();
                    if (openQueryHandler == null) {
                        openQueryHandler = new UserPerfectBindingImpl.OpenQueryClickListener();
                    }
                    openQueryListener = openQueryHandler.setPerfect(userPerfect1);
                    if (openMapHandler == null) {
                        openMapHandler = new UserPerfectBindingImpl.OpenMapClickListener();
                    }
                    openMapListener = openMapHandler.setPerfect(userPerfect1);
                    if (disableEditingHandler == null) {
                        disableEditingHandler = new UserPerfectBindingImpl.DisableEditingClickListener();
                    }
                    disableEditingListener = disableEditingHandler.setPerfect(userPerfect1);
                    if (submitInfoHandler == null) {
                        submitInfoHandler = new UserPerfectBindingImpl.SubmitInfoClickListener();
                    }
                    submitInfoListener = submitInfoHandler.setPerfect(userPerfect1);
                    // read userPerfect.avatarLabel
                    userPerfectAvatarLabel = userPerfect1.getAvatarLabel();
                    // read userPerfect.introLabel
                    userPerfectIntroLabel = userPerfect1.getIntroLabel();
                    if (openEnterpriseTypePickerHandler == null) {
                        openEnterpriseTypePickerHandler = new UserPerfectBindingImpl.OpenEnterpriseTypePickerClickListener();
                    }
                    openEnterpriseTypePickerListener = openEnterpriseTypePickerHandler.setPerfect(userPerfect1);
                    if (openCertificationPickerHandler == null) {
                        openCertificationPickerHandler = new UserPerfectBindingImpl.OpenCertificationPickerClickListener();
                    }
                    openCertificationPickerListener = openCertificationPickerHandler.setPerfect(userPerfect1);
                    // read userPerfect.user
                    userPerfectUser = userPerfect1.getUser();
                    // read userPerfect.cardTitle
                    userPerfectCardTitle = userPerfect1.getCardTitle();
                    if (openQueryPickerHandler == null) {
                        openQueryPickerHandler = new UserPerfectBindingImpl.OpenQueryPickerClickListener();
                    }
                    openQueryPickerListener = openQueryPickerHandler.setPerfect(userPerfect1);
                }
                // Runs even when the model is null; the label argument is then null and the hint
                // string is formatted with it.
                enterpriseNameEditHint = enterpriseNameEdit.getResources().getString(com.selrevan.ycjy.R.string.hint_, userPerfectNameLabel);
                enterpriseEmailEditHint = enterpriseEmailEdit.getResources().getString(com.selrevan.ycjy.R.string.hint_, userPerfectEmailLabel);
                synopsisEditHint = synopsisEdit.getResources().getString(com.selrevan.ycjy.R.string.hint_, userPerfectIntroLabel);
                // A null levelLabel leaves the empty flag false, so the industry row stays
                // visible. Only a non-null empty string hides it: "" gives GONE, while null or "A"
                // gives VISIBLE.
                if (userPerfectLevelLabel != null) {
                    // read userPerfect.levelLabel.isEmpty()
                    userPerfectLevelLabelEmpty = userPerfectLevelLabel.isEmpty();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if(userPerfectLevelLabelEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // User fields are read from the user object as it is now. The user is not
                    // observed on its own, so values set through its setters appear here only
                    // after a whole-model change.
                    if (userPerfectUser != null) {
                        // read userPerfect.user.enterpriseEmail
                        userPerfectUserEnterpriseEmail = userPerfectUser.getEnterpriseEmail();
                        // read userPerfect.user.synopsis
                        userPerfectUserSynopsis = userPerfectUser.getSynopsis();
                        // read userPerfect.user.enterpriseName
                        userPerfectUserEnterpriseName = userPerfectUser.getEnterpriseName();
                        // read userPerfect.user.phone
                        userPerfectUserPhone = userPerfectUser.getPhone();
                        // read userPerfect.user.userRole
                        userPerfectUserUserRole = userPerfectUser.getUserRole();
                        // read userPerfect.user.coreTechnology
                        userPerfectUserCoreTechnology = userPerfectUser.getCoreTechnology();
                        // read userPerfect.user.userDept
                        userPerfectUserUserDept = userPerfectUser.getUserDept();
                    }

                    if(userPerfectLevelLabelEmpty) {
                            industryLayoutVisibility = android.view.View.GONE;
                    } else {
                            industryLayoutVisibility = android.view.View.VISIBLE;
                    }


                // read "20".equals(userPerfect.user.userRole)
                userPerfectUserUserRoleEqual20 = "20".equals(userPerfectUserUserRole);
                // read "10".equals(userPerfect.user.userRole)
                userPerfectUserUserRoleEqual10 = "10".equals(userPerfectUserUserRole);
                // read "60".equals(userPerfect.user.userRole)
                userPerfectUserUserRoleEqual60 = "60".equals(userPerfectUserUserRole);
                // Bit 0x200000, set here when the role is not "20", is what later decides whether
                // the role must also be compared with "21".
                if ((dirtyFlags & 0x101L) != 0) {
                    if(userPerfectUserUserRoleEqual20) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if(userPerfectUserUserRoleEqual10) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if(userPerfectUserUserRoleEqual60) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // Role "20" shows sceneLayout, "10" shows mboundView12, and "60" shows
                    // mboundView15. With no user or a null role every comparison is false, so all
                    // three rows are GONE.
                    if(userPerfectUserUserRoleEqual20) {
                            sceneLayoutVisibility = android.view.View.VISIBLE;
                    } else {
                            sceneLayoutVisibility = android.view.View.GONE;
                    }

                    if(userPerfectUserUserRoleEqual10) {
                            mboundView12Visibility = android.view.View.VISIBLE;
                    } else {
                            mboundView12Visibility = android.view.View.GONE;
                    }

                    if(userPerfectUserUserRoleEqual60) {
                            mboundView15Visibility = android.view.View.VISIBLE;
                    } else {
                            mboundView15Visibility = android.view.View.GONE;
                    }


                if ((dirtyFlags & 0x101L) != 0) {
                    if(!userPerfectUserUserRoleEqual20) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if(!userPerfectUserUserRoleEqual10) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // These are the opposite cases: role "20" hides footerLayout and role "10"
                    // hides phoneLayout, so a null role leaves both visible.
                    if(!userPerfectUserUserRoleEqual20) {
                            footerLayoutVisibility = android.view.View.VISIBLE;
                    } else {
                            footerLayoutVisibility = android.view.View.GONE;
                    }

                    if(!userPerfectUserUserRoleEqual10) {
                            phoneLayoutVisibility = android.view.View.VISIBLE;
                    } else {
                            phoneLayoutVisibility = android.view.View.GONE;
                    }
            }
            // A null avatar hides the picture and puts a right arrow at the end of arrowText. Any
            // non-null avatar, even an empty string, shows the picture with no arrow.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.avatar
                        userPerfectAvatar = userPerfect1.getAvatar();
                    }
                if ((dirtyFlags & 0x103L) != 0) {
                    if(userPerfectAvatar == null) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                    if(userPerfectAvatar == null) {
                            // The drawable is resolved against arrowText's own context through
                            // AppCompatResources.
                            arrowTextDrawable = AppCompatResources.getDrawable(arrowText.getContext(), com.selrevan.ycjy.R.drawable.ic_arrow_right_white);
                            pictureVisibility = android.view.View.GONE;
                    } else {
                            arrowTextDrawable = null;
                            pictureVisibility = android.view.View.VISIBLE;
                    }
            }
            // Reads the certification name in two null-guarded steps; a null model or
            // certification yields a null name, which clears categoryText.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.certification
                        userPerfectCertification = userPerfect1.getCertification();
                    }
                    if (userPerfectCertification != null) {
                        // read userPerfect.certification.name
                        userPerfectCertificationName = userPerfectCertification.getName();
                    }
            }
            // Same two-step read for the project title shown in mboundView16.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.project
                        userPerfectProject = userPerfect1.getProject();
                    }
                    if (userPerfectProject != null) {
                        // read userPerfect.project.projectTitle
                        userPerfectProjectProjectTitle = userPerfectProject.getProjectTitle();
                    }
            }
            // The business card value goes to logoImage in the write phase.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.businessCard
                        userPerfectBusinessCard = userPerfect1.getBusinessCard();
                    }
            }
            // Same two-step read for the enterprise type name shown in mboundView13.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (userPerfect1 != null) {
                        // read userPerfect.enterpriseType
                        userPerfectEnterpriseType = userPerfect1.getEnterpriseType();
                    }
                    if (userPerfectEnterpriseType != null) {
                        // read userPerfect.enterpriseType.name
                        userPerfectEnterpriseTypeName = userPerfectEnterpriseType.getName();
                    }
            }
        }

        // Bit 0x200000 was set only when the role is not "20", so "21" is compared just in that
        // case. For role "20" this result is not needed.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read "21".equals(userPerfect.user.userRole)
                userPerfectUserUserRoleEqual21 = "21".equals(userPerfectUserUserRole);
        }

        // The either-or flag starts true and keeps that value for role "20"; otherwise it takes
        // the "21" result. Role "21" gives true, so emailLayout keeps its default VISIBLE. Role
        // "10" or null gives false, and the row becomes GONE.
        if ((dirtyFlags & 0x101L) != 0) {

                if(!userPerfectUserUserRoleEqual20) {
                        userPerfectUserUserRoleEqual20Or21 = userPerfectUserUserRoleEqual21;
                }
            if ((dirtyFlags & 0x101L) != 0) {
                if(userPerfectUserUserRoleEqual20Or21) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                if(!userPerfectUserUserRoleEqual20Or21) {
                        emailLayoutVisibility = android.view.View.GONE;
                }
        }
        // Applies every value that depends on the whole model. With a null model the handler
        // locals stay null, so each click view receives null instead of a handler.
        if ((dirtyFlags & 0x101L) != 0) {

            // Hands the same model to the included comment_title binding; its pending work runs at
            // the end of this pass.
            this.commentTitle.setComment(userPerfect1);
            ClickUtils.setDebouncedClickListener(this.mboundView1, enableEditingListener);
            TextViewBindingAdapter.setText(this.mboundView10, userPerfectNameLabel);
            this.enterpriseNameEdit.setHint(enterpriseNameEditHint);
            // The adapter skips text equal to what the EditText already shows. A value the watcher
            // just copied into the model is therefore not written back into the field.
            TextViewBindingAdapter.setText(this.enterpriseNameEdit, userPerfectUserEnterpriseName);
            ClickUtils.setDebouncedClickListener(this.mboundView12, openEnterpriseTypePickerListener);
            this.mboundView12.setVisibility(mboundView12Visibility);
            TextViewBindingAdapter.setText(this.deptEdit, userPerfectUserUserDept);
            ClickUtils.setDebouncedClickListener(this.mboundView15, openQueryPickerListener);
            this.mboundView15.setVisibility(mboundView15Visibility);
            ClickUtils.setDebouncedClickListener(this.mboundView17, openMapListener);
            TextViewBindingAdapter.setText(this.mboundView18, userPerfectAddressLabel);
            TextViewBindingAdapter.setText(this.arrowText, userPerfectAvatarLabel);
            TextViewBindingAdapter.setText(this.emailText, userPerfectCardTitle);
            ClickUtils.setDebouncedClickListener(this.avatarImage, disableEditingListener);
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
            TextViewBindingAdapter.setText(this.phoneEdit, userPerfectUserPhone);
            TextViewBindingAdapter.setText(this.nameText, userPerfectEmailLabel);
            this.enterpriseEmailEdit.setHint(enterpriseEmailEditHint);
            TextViewBindingAdapter.setText(this.enterpriseEmailEdit, userPerfectUserEnterpriseEmail);
            // emailLayout is only ever made GONE or left at the default VISIBLE, following the
            // role check above on each whole-model refresh.
            this.emailLayout.setVisibility(emailLayoutVisibility);
            TextViewBindingAdapter.setText(this.coreTechEdit, userPerfectUserCoreTechnology);
            TextViewBindingAdapter.setText(this.synopsisLabel, userPerfectIntroLabel);
            this.synopsisEdit.setHint(synopsisEditHint);
            TextViewBindingAdapter.setText(this.synopsisEdit, userPerfectUserSynopsis);
            ClickUtils.setDebouncedClickListener(this.submitButton, submitInfoListener);
            ClickUtils.setDebouncedClickListener(this.industryLayout, openCertificationPickerListener);
            this.industryLayout.setVisibility(industryLayoutVisibility);
            TextViewBindingAdapter.setText(this.industryText, userPerfectLevelLabel);
            ClickUtils.setDebouncedClickListener(this.sceneLayout, openQueryListener);
            this.sceneLayout.setVisibility(sceneLayoutVisibility);
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
        // Watchers are attached only on a full refresh, at construction and after invalidateAll.
        // On the first pass this comes after the setText calls above, so filling the fields from
        // the model does not fire the inverse listeners.
        if ((dirtyFlags & 0x100L) != 0) {

            // Null before, on and after callbacks leave only the inverse listener, which fires on
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.enterpriseNameEdit, null, null, null, enterpriseNameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.deptEdit, null, null, null, deptEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.enterpriseEmailEdit, null, null, null, enterpriseEmailEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.coreTechEdit, null, null, null, coreTechEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.synopsisEdit, null, null, null, synopsisEditandroidTextAttrChanged);
        }
        // Group writes run only for their own bits, so a single property change touches only its
        // view. For example, a certification change (0x4) updates categoryText and nothing else.
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, userPerfectEnterpriseTypeName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, userPerfectProjectProjectTitle);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView19, userPerfectDetail);
        }
        // The avatar string is passed to ViewBindings.loadImage even when null; in that case the
        // picture is hidden by the visibility set on the next line.
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.arrowText, arrowTextDrawable);
            ViewBindings.loadImage(this.picture, userPerfectAvatar);
            this.picture.setVisibility(pictureVisibility);
        }
        // The business card value is passed to ViewBindings.loadImageWithPlaceholder for logoImage
        // whenever its group is dirty.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBindings.loadImageWithPlaceholder(this.logoImage, userPerfectBusinessCard);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.categoryText, userPerfectCertificationName);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.enterpriseNameText, userPerfectEnterpriseName);
        }
        // Lets the included binding apply its own pending changes within this same pass.
        executeBindingsOn(commentTitle);
    }
    // Listener Stub Implementations
    public static class SubmitInfoClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the model that clicks go to. setPerfect returns null for a null model, so the
         * caller passes null to the view instead of a listener whose onClick would dereference a
         * null model.
         */
        private UserPerfect perfect;

        public SubmitInfoClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's submitInfo; this listener is attached to
            // submitButton.
            this.perfect.submitInfo(arg0);
        }
    }
    /**
     * Attached to mboundView1; calls the model's enableEditing with the clicked view, using the
     * same null rule as the other handlers.
     */
    public static class EnableEditingClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public EnableEditingClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.enableEditing(arg0);
        }
    }
    /**
     * Attached to mboundView17, the row whose text is the address label; calls openMap on the
     * model.
     */
    public static class OpenMapClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public OpenMapClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.openMap(arg0);
        }
    }
    /**
     * Attached to mboundView12, which is visible only for role "10"; calls
     * openEnterpriseTypePicker on the model.
     */
    public static class OpenEnterpriseTypePickerClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public OpenEnterpriseTypePickerClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.openEnterpriseTypePicker(arg0);
        }
    }
    /**
     * Attached to mboundView15, which is visible only for role "60"; calls openQueryPicker on the
     * model.
     */
    public static class OpenQueryPickerClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public OpenQueryPickerClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.openQueryPicker(arg0);
        }
    }
    /**
     * Attached to industryLayout, which is hidden when levelLabel is an empty string; calls
     * openCertificationPicker on the model.
     */
    public static class OpenCertificationPickerClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public OpenCertificationPickerClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.openCertificationPicker(arg0);
        }
    }
    /**
     * Attached to avatarImage; calls disableEditing on the model with the clicked view.
     */
    public static class DisableEditingClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public DisableEditingClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.disableEditing(arg0);
        }
    }
    /**
     * Attached to sceneLayout, which is visible only for role "20"; calls openQuery on the model.
     */
    public static class OpenQueryClickListener implements android.view.View.OnClickListener {
        private UserPerfect perfect;

        public OpenQueryClickListener setPerfect(UserPerfect perfect) {
            this.perfect = perfect;
            return (perfect == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.perfect.openQuery(arg0);
        }
    }
}
