/*
 * Binds a layout with an included title section to a LoginPage presenter. The presenter's stage
 * decides which input groups and actions are visible, and edits in the inputs are written back to
 * the presenter. Setters and property-change callbacks OR bits into dirtyFlags under the object's
 * lock. executeBindings snapshots and clears those bits, recomputes only the values whose own bit,
 * the whole-presenter bit 0x1 or the invalidate-all bit 0x1000 is set, pushes them into the views,
 * and then runs the included title binding. Text watchers, the checkbox listener and the four
 * ClickCallback listeners are attached only on an invalidate-all pass, while the five cached
 * presenter-backed click listeners are rebound whenever the presenter itself changes.
 */
package app.binding2;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.LoginPage;
import app.api.ViewBindings;
import app.callback.ClickCallback;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.R;

public class CommentBinding extends DetailBaseBinding implements ClickCallback.ClickCallbackListener {

  /**
   * Describes 23 binding slots; slot 22 holds the comment_title layout, which is included inside
   * the root view at slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(23);
    INCLUDES.setIncludes(0, new String[]{"comment_title"},
        new int[]{22},
        new int[]{R.layout.comment_title});
    // Left null, so no views beyond the 23 slots are mapped by id.
    VIEWS_WITH_IDS = null;
  }

  /**
   * Cached listeners, created lazily in executeBindings and reused: replyClickListener holds a
   * MoreClickListener (onWechat), shareClickListener a LikeClickListener (onQq), likeClickListener
   * a ShareClickListener (onClearPhone) and moreClickListener a ReplyClickListener (onSmsCode).
   */
  public MoreClickListener replyClickListener;
  public LikeClickListener shareClickListener;
  public DeleteClickListener deleteClickListener;
  public ShareClickListener likeClickListener;
  public ReplyClickListener moreClickListener;

