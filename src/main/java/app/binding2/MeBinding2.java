/*
 * Binds a Me model to a profile screen. The constructor casts the mapped view array into typed
 * fields. Me property-change notifications become bits in dirtyFlags, and executeBindings pushes
 * only the values whose bits are set into texts, an image, a background tint and click listeners.
 * setMe registers Me in observable slot 0, so its later changes arrive through onFieldChange and
 * onChangeViewModel. Clicks reach Me two ways: seven reusable static listener classes bound to the
 * current Me, and eight ClickCallback instances whose fixed ids are routed through handleClick.
 * Bit 0x200, set by invalidateAll, means a full refresh.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.model.main.Me;

import app.api.ViewBindings;
import app.callback.ClickCallback;

public class MeBinding2 extends MeBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Both are null, so this layout declares no included layouts and no id-only views for
     * mapBindings to collect.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout rootLayout;

    public final RelativeLayout userInfoLayout;

    public final LinearLayout courseLayout;

    public final TextView projectText0;

    public final TextView projectText1;

    public final TextView projectText2;

    public final TextView projectText3;

    public final TextView meetingText0;

    public final TextView meetingText1;

    public final TextView meetingText2;

    public final TextView meetingText3;

    public final CardView messageCard;

    public final CardView settingsCard;

    public final CardView aboutCard;

    public final FrameLayout roleFrame;

    public final RectImageView avatarView;

    public final ImageView roleIcon;

    public final LinearLayout focusLayout;

    public final LinearLayout collectionLayout;

    /**
     * Created lazily in executeBindings and then rebound to each new Me rather than reallocated;
     * the other six listener fields below follow the same pattern.
     */
    public HelpClickListener helpListener;

    public AvatarClickListener avatarListener;

    public FavoriteClickListener favoriteListener;

    public OrderClickListener orderListener;

    public WalletClickListener walletListener;

    public SettingsClickListener settingsListener;

    public LogoutClickListener logoutListener;

    /**
     * Built once in the constructor and never rebound. Each ClickCallback carries a fixed id (1–4
     * for the project texts, 5–8 for the meeting texts), and handleClick turns that id into a list
     * index. The callback therefore reads this.me at click time instead of holding a Me.
     */
    public final android.view.View.OnClickListener meetingListener3;

    public final android.view.View.OnClickListener meetingListener1;

    public final android.view.View.OnClickListener projectListener3;

    public final android.view.View.OnClickListener projectListener1;

    public final android.view.View.OnClickListener meetingListener2;

    public final android.view.View.OnClickListener meetingListener0;

    public final android.view.View.OnClickListener projectListener2;

    public final android.view.View.OnClickListener projectListener0;

    public MeBinding2(DataBindingComponent bindingComponent, View view) {
        // 24 is the size of the mapped array; the other constructor reads each index from 0 to 23.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, includes, viewsWithIds));
    }
    public MeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot 0 that setMe
        // registers. The five text views at indices 2, 3, 10, 12 and 8 are held by the base class,
        // and their tags are cleared below with the rest.
        super(bindingComponent, view, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // A tag is only needed to locate its view during mapBindings, so each one is reset to null
        // once the view has been cast into its field.
        this.rootLayout.setTag(null);
        this.userInfoLayout = (RelativeLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.courseLayout = (LinearLayout) bindings[11];
        this.courseLayout.setTag(null);
        this.projectText0 = (TextView) bindings[13];
        this.projectText0.setTag(null);
        this.projectText1 = (TextView) bindings[14];
        this.projectText1.setTag(null);
        this.projectText2 = (TextView) bindings[15];
        this.projectText2.setTag(null);
        this.projectText3 = (TextView) bindings[16];
        this.projectText3.setTag(null);
        this.meetingText0 = (TextView) bindings[17];
        this.meetingText0.setTag(null);
        this.meetingText1 = (TextView) bindings[18];
        this.meetingText1.setTag(null);
        this.meetingText2 = (TextView) bindings[19];
        this.meetingText2.setTag(null);
        this.meetingText3 = (TextView) bindings[20];
        this.meetingText3.setTag(null);
        this.messageCard = (CardView) bindings[21];
        this.messageCard.setTag(null);
        this.settingsCard = (CardView) bindings[22];
        this.settingsCard.setTag(null);
        this.aboutCard = (CardView) bindings[23];
        this.aboutCard.setTag(null);
        this.roleFrame = (FrameLayout) bindings[4];
        this.roleFrame.setTag(null);
        this.avatarView = (RectImageView) bindings[5];
        this.avatarView.setTag(null);
        this.roleIcon = (ImageView) bindings[6];
        this.roleIcon.setTag(null);
        this.focusLayout = (LinearLayout) bindings[7];
        this.focusLayout.setTag(null);
        this.collectionLayout = (LinearLayout) bindings[9];
        this.collectionLayout.setTag(null);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.ageView.setTag(null);
        this.locationView.setTag(null);
        this.signatureView.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(view);
        meetingListener3 = new ClickCallback(this, 8);
        meetingListener1 = new ClickCallback(this, 6);
        projectListener3 = new ClickCallback(this, 4);
        projectListener1 = new ClickCallback(this, 2);
        meetingListener2 = new ClickCallback(this, 7);
        meetingListener0 = new ClickCallback(this, 5);
        projectListener2 = new ClickCallback(this, 3);
        projectListener0 = new ClickCallback(this, 1);
        // Leaves only bit 0x200 set, which the first executeBindings treats as a full refresh.
        // That refresh also attaches the eight ClickCallback listeners, which are attached nowhere
        // else.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the all-ones value
            // the field starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every mask in executeBindings includes 0x200,
                // so this bit alone forces every value to be recomputed and every view to be
                // updated.
                dirtyFlags = 0x200l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int kind) {
        // Index 0 is the only observed slot, the one setMe registers Me in; any other index
        // reports no change.
        switch (index) {
            case 0 :
                return onChangeViewModel((Me) object, kind);
        }
        return false;
    }

    public final boolean onChangeViewModel(Me object, int kind) {
        // Maps a notification kind to one dirty bit. Kind 0 (the whole object changed) sets 0x1,
        // which every value mask in executeBindings includes. Each other listed kind sets a bit
        // owned by one getter: kind 48 sets 0x2, and only mask 0x203 (certificationText into
        // titleView) contains it. Unlisted kinds return false and schedule nothing.
        switch (kind) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            case 48: {
                synchronized(this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    dirtyFlags |= 0x8l;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    dirtyFlags |= 0x10l;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                    dirtyFlags |= 0x20l;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    dirtyFlags |= 0x40l;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    dirtyFlags |= 0x80l;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                    dirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change reported while this method runs
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // me is read once, and every value below comes from this snapshot. A null Me yields null
        // texts and listeners and a role colour of 0.
        Me me = this.me;
        HelpClickListener helpClick;
        AvatarClickListener avatarClick;
        FavoriteClickListener favoriteClick;
        OrderClickListener orderClick;
        WalletClickListener walletClick;
        SettingsClickListener settingsClick;
        LogoutClickListener logoutClick;
        String collectionNum;
        String enterpriseName;
        int roleColor;
        Drawable roleDrawable;
        String focusNum;
        String avatar;
        String certificationText;
        String curriculumNum;
        // 0x3ff covers every bit this class sets (0x1 through 0x200), so this branch is skipped
        // only when no flag is set.
        if ((dirtyFlags & 0x3ffl) != 0) {
            // The listeners depend only on which Me is bound or on a full refresh (0x201), never
            // on a single property. Each listener field is created once and then rebound with
            // bind.
            if ((dirtyFlags & 0x201l) != 0 && me != null) {
                if (helpListener == null) {
                    helpListener = new HelpClickListener();
                }
                helpClick = helpListener.bind(me);
                if (avatarListener == null) {
                    avatarListener = new AvatarClickListener();
                }
                avatarClick = avatarListener.bind(me);
                if (favoriteListener == null) {
                    favoriteListener = new FavoriteClickListener();
                }
                favoriteClick = favoriteListener.bind(me);
                if (orderListener == null) {
                    orderListener = new OrderClickListener();
                }
                orderClick = orderListener.bind(me);
                if (walletListener == null) {
                    walletListener = new WalletClickListener();
                }
                walletClick = walletListener.bind(me);
                if (settingsListener == null) {
                    settingsListener = new SettingsClickListener();
                }
                settingsClick = settingsListener.bind(me);
                if (logoutListener == null) {
                    logoutListener = new LogoutClickListener();
                }
                logoutClick = logoutListener.bind(me);
            } else {
                avatarClick = null;
                helpClick = null;
                walletClick = null;
                settingsClick = null;
                favoriteClick = null;
                orderClick = null;
                logoutClick = null;
            }
            // Each getter runs only when its own bit, the whole-object bit 0x1 or the full bit
            // 0x200 is set. For example, after kind 18 only 0x80 is set, so only mask 0x281
            // matches and getCollectionNum is the only getter called.
            collectionNum = (dirtyFlags & 0x281l) != 0 && me != null ? me.getCollectionNum() : null;
            roleDrawable = (dirtyFlags & 0x221l) != 0 && me != null ? me.getRoleDrawable() : null;
            focusNum = (dirtyFlags & 0x241l) != 0 && me != null ? me.getFocusNum() : null;
            avatar = (dirtyFlags & 0x211l) != 0 && me != null ? me.getAvatar() : null;
            certificationText = (dirtyFlags & 0x203l) != 0 && me != null ? me.getCertificationText() : null;
            curriculumNum = (dirtyFlags & 0x301l) != 0 && me != null ? me.getCurriculumNum() : null;
            // getRole's int result is used directly as the colour handed to
            // ViewBindings.colorStateList; it is 0 when Me is null.
            roleColor = (dirtyFlags & 0x209l) != 0 && me != null ? me.getRole() : 0;
            enterpriseName = (dirtyFlags & 0x205l) != 0 && me != null ? me.getEnterpriseName() : null;
        } else {
            avatarClick = null;
            helpClick = null;
            walletClick = null;
            settingsClick = null;
            favoriteClick = null;
            orderClick = null;
            logoutClick = null;
            avatar = null;
            roleDrawable = null;
            certificationText = null;
            enterpriseName = null;
            collectionNum = null;
            curriculumNum = null;
            focusNum = null;
            roleColor = 0;
        }
        // By the code, userInfoLayout leads to openUserInfo, courseLayout to openCourseList,
        // messageCard to openMessageNotifications, settingsCard to openSettings, aboutCard to
        // openAbout, focusLayout to openFocusUserList and collectionLayout to openCollectionList.
        // A null listener, from a null Me, is passed through as well.
        if ((dirtyFlags & 0x201l) != 0) {
            ClickUtils.setDebouncedClickListener(this.userInfoLayout, helpClick);
            ClickUtils.setDebouncedClickListener(this.courseLayout, settingsClick);
            ClickUtils.setDebouncedClickListener(this.messageCard, favoriteClick);
            ClickUtils.setDebouncedClickListener(this.settingsCard, logoutClick);
            ClickUtils.setDebouncedClickListener(this.aboutCard, walletClick);
            ClickUtils.setDebouncedClickListener(this.focusLayout, orderClick);
            ClickUtils.setDebouncedClickListener(this.collectionLayout, avatarClick);
        }
        // Only a full refresh reattaches the eight fixed callbacks, because they never change with
        // Me.
        if ((dirtyFlags & 0x200l) != 0) {
            ClickUtils.setDebouncedClickListener(this.projectText0, this.projectListener0);
            ClickUtils.setDebouncedClickListener(this.projectText1, this.projectListener1);
            ClickUtils.setDebouncedClickListener(this.projectText2, this.projectListener2);
            ClickUtils.setDebouncedClickListener(this.projectText3, this.projectListener3);
            ClickUtils.setDebouncedClickListener(this.meetingText0, this.meetingListener0);
            ClickUtils.setDebouncedClickListener(this.meetingText1, this.meetingListener1);
            ClickUtils.setDebouncedClickListener(this.meetingText2, this.meetingListener2);
            ClickUtils.setDebouncedClickListener(this.meetingText3, this.meetingListener3);
        }
        // background tint needs API 21
        if ((dirtyFlags & 0x209l) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.roleFrame.setBackgroundTintList(ViewBindings.colorStateList(roleColor));
        }
        // ViewBindings.loadImage receives the avatar string, which is null when Me is null.
        if ((dirtyFlags & 0x211l) != 0) {
            ViewBindings.loadImage(this.avatarView, avatar);
        }
        if ((dirtyFlags & 0x221l) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.roleIcon, roleDrawable);
        }
        // The five texts go through TextViewBindingAdapter.setText, which leaves a view untouched
        // when its text is unchanged.
        if ((dirtyFlags & 0x203l) != 0) {
            TextViewBindingAdapter.setText(this.titleView, certificationText);
        }
        if ((dirtyFlags & 0x205l) != 0) {
            TextViewBindingAdapter.setText(this.nameView, enterpriseName);
        }
        if ((dirtyFlags & 0x281l) != 0) {
            TextViewBindingAdapter.setText(this.ageView, collectionNum);
        }
        if ((dirtyFlags & 0x301l) != 0) {
            TextViewBindingAdapter.setText(this.locationView, curriculumNum);
        }
        if ((dirtyFlags & 0x241l) != 0) {
            TextViewBindingAdapter.setText(this.signatureView, focusNum);
        }
    }


    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                boolean meNotNull1 = this.me != null;
                if (meNotNull1) {
                    me.showProjectList(0);
                }
                break;
            case 2:
                boolean meNotNull2 = this.me != null;
                if (meNotNull2) {
                    me.showProjectList(1);
                }
                break;
            case 3:
                boolean meNotNull3 = this.me != null;
                if (meNotNull3) {
                    me.showProjectList(2);
                }
                break;
            case 4:
                boolean meNotNull4 = this.me != null;
                if (meNotNull4) {
                    me.showProjectList(3);
                }
                break;
            case 5:
                boolean meNotNull5 = this.me != null;
                if (meNotNull5) {
                    me.showMeetingList(0);
                }
                break;
            case 6:
                boolean meNotNull6 = this.me != null;
                if (meNotNull6) {
                    me.showMeetingList(1);
                }
                break;
            case 7:
                boolean meNotNull7 = this.me != null;
                if (meNotNull7) {
                    me.showMeetingList(2);
                }
                break;
            case 8:
                boolean meNotNull8 = this.me != null;
                if (meNotNull8) {
                    me.showMeetingList(3);
                }
                break;
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     * Apart from this initializer, every read and write of the field happens inside
     * synchronized(this).
     */
    public long dirtyFlags = 0xffffffffffffffffl;

    @Override
    public void setMe(Me Me) {
        updateRegistration(0, Me);
        this.me = Me;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        // 47 is the same variable id that setVariable accepts; it is announced to observers of
        // this binding.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 47 :
                setMe((Me) variable);
                return true;
        }
        return false;
    }

    /**
     * Each static listener class holds one Me. bind returns null for a null Me, so the listener
     * reaches a view only after bind with a non-null Me, and onClick then calls me without a
     * check.
     */
    public static class FavoriteClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public FavoriteClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openMessageNotifications(arg0);
        }
    }
    /**
     * Attached to settingsCard, so a tap there opens settings through Me.
     */
    public static class LogoutClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public LogoutClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openSettings(arg0);
        }
    }
    /**
     * Attached to aboutCard, so a tap there calls openAbout.
     */
    public static class WalletClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public WalletClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openAbout(arg0);
        }
    }
    /**
     * Attached to focusLayout, so a tap there calls openFocusUserList.
     */
    public static class OrderClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public OrderClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openFocusUserList(arg0);
        }
    }
    /**
     * Attached to collectionLayout, so a tap there calls openCollectionList.
     */
    public static class AvatarClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public AvatarClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openCollectionList(arg0);
        }
    }
    /**
     * Attached to courseLayout, so a tap there calls openCourseList.
     */
    public static class SettingsClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public SettingsClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openCourseList(arg0);
        }
    }
    /**
     * Attached to userInfoLayout, so a tap there calls openUserInfo.
     */
    public static class HelpClickListener  implements android.view.View.OnClickListener{
        public Me me;
        public HelpClickListener bind(Me me) {
            this.me = me;
            return me == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            me.openUserInfo(arg0);
        }
    }
}
