/*
 * Binds a ProfileItem to a layout with an avatar, a level icon, several text rows, a follow text,
 * a radio tab group, a list container with an empty-state include, and a view stub. setSelection
 * observes the item in slot 0. Its property changes, and the radioTwo listener, set bits in
 * dirtyFlags. executeBindings snapshots those bits, reads from the item only the values whose bits
 * are set, derives visibilities and colors, and writes only the matching views. Two radio
 * listeners also feed state back: one reruns binding when radioTwo toggles, and the other pushes
 * the checked tab id into the item.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.BindingCheckedAdapter;
import androidx.databinding.adapters.Converters;
import adapters.ImageBindingAdapter;
import adapters.RadioBinder;
import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GSImageView;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.UserInfo;
import app.detail.ProfileItem;
import compat.DrawableLoader;

import java.util.ArrayList;

public class UserCardBinding2 extends FilterPanelBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are 28 binding slots; the header container at slot 2 includes layout_empty_tip, and
    // that layout's binding is placed in slot 25.
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(2, new String[] {"layout_empty_tip"}, new int[] {25}, new int[] {R.layout.layout_empty_tip});
    // These views have ids but no binding expressions: the view stub at slot 17, a scroll view at
    // 26 and a relative layout at 27.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vs, 17);
    sViewsWithIds.put(R.id.sv, 26);
    sViewsWithIds.put(R.id.title, 27);
  }
  // views
  public final RectImageView avatarView;
  public final ImageView levelIcon;
  public final TextView nameText;
  public final TextView statusText;
  public final TextView infoText;
  public final TextView followText;
  public final TextView locationText;
  public final TextView auditStatusText;
  public final TextView tagText;
  public final TextView signText;
  public final TextView contentText;
  public final RadioGroup tabGroup;
  public final FrameLayout rootFrame;
  public final FrameLayout contentFrame;
  public final LinearLayout listContainer;
  public final FrameLayout tintFrame;
  public final LinearLayout headerContainer;
  public final EmptyStateBinding2 emptyView;
  // listeners
  public TertiaryClickListener tertiaryListener;
  public SecondaryClickListener secondaryListener;
  public PrimaryClickListener primaryListener;
  /**
   * Runs when radioTwo's checked state changes; the listener is attached during the 0x40 pass. It
   * sets bit 0x20, so the next pass recomputes whether contentFrame or listContainer is shown.
   */
  public InverseBindingListener viewModelListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      synchronized(UserCardBinding2.this) {
        dirtyFlags |= 0x20L;
      }
      requestRebind();
    }
  };
  /**
   * The write-back half of the tab group: copies the checked radio id into the current item, and
   * does nothing when no item is set.
   */
  public InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      int checkedId = tabGroup.getCheckedRadioButtonId();
      ProfileItem item = mSelection;
      boolean selectionNonNull = (item != null);
      if (selectionNonNull) {
        item.selectTab(checkedId);
      }
    }
  };
  // state
  public long dirtyFlags = -1L;

  public UserCardBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns the 28 views and bindings in slot order, and the next constructor casts
    // them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  public UserCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ten views go to the superclass, including the ViewStub wrapped in a ViewStubProxy; radioOne
    // to radioSix, imageView and container are inherited from there.
    super(bindingComponent, root, 1
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[10]
        , (GSImageView) bindings[1]
        , (RadioButton) bindings[15]
        , (RadioButton) bindings[14]
        , (RadioButton) bindings[13]
        , (ScrollView) bindings[26]
        , (RelativeLayout) bindings[27]
        , new ViewStubProxy((ViewStub) bindings[17])
        , (RadioButton) bindings[12]
        );
    this.avatarView = (RectImageView) bindings[20];
    // Clears the binding tag that mapBindings used to find the view; the same is done for each
    // view below.
    this.avatarView.setTag(null);
    this.emptyView = (EmptyStateBinding2) bindings[25];
    setContainedBinding(this.emptyView);
    this.levelIcon = (ImageView) bindings[21];
    this.levelIcon.setTag(null);
    this.nameText = (TextView) bindings[22];
    this.nameText.setTag(null);
    this.statusText = (TextView) bindings[23];
    this.statusText.setTag(null);
    this.infoText = (TextView) bindings[24];
    this.infoText.setTag(null);
    this.followText = (TextView) bindings[3];
    this.followText.setTag(null);
    this.locationText = (TextView) bindings[4];
    this.locationText.setTag(null);
    this.auditStatusText = (TextView) bindings[5];
    this.auditStatusText.setTag(null);
    this.tagText = (TextView) bindings[6];
    this.tagText.setTag(null);
    this.signText = (TextView) bindings[7];
    this.signText.setTag(null);
    this.contentText = (TextView) bindings[8];
    this.contentText.setTag(null);
    this.tabGroup = (RadioGroup) bindings[9];
    this.tabGroup.setTag(null);
    this.radioOne.setTag(null);
    this.radioTwo.setTag(null);
    this.imageView.setTag(null);
    this.radioThree.setTag(null);
    this.radioFour.setTag(null);
    this.radioFive.setTag(null);
    // Lets the stub's binding attach to this one once the stub is inflated; executeBindings then
    // passes it the item and runs it.
    this.container.setContainingBinding(this);
    this.radioSix.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentFrame = (FrameLayout) bindings[16];
    this.contentFrame.setTag(null);
    this.headerContainer = (LinearLayout) bindings[2];
    this.headerContainer.setTag(null);
    this.listContainer = (LinearLayout) bindings[18];
    this.listContainer.setTag(null);
    this.tintFrame = (FrameLayout) bindings[19];
    this.tintFrame.setTag(null);
    // Sets the root tag, then invalidates so the first pass binds every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Only the empty-state include is checked here, not the stub's binding.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs: 0x40 is part of every mask that executeBindings tests, so
      // this bit alone rebinds every view and reinstalls the listeners.
      dirtyFlags = 0x40L;
    }
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChange((ProfileItem) object, fieldId);
    }
    return false;
  }
  /**
   * Bits in dirtyFlags: 0x1 means a new item or all properties, 0x2 focused, 0x4 content text, 0x8
   * list items, 0x10 status text, 0x20 radioTwo toggled, and 0x40 full invalidation. Larger bits
   * are only raised on the local copy inside executeBindings.
   */
  public final boolean onViewModelFieldChange(ProfileItem ViewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 means every property may have changed, so it is handled like a new item.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      // focused state
      case 42: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      // content text
      case 43: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      // list items
      case 39: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      // status text
      case 80: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only variable id 47 is accepted; other ids return false and change nothing.
      if (47 == variableId) {
         setSelection((ProfileItem) variable);
      }
      else {
         variableSet = false;
      }
    
    return variableSet;
  }

  @Override
  public void setSelection(ProfileItem Selection) {
    // Moves observation to the new item, so its property changes arrive through onFieldChange slot
    // 0.
    updateRegistration(0, Selection);
    this.mSelection = Selection;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so changes made during the pass schedule
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ProfileItem selection = this.mSelection;
    // Android's View.GONE; in this method 0 is VISIBLE and 4 is INVISIBLE.
    int gone = 8;
    int bindRoleLabelRes;
    int enterpriseVisibility;
    boolean userRoleIs20;
    int focusFlagVisibility;
    boolean itemsEmpty;
    String followLabel;
    ArrayList bindItems;
    String bindUserRole;
    int notSelfVisibility;
    String bindFocusText;
    SecondaryClickListener bindInfoClickListener;
    boolean bindPersonal;
    String bindSubtitle;
    int followTextColor;
    String bindAvatar;
    String statusLabel;
    boolean bindSupervisor;
    String bindCertification;
    boolean notDesigner;
    Drawable tagDrawable;
    Drawable bindLevelIcon;
    int followBackgroundColor;
    int personalVisibility;
    int bindTabId;
    TertiaryClickListener bindFocusClickListener;
    PrimaryClickListener bindNameClickListener;
    String bindAuditStatusValue;
    String bindDisplayName;
    // 0x5f is every bit except 0x20, so a pass caused only by radioTwo skips reading the item.
    // Defaults set in the else branches never reach the views, because each view write below is
    // gated by the same mask as the read that feeds it.
    if ((dirtyFlags & 0x5fL) != 0L) {
      // 0x41 means a new item or a full invalidation. Item-wide values, such as role, avatar,
      // listeners, tab id and icons, are read only then.
      long selectionDirty = dirtyFlags & 0x41L;
      if (selectionDirty != 0L) {
        boolean bindEnterprise;
        UserInfo info;
        boolean bindNotSelf;
        boolean designer;
        Boolean focusFlag;
        if (selection != null) {
          bindEnterprise = selection.isEnterprise();
          // Each listener object is created once and reused; setValue returns null for a null
          // item, so no listener is attached then.
          TertiaryClickListener tertiary = this.tertiaryListener;
          if (tertiary == null) {
            tertiary = new TertiaryClickListener();
            this.tertiaryListener = tertiary;
          }
          bindFocusClickListener = tertiary.setValue(selection);
          bindLevelIcon = selection.getIcon();
          bindTabId = selection.getTabId();
          info = selection.getInfo();
          SecondaryClickListener secondary = this.secondaryListener;
          if (secondary == null) {
            secondary = new SecondaryClickListener();
            this.secondaryListener = secondary;
          }
          bindInfoClickListener = secondary.setValue(selection);
          bindSubtitle = selection.getSubtitle();
          bindNotSelf = selection.isNotSelf();
          bindSupervisor = selection.isSupervisor();
          bindPersonal = selection.isPersonal();
          designer = selection.isDesigner();
          bindDisplayName = selection.getDisplayName();
          bindUserRole = selection.getUserRole();
          bindCertification = selection.getCertification();
          bindRoleLabelRes = selection.getRoleLabelRes();
          focusFlag = selection.getFlag();
          PrimaryClickListener primary = this.primaryListener;
          if (primary == null) {
            primary = new PrimaryClickListener();
            this.primaryListener = primary;
          }
          bindNameClickListener = primary.setValue(selection);
        } else {
          bindUserRole = null;
          bindFocusClickListener = null;
          bindInfoClickListener = null;
          bindNameClickListener = null;
          bindEnterprise = false;
          bindLevelIcon = null;
          bindTabId = 0;
          info = null;
          bindSubtitle = null;
          bindNotSelf = false;
          bindSupervisor = false;
          bindPersonal = false;
          designer = false;
          bindDisplayName = null;
          bindCertification = null;
          bindRoleLabelRes = 0;
          focusFlag = null;
        }
        if (selectionDirty != 0L) {
          dirtyFlags |= bindEnterprise ? 4096L : 2048L;
        }
        if ((dirtyFlags & 0x41L) != 0L) {
          dirtyFlags |= bindNotSelf ? 17179869184L : 8589934592L;
        }
        if ((dirtyFlags & 0x41L) != 0L) {
          dirtyFlags |= bindSupervisor ? 256L : 128L;
        }
        if ((dirtyFlags & 0x41L) != 0L) {
          dirtyFlags |= bindPersonal ? 1073741824L : 536870912L;
        }
        // Enterprise shows its views, or hides them with GONE. Not-self shows the follow text, or
        // makes it INVISIBLE. Personal hides radioTwo with GONE.
        enterpriseVisibility = bindEnterprise ? 0 : 8;
        notSelfVisibility = bindNotSelf ? 0 : 4;
        personalVisibility = bindPersonal ? 8 : 0;
        notDesigner = !designer;
        // Calling equals on the literal handles a null role, which simply counts as not "20".
        userRoleIs20 = "20".equals(bindUserRole);
        // safeUnbox turns a null flag into false, which hides infoText with GONE.
        boolean showFocusFlag = ViewDataBinding.safeUnbox(focusFlag);
        if ((dirtyFlags & 0x41L) != 0L) {
          if (notDesigner) {
            dirtyFlags = dirtyFlags | 0x4000L | 274877906944L;
          } else {
            dirtyFlags = dirtyFlags | 0x2000L | 137438953472L;
          }
        }
        // Bit 0x80000 marks a role other than "20" and gates the "21" check further down.
        if ((dirtyFlags & 0x41L) != 0L) {
          if (userRoleIs20) {
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x80000L;
          }
        }
        if (info != null) {
          bindAuditStatusValue = info.getAuditStatusValue();
          bindAvatar = info.getAvatar();
        } else {
          bindAvatar = null;
          bindAuditStatusValue = null;
        }
        // Only non-designers get the level drawable at the start of tagText; designers get null.
        tagDrawable = notDesigner ? DrawableLoader.getDrawable(tagText.getContext(), R.drawable.ic_level) : null;
        if ((dirtyFlags & 0x41L) != 0L) {
          dirtyFlags |= showFocusFlag ? 68719476736L : 34359738368L;
        }
        focusFlagVisibility = showFocusFlag ? 0 : 8;
      } else {
        enterpriseVisibility = 0;
        bindUserRole = null;
        bindFocusClickListener = null;
        bindInfoClickListener = null;
        bindNameClickListener = null;
        userRoleIs20 = false;
        focusFlagVisibility = 0;
        tagDrawable = null;
        notSelfVisibility = 0;
        bindLevelIcon = null;
        bindTabId = 0;
        bindAvatar = null;
        bindSubtitle = null;
        personalVisibility = 0;
        bindSupervisor = false;
        bindPersonal = false;
        notDesigner = false;
        bindDisplayName = null;
        bindAuditStatusValue = null;
        bindCertification = null;
        bindRoleLabelRes = 0;
      }
      // The status text is read only when bit 0x1, 0x10 or 0x40 is set, and is null without an
      // item.
      statusLabel = (dirtyFlags & 0x51L) != 0L && selection != null ? selection.getTitleText() : null;
      long focusDirty = dirtyFlags & 0x43L;
      // The focused state drives the follow text. The label is one of two fixed strings. The text
      // color is color_yellow when focused, otherwise them. The background is 0 when focused,
      // otherwise color_yellow.
      if (focusDirty != 0L) {
        boolean bindFocused;
        if (selection != null) {
          bindFocused = selection.isFocused();
        } else {
          bindFocused = false;
        }
        if (focusDirty != 0L) {
          if (bindFocused) {
            dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L | 4294967296L;
          } else {
            dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 2147483648L;
          }
        }
        followLabel = bindFocused ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
        followTextColor = bindFocused ? ViewDataBinding.getColorFromResource(followText, R.color.color_yellow)
            : ViewDataBinding.getColorFromResource(followText, R.color.them);
        followBackgroundColor = bindFocused ? 0 : ViewDataBinding.getColorFromResource(followText, R.color.color_yellow);
      } else {
        followTextColor = 0;
        followBackgroundColor = 0;
        followLabel = null;
      }
      // The content text is read only when bit 0x1, 0x4 or 0x40 is set, and is null without an
      // item.
      bindFocusText = (dirtyFlags & 0x45L) != 0L && selection != null ? selection.getFocusText() : null;
      // A null list counts as not empty, so false goes to setShowEmpty; only a non-null empty list
      // passes true.
      if ((dirtyFlags & 0x49L) != 0L) {
        if (selection != null) {
          bindItems = selection.getItems();
        } else {
          bindItems = null;
        }
        if (bindItems != null) {
          itemsEmpty = bindItems.isEmpty();
        } else {
          itemsEmpty = false;
        }
      } else {
        itemsEmpty = false;
        bindItems = null;
      }
    } else {
      bindUserRole = null;
      bindAvatar = null;
      personalVisibility = 0;
      enterpriseVisibility = 0;
      bindInfoClickListener = null;
      notSelfVisibility = 0;
      bindNameClickListener = null;
      bindAuditStatusValue = null;
      bindFocusClickListener = null;
      userRoleIs20 = false;
      focusFlagVisibility = 0;
      bindLevelIcon = null;
      bindDisplayName = null;
      bindFocusText = null;
      followTextColor = 0;
      followBackgroundColor = 0;
      statusLabel = null;
      bindTabId = 0;
      bindCertification = null;
      bindSubtitle = null;
      tagDrawable = null;
      bindSupervisor = false;
      bindPersonal = false;
      notDesigner = false;
      bindRoleLabelRes = 0;
      itemsEmpty = false;
      followLabel = null;
      bindItems = null;
    }
    // Reads radioTwo's current checked state from the view: checked shows contentFrame and hides
    // listContainer with GONE, and unchecked does the reverse.
    long checkedDirty = dirtyFlags & 0x60L;
    int listVisibility;
    int contentVisibility;
    if (checkedDirty != 0L) {
      boolean checked = radioTwo.isChecked();
      if (checkedDirty != 0L) {
        if (checked) {
          dirtyFlags = dirtyFlags | 0x400L | 268435456L;
        } else {
          dirtyFlags = dirtyFlags | 0x200L | 134217728L;
        }
      }
      listVisibility = checked ? 8 : 0;
      contentVisibility = checked ? 0 : 8;
    } else {
      contentVisibility = 0;
      listVisibility = 0;
    }
    long roleDirty = dirtyFlags & 0x41L;
    int supervisorVisibility;
    int designerVisibility;
    // supervisorOrPersonal is taken before bindPersonal is widened below, so it uses the item's
    // own personal flag; when true, radioFive is hidden with GONE. personalVisibility was also
    // computed earlier from the unwidened value.
    if (roleDirty != 0L) {
      boolean supervisorOrPersonal;
      if (bindSupervisor) {
        supervisorOrPersonal = true;
      } else {
        supervisorOrPersonal = bindPersonal;
      }
      // from here on bindPersonal also covers non-designers
      if (notDesigner) {
        bindPersonal = true;
      }
      if (roleDirty != 0L) {
        dirtyFlags |= supervisorOrPersonal ? 65536L : 32768L;
      }
      if ((dirtyFlags & 0x41L) != 0L) {
        dirtyFlags |= bindPersonal ? 67108864L : 33554432L;
      }
      supervisorVisibility = supervisorOrPersonal ? 8 : 0;
      // After widening, radioOne and radioSix are visible for a personal item or for any
      // non-designer. Example: designer=true and personal=false gives GONE.
      designerVisibility = bindPersonal ? 0 : gone;
    } else {
      designerVisibility = 0;
      supervisorVisibility = 0;
    }
    // the audit status is shown for user roles "20" and "21"
    boolean showAuditStatus;
    // Audit status becomes visible for role "21" here, or for role "20" below. Any other role, or
    // no role, makes auditStatusText INVISIBLE.
    if ((dirtyFlags & 0x80000L) != 0L) {
      showAuditStatus = "21".equals(bindUserRole);
    } else {
      showAuditStatus = false;
    }
    long auditDirty = dirtyFlags & 0x41L;
    int auditStatusVisibility;
    if (auditDirty != 0L) {
      if (userRoleIs20) {
        showAuditStatus = true;
      }
      if (auditDirty != 0L) {
        dirtyFlags |= showAuditStatus ? 262144L : 131072L;
      }
      auditStatusVisibility = showAuditStatus ? 0 : 4;
    } else {
      auditStatusVisibility = 0;
    }
    // Item-wide writes, all gated by 0x41; the same avatar value is loaded into both imageView and
    // avatarView.
    if ((dirtyFlags & 0x41L) != 0L) {
      this.radioOne.setVisibility(designerVisibility);
      radioTwo.setVisibility(personalVisibility);
      ViewBindings.loadImage(imageView, bindAvatar);
      this.radioThree.setVisibility(enterpriseVisibility);
      ViewBindings.loadImage(avatarView, bindAvatar);
      ImageBindingAdapter.setImageDrawable(levelIcon, bindLevelIcon);
      ClickUtils.setDebouncedClickListener(nameText, bindNameClickListener);
      ClickUtils.setDebouncedClickListener(infoText, bindInfoClickListener);
      infoText.setVisibility(focusFlagVisibility);
      ClickUtils.setDebouncedClickListener(followText, bindFocusClickListener);
      followText.setVisibility(notSelfVisibility);
      TextBindingAdapter.setText(locationText, bindDisplayName);
      TextBindingAdapter.setText(auditStatusText, bindAuditStatusValue);
      auditStatusText.setVisibility(auditStatusVisibility);
      TextBindingAdapter.setDrawableStart(tagText, tagDrawable);
      TextBindingAdapter.setText(tagText, bindSubtitle);
      TextBindingAdapter.setText(signText, bindCertification);
      RadioBinder.setCheckedButton(tabGroup, bindTabId);
      radioFour.setVisibility(enterpriseVisibility);
      radioFive.setVisibility(supervisorVisibility);
      // The stub's binding exists only after inflation; it receives the item under variable id 47.
      if (container.isInflated()) {
        container.getBinding().setVariable(47, selection);
      }
      radioSix.setVisibility(designerVisibility);
      // setBackgroundTintList needs API 21, so builds below that keep the untinted background.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        tintFrame.setBackgroundTintList(ViewBindings.toColorStateList(bindRoleLabelRes));
      }
    }
    // Setup on full invalidation: installs the radioTwo and tab-group listeners, and sets a fixed
    // icon and text for the empty state.
    if ((dirtyFlags & 0x40L) != 0L) {
      BindingCheckedAdapter.setListeners(radioTwo, null, viewModelListener);
      emptyView.setEmptyIcon(DrawableLoader.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
      emptyView.setEmptyText("暂无数据");
      RadioBinder.setListeners(tabGroup, null, checkedListener);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
      contentFrame.setVisibility(contentVisibility);
      listContainer.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      ViewBindingAdapters.populateLayout(listContainer, bindItems);
      emptyView.setShowEmpty(itemsEmpty);
    }
    if ((dirtyFlags & 0x51L) != 0L) {
      TextBindingAdapter.setText(statusText, statusLabel);
    }
    if ((dirtyFlags & 0x43L) != 0L) {
      // A background color of 0 becomes a transparent color drawable.
      ViewBindingAdapter.setBackground(followText, Converters.convertColorToDrawable(followBackgroundColor));
      TextBindingAdapter.setText(followText, followLabel);
      followText.setTextColor(followTextColor);
    }
    if ((dirtyFlags & 0x45L) != 0L) {
      TextBindingAdapter.setText(contentText, bindFocusText);
    }
    // Runs pending work in the empty-state include, and in the stub's binding if it has been
    // inflated, so both update in this same pass.
    ViewDataBinding.executeBindingsOn(emptyView);
    if (container.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(container.getBinding());
    }
  }
  // Listener Stub Implementations
  public static class TertiaryClickListener implements android.view.View.OnClickListener{
    public ProfileItem value;
    /**
     * Returns null for a null item, so no listener is attached in that case.
     */
    public TertiaryClickListener setValue(ProfileItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Attached to followText; forwards clicks and the clicked view to the item's toggleFocus.
      this.value.toggleFocus(arg0);
    }
  }
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
    public ProfileItem value;
    public SecondaryClickListener setValue(ProfileItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Attached to infoText; forwards clicks to the item's onRightClick.
      this.value.onRightClick(arg0);
    }
  }
  public static class PrimaryClickListener implements android.view.View.OnClickListener{
    public ProfileItem value;
    public PrimaryClickListener setValue(ProfileItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Attached to nameText; forwards clicks to the item's onBackClick.
      this.value.onBackClick(arg0);
    }
  }
}