  /**
   * Return path for commentInput: each text change copies the text into the presenter's password,
   * and does nothing while no presenter is set. It is registered as a text watcher on the
   * invalidate-all pass.
   */
  public InverseBindingListener commentTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(commentInput);
      LoginPage detail = CommentBinding.this.detail;
      if (detail != null) {
        detail.setPassword(text);
      }
    }
  };

  /**
   * Return path for agreeCheckBox: copies the checked state into the presenter's agreed flag when
   * a presenter is set.
   */
  public InverseBindingListener checkedCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = agreeCheckBox.isChecked();
      LoginPage detail = CommentBinding.this.detail;
      if (detail != null) {
        detail.setAgreed(checked);
      }
    }
  };

  /**
   * Return path for replyInput: copies its text into the presenter's phone when a presenter is
   * set.
   */
  public InverseBindingListener replyTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(replyInput);
      LoginPage detail = CommentBinding.this.detail;
      if (detail != null) {
        detail.setPhone(text);
      }
    }
  };

  /**
   * Return path for nicknameInput: copies its text into the presenter's code when a presenter is
   * set.
   */
  public InverseBindingListener nicknameTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(nicknameInput);
      LoginPage detail = CommentBinding.this.detail;
      if (detail != null) {
        detail.setCode(text);
      }
    }
  };

  /**
   * Pending-change bitmask. Bits 0x1 to 0x800 each stand for a presenter property (0x1 for the
   * whole presenter) and 0x1000 for a full rebind. It starts at -1, so every bit is set until the
   * constructor's invalidateAll replaces it with 0x1000.
   */
  public long dirtyFlags = -1L;

  public final CommentBaseBinding titleBinding;
  public final LinearLayout rootLayout;
  public final TextView titleText;
  public final TextView sendButton;
  public final FrameLayout commentContainer;
  public final EditText commentInput;
  public final ImageView commentIcon;
  public final Button submitButton;
  public final TextView likeText;
  public final TextView shareText;
  public final TextView moreText;
  public final LinearLayout actionLayout;
  public final ImageView likeIcon;
  public final TextView countText;
  public final ImageView shareIcon;
  public final CheckBox agreeCheckBox;
  public final RectImageView avatarImage;
  public final TextView nameText;
  public final FrameLayout replyContainer;
  public final EditText replyInput;
  public final ImageView replyIcon;
  public final FrameLayout nicknameContainer;
  public final EditText nicknameInput;

  /**
   * These four listeners route to handleClick with ids 1 to 4. They are attached to commentIcon,
   * likeText, shareText and moreText respectively.
   */
  public final View.OnClickListener replyListener;

  public final View.OnClickListener shareListener;

  public final View.OnClickListener deleteListener;

  public final View.OnClickListener moreListener;

  /**
   * Resolves the 23 slots from the inflated root and hands them to the array constructor.
   */
  public CommentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
  }

  public CommentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable slot, used for the presenter that setDetail registers.
    super(bindingComponent, root, 1
    );
    this.titleBinding = (CommentBaseBinding) bindings[22];
    // Registers the included title binding as a child of this binding.
    this.setContainedBinding(titleBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.sendButton = (TextView) bindings[10];
    this.sendButton.setTag(null);
    this.commentContainer = (FrameLayout) bindings[11];
    this.commentContainer.setTag(null);
    this.commentInput = (EditText) bindings[12];
    this.commentInput.setTag(null);
    this.commentIcon = (ImageView) bindings[13];
    this.commentIcon.setTag(null);
    this.submitButton = (Button) bindings[14];
    this.submitButton.setTag(null);
    this.likeText = (TextView) bindings[15];
    this.likeText.setTag(null);
    this.shareText = (TextView) bindings[16];
    this.shareText.setTag(null);
    this.moreText = (TextView) bindings[17];
    this.moreText.setTag(null);
    this.actionLayout = (LinearLayout) bindings[18];
    this.actionLayout.setTag(null);
    this.likeIcon = (ImageView) bindings[19];
    this.likeIcon.setTag(null);
    this.countText = (TextView) bindings[2];
    this.countText.setTag(null);
    this.shareIcon = (ImageView) bindings[20];
    this.shareIcon.setTag(null);
    this.agreeCheckBox = (CheckBox) bindings[21];
    this.agreeCheckBox.setTag(null);
    this.avatarImage = (RectImageView) bindings[3];
    this.avatarImage.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    this.replyContainer = (FrameLayout) bindings[5];
    this.replyContainer.setTag(null);
    this.replyInput = (EditText) bindings[6];
    this.replyInput.setTag(null);
    this.replyIcon = (ImageView) bindings[7];
    this.replyIcon.setTag(null);
    this.nicknameContainer = (FrameLayout) bindings[8];
    this.nicknameContainer.setTag(null);
    this.nicknameInput = (EditText) bindings[9];
    this.nicknameInput.setTag(null);
    setRootTag(root);
    // The ids given here are the sourceId values that handleClick branches on.
    this.replyListener = new ClickCallback(this, 1);
    this.shareListener = new ClickCallback(this, 2);
    this.deleteListener = new ClickCallback(this, 3);
    this.moreListener = new ClickCallback(this, 4);
    // Starts the first full pass, which attaches the watchers and listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists when any bit is set here, or when the included title binding still has
    // work of its own.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, because 0x1000 alone passes every mask check in
      // executeBindings, so any earlier bits would add nothing.
      dirtyFlags = 0x1000L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0, the presenter, is observed; any other slot reports no change.
    switch (localFieldId) {
      case 0:
        return onChangePresenter((LoginPage) object, fieldId);
    }
    return false;
  }

  public final boolean onChangePresenter(LoginPage presenter, int fieldId) {
    // Maps each presenter property id to its own bit. Id 0 means all properties changed and sets
    // 0x1, which every mask in executeBindings includes. For example, id 66 sets 0x100, which the
    // 0x1101 checks that read isSending pick up. Unknown ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 33) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 81) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 7) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 50) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 52) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == 17) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    } else if (fieldId == 77) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    } else if (fieldId == 66) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    } else if (fieldId == 51) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    } else if (fieldId == 10) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    } else if (fieldId == 4) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setDetail(LoginPage detail) {
    // Moves observation to the new presenter before storing it in the inherited detail field, then
    // marks 0x1 so that every derived value is recomputed.
    updateRegistration(0, detail);
    this.detail = detail;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 47 is the same variable id that setVariable accepts.
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than 47 returns false, meaning the variable does not belong to this layout.
    switch (variableId) {
      case 47:
        setDetail((LoginPage) variable);
        return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View view) {
    // Id 1 toggles the presenter's sending flag, and ids 2, 3 and 4 set stage 0, 1 and 3; with no
    // presenter, clicks do nothing. Stage 3 matches none of the stage checks in executeBindings.
    // It therefore shows nicknameContainer and replyContainer, and hides commentContainer,
    // actionLayout and agreeCheckBox.
    if (sourceId == 1) {
      LoginPage presenter = this.detail;
      if (presenter != null) {
        presenter.setSending(!presenter.isSending());
      }
    } else if (sourceId == 2) {
      LoginPage presenter = this.detail;
      if (presenter != null) {
        presenter.setStage(0);
      }
    } else if (sourceId == 3) {
      LoginPage presenter = this.detail;
      if (presenter != null) {
        presenter.setStage(1);
      }
    } else if (sourceId == 4) {
      LoginPage presenter = this.detail;
      if (presenter != null) {
        presenter.setStage(3);
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copies and clears the bits under the lock, so changes that arrive during the pass set fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LoginPage presenter = this.detail;
    MoreClickListener moreClick;
    LikeClickListener likeClick;
    DeleteClickListener deleteClick;
    ShareClickListener shareClick;
    ReplyClickListener replyClick;
    SpannedString agreementText;
    String countdownText;
    String code;
    String password;
    String phone;
    String avatarUrl;
    String nickname;
    String buttonText;
    String stageTitle;
    boolean sending;
    boolean agreed;
    boolean submitEnabled;
    boolean countdownEmpty;
    boolean stage0;
    boolean stage1;
    boolean stage4;
    int phoneClearVisibility;
    int passwordClearVisibility;
    int titleVisibility;
    int shareTextVisibility;
    int countVisibility;
    int replyContainerVisibility;
    int likeTextVisibility;
    int avatarVisibility;

    // 0x1fff covers every presenter bit plus the invalidate-all bit; when none is set, every
    // derived value falls back to a default.
    if ((dirtyFlags & 0x1fffL) != 0L) {
      sending = (dirtyFlags & 0x1101L) != 0L && presenter != null ? presenter.isSending() : false;
      // The five listeners are created once and then only rebound to the current presenter. With
      // no presenter, the else branch leaves all of them null, so the views get no click listener.
      if ((dirtyFlags & 0x1001L) != 0L && presenter != null) {
        MoreClickListener replyClickListener = this.replyClickListener;
        if (replyClickListener == null) {
          replyClickListener = new MoreClickListener();
          this.replyClickListener = replyClickListener;
        }
        moreClick = replyClickListener.setValue(presenter);
        LikeClickListener shareClickListener = this.shareClickListener;
        if (shareClickListener == null) {
          shareClickListener = new LikeClickListener();
          this.shareClickListener = shareClickListener;
        }
        likeClick = shareClickListener.setValue(presenter);
        DeleteClickListener deleteClickListener = this.deleteClickListener;
        if (deleteClickListener == null) {
          deleteClickListener = new DeleteClickListener();
          this.deleteClickListener = deleteClickListener;
        }
        deleteClick = deleteClickListener.setValue(presenter);
        agreementText = presenter.getAgreementText();
        ShareClickListener likeClickListener = this.likeClickListener;
        if (likeClickListener == null) {
          likeClickListener = new ShareClickListener();
          this.likeClickListener = likeClickListener;
        }
        shareClick = likeClickListener.setValue(presenter);
        ReplyClickListener moreClickListener = this.moreClickListener;
        if (moreClickListener == null) {
          moreClickListener = new ReplyClickListener();
          this.moreClickListener = moreClickListener;
        }
        replyClick = moreClickListener.setValue(presenter);
      } else {
        moreClick = null;
        likeClick = null;
        deleteClick = null;
        shareClick = null;
        replyClick = null;
        agreementText = null;
      }
      // The stage is read when the whole presenter or its stage bit 0x4 changed, and a null
      // presenter counts as stage 0. For stage 1, likeText is shown and shareText, avatarImage and
      // nameText are hidden; the later stage1Or4 step then shows commentContainer in place of
      // nicknameContainer.
      if ((dirtyFlags & 0x1005L) != 0L) {
        int stage;
        if (presenter != null) {
          stage = presenter.getStage();
        } else {
          stage = 0;
        }
        stage0 = stage == 0;
        stage4 = stage == 4;
        stage1 = stage == 1;
        boolean stage2 = stage == 2;
        // These ORs touch only the local copy and use bits above 0x1fff, so none of the later mask
        // checks react to them.
        dirtyFlags |= stage0 ? 0x400000L | 0x10000000000L : 0x200000L | 0x8000000000L;
        dirtyFlags |= stage4 ? 0x100000L | 0x4000000L : 0x80000L | 0x2000000L;
        dirtyFlags |= stage1 ? 0x10000L | 0x100000000L : 0x8000L | 0x80000000L;
        dirtyFlags |= stage2 ? 0x1000000000L : 0x800000000L;
        shareTextVisibility = stage0 ? View.VISIBLE : View.GONE;
        replyContainerVisibility = stage4 ? View.GONE : View.VISIBLE;
        // Stage 4 shows countText; every other stage keeps its space by using INVISIBLE rather
        // than GONE.
        countVisibility = stage4 ? View.VISIBLE : View.INVISIBLE;
        likeTextVisibility = stage1 ? View.VISIBLE : View.GONE;
        avatarVisibility = stage2 ? View.VISIBLE : View.GONE;
      } else {
        avatarVisibility = 0;
        shareTextVisibility = 0;
        replyContainerVisibility = 0;
        stage0 = false;
        stage4 = false;
        stage1 = false;
        countVisibility = 0;
        likeTextVisibility = 0;
      }
      if ((dirtyFlags & 0x1041L) != 0L && presenter != null) {
        code = presenter.getCode();
      } else {
        code = null;
      }
      if ((dirtyFlags & 0x1201L) != 0L) {
        if (presenter != null) {
          password = presenter.getPassword();
        } else {
          password = null;
        }
        // A null password counts as non-empty here, so the clear icon stays VISIBLE; only an empty
        // string hides it.
        boolean passwordEmpty = password != null ? password.isEmpty() : false;
        dirtyFlags |= passwordEmpty ? 0x40000000L : 0x20000000L;
        passwordClearVisibility = passwordEmpty ? View.INVISIBLE : View.VISIBLE;
      } else {
        passwordClearVisibility = 0;
        password = null;
      }
      if ((dirtyFlags & 0x1081L) != 0L) {
        if (presenter != null) {
          countdownText = presenter.getCountdownText();
        } else {
          countdownText = null;
        }
        // Null countdown text counts as non-empty, which later disables sendButton and sets its
        // text to null.
        countdownEmpty = countdownText != null ? countdownText.isEmpty() : false;
        dirtyFlags |= countdownEmpty ? 0x4000000000L : 0x2000000000L;
      } else {
        countdownEmpty = false;
        countdownText = null;
      }
      if ((dirtyFlags & 0x1021L) != 0L) {
        if (presenter != null) {
          phone = presenter.getPhone();
        } else {
          phone = null;
        }
        boolean phoneEmpty = phone != null ? phone.isEmpty() : false;
        dirtyFlags |= phoneEmpty ? 0x1000000L : 0x800000L;
        phoneClearVisibility = phoneEmpty ? View.INVISIBLE : View.VISIBLE;
        // Submit is enabled unless the phone is an empty string, so a null phone still enables it.
        submitEnabled = !phoneEmpty;
      } else {
        phoneClearVisibility = 0;
        submitEnabled = false;
        phone = null;
      }
      if ((dirtyFlags & 0x1009L) != 0L && presenter != null) {
        avatarUrl = presenter.getAvatarUrl();
      } else {
        avatarUrl = null;
      }
      if ((dirtyFlags & 0x1801L) != 0L && presenter != null) {
        agreed = presenter.getAgreed();
      } else {
        agreed = false;
      }
      if ((dirtyFlags & 0x1011L) != 0L && presenter != null) {
        nickname = presenter.getNickname();
      } else {
        nickname = null;
      }
      if ((dirtyFlags & 0x1003L) != 0L) {
        if (presenter != null) {
          stageTitle = presenter.getTitle();
        } else {
          stageTitle = null;
        }
        // An empty title hides titleText, while a null title leaves it VISIBLE with no text.
        boolean stageTitleEmpty = stageTitle != null ? stageTitle.isEmpty() : false;
        dirtyFlags |= stageTitleEmpty ? 0x4000L : 0x2000L;
        titleVisibility = stageTitleEmpty ? View.GONE : View.VISIBLE;
      } else {
        titleVisibility = 0;
        stageTitle = null;
      }
      if ((dirtyFlags & 0x1401L) != 0L && presenter != null) {
        buttonText = presenter.getButtonText();
      } else {
        buttonText = null;
      }
    } else {
      // No relevant bit is set, and every view update below is guarded by a mask inside 0x1fff, so
      // none of these defaults reach a view.
      countdownEmpty = false;
      likeTextVisibility = 0;
      titleVisibility = 0;
      sending = false;
      stage0 = false;
      stage4 = false;
      stage1 = false;
      replyContainerVisibility = 0;
      avatarVisibility = 0;
      countVisibility = 0;
      shareTextVisibility = 0;
      phoneClearVisibility = 0;
      passwordClearVisibility = 0;
      submitEnabled = false;
      agreed = false;
      replyClick = null;
      moreClick = null;
      likeClick = null;
      stageTitle = null;
      deleteClick = null;
      agreementText = null;
      shareClick = null;
      password = null;
      countdownText = null;
      code = null;
      phone = null;
      avatarUrl = null;
      nickname = null;
      buttonText = null;
    }
    int nicknameContainerVisibility;
    int commentContainerVisibility;
    int actionVisibility;
    // Combines the stage flags computed above. Stage 0 or 1 shows actionLayout and agreeCheckBox,
    // and stage 1 or 4 shows commentContainer in place of nicknameContainer.
    if ((dirtyFlags & 0x1005L) != 0L) {
      boolean stage1Or4 = stage4 || stage1;
      boolean stage0Or1 = stage1 || stage0;
      dirtyFlags |= stage1Or4 ? 0x10000000L | 0x400000000L : 0x8000000L | 0x200000000L;
      dirtyFlags |= stage0Or1 ? 0x40000L : 0x20000L;
      actionVisibility = stage0Or1 ? View.VISIBLE : View.GONE;
      nicknameContainerVisibility = stage1Or4 ? View.GONE : View.VISIBLE;
      commentContainerVisibility = stage1Or4 ? View.VISIBLE : View.GONE;
    } else {
      commentContainerVisibility = 0;
      actionVisibility = 0;
      nicknameContainerVisibility = 0;
    }
    // Computed ahead of the view updates, so sendButton's enabled state and its text come from the
    // same countdown read.
    long sendFlags = dirtyFlags & 0x1081L;
    // an empty countdown text shows the send code label
    String sendText = sendFlags != 0L
        ? (countdownEmpty ? sendButton.getResources().getString(R.string.send_code) : countdownText)
        : null;

    // Runs when the presenter is replaced or on a full rebind. It passes the presenter to the
    // title binding and attaches the presenter-backed listeners: sendButton calls onSmsCode,
    // submitButton onNext, likeIcon onQq, shareIcon onWechat and replyIcon onClearPhone.
    if ((dirtyFlags & 0x1001L) != 0L) {
      this.titleBinding.setComment(presenter);
      ClickUtils.setDebouncedClickListener(this.sendButton, replyClick);
      ClickUtils.setDebouncedClickListener(this.submitButton, deleteClick);
      ClickUtils.setDebouncedClickListener(this.likeIcon, likeClick);
      ClickUtils.setDebouncedClickListener(this.shareIcon, moreClick);
      TextViewBindingAdapter.setText(this.agreeCheckBox, agreementText);
      ClickUtils.setDebouncedClickListener(this.replyIcon, shareClick);
    }
    if ((dirtyFlags & 0x1003L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, stageTitle);
      this.titleText.setVisibility(titleVisibility);
    }
    if (sendFlags != 0L) {
      // sendButton is enabled only while the countdown text is an empty string.
      this.sendButton.setEnabled(countdownEmpty);
      TextViewBindingAdapter.setText(this.sendButton, sendText);
    }
    if ((dirtyFlags & 0x1005L) != 0L) {
      this.commentContainer.setVisibility(commentContainerVisibility);
      this.likeText.setVisibility(likeTextVisibility);
      this.shareText.setVisibility(shareTextVisibility);
      // moreText uses likeText's visibility, so both appear only in stage 1.
      this.moreText.setVisibility(likeTextVisibility);
      this.actionLayout.setVisibility(actionVisibility);
      this.countText.setVisibility(countVisibility);
      this.agreeCheckBox.setVisibility(actionVisibility);
      this.avatarImage.setVisibility(avatarVisibility);
      this.nameText.setVisibility(avatarVisibility);
      this.replyContainer.setVisibility(replyContainerVisibility);
      this.nicknameContainer.setVisibility(nicknameContainerVisibility);
    }
    // Bit 0x100, set for property id 66, rebinds just this step together with the whole-presenter
    // and full-rebind bits.
    if ((dirtyFlags & 0x1101L) != 0L) {
      // Whether commentInput shows the password follows sending, which commentIcon toggles through
      // callback id 1.
      ViewBindings.setPasswordVisible(this.commentInput, sending);
    }
    if ((dirtyFlags & 0x1201L) != 0L) {
      TextViewBindingAdapter.setText(this.commentInput, password);
      this.commentIcon.setVisibility(passwordClearVisibility);
    }
    // Runs only on a full rebind, so the watchers and the id-based click listeners are attached
    // once per invalidateAll rather than on every property change.
    if ((dirtyFlags & 0x1000L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentTextCallback);
      ClickUtils.setDebouncedClickListener(this.commentIcon, replyListener);
      ClickUtils.setDebouncedClickListener(this.likeText, shareListener);
      ClickUtils.setDebouncedClickListener(this.shareText, deleteListener);
      ClickUtils.setDebouncedClickListener(this.moreText, moreListener);
      ClickUtils.setLinkMovementEnabled(this.agreeCheckBox, true);
      CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkedCallback);
      TextViewBindingAdapter.setTextWatcher(this.replyInput, null, null, null, replyTextCallback);
      TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, null, null, nicknameTextCallback);
    }
    if ((dirtyFlags & 0x1021L) != 0L) {
      this.submitButton.setEnabled(submitEnabled);
      TextViewBindingAdapter.setText(this.replyInput, phone);
      this.replyIcon.setVisibility(phoneClearVisibility);
    }
    if ((dirtyFlags & 0x1401L) != 0L) {
      TextViewBindingAdapter.setText(this.submitButton, buttonText);
    }
    if ((dirtyFlags & 0x1801L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreed);
    }
    if ((dirtyFlags & 0x1009L) != 0L) {
      ViewBindings.loadUrl(this.avatarImage, avatarUrl);
    }
    if ((dirtyFlags & 0x1011L) != 0L) {
      TextViewBindingAdapter.setText(this.nameText, nickname);
    }
    if ((dirtyFlags & 0x1041L) != 0L) {
      TextViewBindingAdapter.setText(this.nicknameInput, code);
    }
    // Runs the included title binding's pending work after this layout's own views have been
    // updated.
    executeBindingsOn(this.titleBinding);
  }

  public static class ReplyClickListener implements View.OnClickListener {
    public LoginPage value;

    public ReplyClickListener setValue(LoginPage value) {
      this.value = value;
      // Returns itself only when a presenter is set, so a null presenter gives the view no
      // listener at all.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // value is non-null here, because setValue hands this listener out only for a non-null
      // presenter.
      value.onSmsCode(view);
    }
  }

  public static class ShareClickListener implements View.OnClickListener {
    public LoginPage value;

    public ShareClickListener setValue(LoginPage value) {
      this.value = value;
      // Same null rule as the other listeners: a null presenter yields no listener.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      value.onClearPhone(view);
    }
  }

  public static class DeleteClickListener implements View.OnClickListener {
    public LoginPage value;

    public DeleteClickListener setValue(LoginPage value) {
      this.value = value;
      // A null presenter yields no listener, so onClick never runs without one.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      value.onNext(view);
    }
  }

  public static class LikeClickListener implements View.OnClickListener {
    public LoginPage value;

    public LikeClickListener setValue(LoginPage value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      value.onQq(view);
    }
  }

  public static class MoreClickListener implements View.OnClickListener {
    public LoginPage value;

    public MoreClickListener setValue(LoginPage value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      value.onWechat(view);
    }
  }
}
