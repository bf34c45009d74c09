/*
 * Binds a comment form to a CommentViewModel in both directions. The form has name, phone and code
 * inputs, a send-code button, a submit button, two icons and an included comment_title layout.
 * setDetail registers the model and marks it dirty, and onFieldChange turns each model property
 * notification into one dirty bit. executeBindings later takes those bits and refreshes only the
 * views that depend on them. Typed text flows back to the model through the three
 * InverseBindingListener fields; icon clicks go through handleClick, and button clicks go through
 * the two nested listener classes, which call onSendCode and onSubmit. Dirty bits are read and
 * written only under this binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;
import memodel.CommentViewModel;
import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import app.callback.ClickCallback;

public class CommentBinding4 extends DetailBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Ten bound views; slot 9 is filled by the included comment_title layout set up in the static
     * block, which is why the constructor casts bindings[9] to CommentBaseBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind with a model and reused afterwards, being repointed at the current
     * model each time; it is attached to sendCodeButton and calls onSendCode.
     */
    public SecondaryClickListener clickListener;
    /**
     * Cached the same way as clickListener, but attached to submitButton, where it calls onSubmit.
     */
    public PrimaryClickListener sendCodeClickListener;

    /**
     * Text-watcher callback for nameInput, attached only during a full rebind; it copies the
     * current text into the model, and the edit is dropped while no model is set.
     */
    public InverseBindingListener nameChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextBindingAdapter.getTextString(nameInput);
            CommentViewModel s = viewModel;
            if (s != null) {
                s.setName(name);
            }
        }
    };
    /**
     * Same pattern as nameChangeCallback, for phoneInput, writing through setPhone.
     */
    public InverseBindingListener phoneChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextBindingAdapter.getTextString(phoneInput);
            CommentViewModel s = viewModel;
            if (s != null) {
                s.setPhone(phone);
            }
        }
    };
    /**
     * Same pattern as nameChangeCallback, for codeInput, writing through setCode.
     */
    public InverseBindingListener codeChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String code = TextBindingAdapter.getTextString(codeInput);
            CommentViewModel s = viewModel;
            if (s != null) {
                s.setCode(code);
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 mark a replaced model or one changed property, and 0x80 means rebind
     * everything; the initial -1 sets all bits until the constructor's invalidateAll narrows it to
     * 0x80.
     */
    public long mDirtyFlags = -1L;

    public final CommentBaseBinding commentTitleBinding;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final EditText nameInput;
    public final TextView sendCodeButton;
    public final EditText phoneInput;
    public final ImageView clearPhoneIcon;
    public final EditText codeInput;
    public final ImageView clearCodeIcon;
    public final Button submitButton;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        // Root view 0 includes comment_title, which is mapped to binding slot 9; no extra view ids
        // are looked up.
        sIncludes.setIncludes(0, new String[]{"comment_title"},
                new int[]{9}, new int[]{R.layout.comment_title});
        sViewsWithIds = null;
    }

    public CommentBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observed fields: only the view model, registered
     * under local id 0 in setDetail. Tags used to locate the views during mapping are cleared. The
     * included binding is registered with this binding, and the closing invalidateAll schedules
     * the first complete bind.
     */
    public CommentBinding4(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        super(bindingComponent, root, 1);
        commentTitleBinding = (CommentBaseBinding) bindings[9];
        setContainedBinding(commentTitleBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        nameInput = (EditText) bindings[2];
        nameInput.setTag(null);
        sendCodeButton = (TextView) bindings[3];
        sendCodeButton.setTag(null);
        phoneInput = (EditText) bindings[4];
        phoneInput.setTag(null);
        clearPhoneIcon = (ImageView) bindings[5];
        clearPhoneIcon.setTag(null);
        codeInput = (EditText) bindings[6];
        codeInput.setTag(null);
        clearCodeIcon = (ImageView) bindings[7];
        clearCodeIcon.setTag(null);
        submitButton = (Button) bindings[8];
        submitButton.setTag(null);
        setRootTag(root);
        // Source ids must match handleClick: 2 toggles code visibility and goes on clearCodeIcon,
        // 1 toggles phone visibility and goes on clearPhoneIcon.
        mCallback1 = new ClickCallback(this, 2);
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        commentTitleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included title binding still has
     * unprocessed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 47 is accepted and is routed to setDetail; any other id returns false, so
     * the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (47 == variableId) {
            setDetail((CommentViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(CommentViewModel detail) {
        updateRegistration(0, detail);
        this.viewModel = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is observed; changes from any other id are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onCommentFieldChanged((CommentViewModel) object, fieldId);
    }

    /**
     * Maps a model property id to its dirty bit; returning true schedules a rebind, while an
     * unrecognised id returns false and changes nothing. Field id 0 means the whole object changed
     * and is handled like replacing the model. For example, id 51 sets 0x10, so the next pass
     * refreshes only the phone text, the clear-phone icon and the submit button.
     */
    public final boolean onCommentFieldChanged(CommentViewModel detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // name
        if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // send code text
        if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // phone visibility
        if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        // phone
        if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // code visibility
        if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        // code
        if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        CommentViewModel detail = viewModel;
        switch (sourceId) {
            case 1: {
                if (detail != null) {
                    detail.setPhoneVisible(!detail.isPhoneVisible());
                }
                break;
            }
            case 2: {
                if (detail != null) {
                    detail.setCodeVisible(!detail.isCodeVisible());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear the pending bits under the lock, so changes arriving during this pass
        // queue up for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentViewModel detail = viewModel;
        String detailTitle;
        SecondaryClickListener clickListenerValue;
        PrimaryClickListener sendClickListenerValue;
        boolean detailIsPhoneVisible;
        boolean detailIsCodeVisible;
        String detailName;
        boolean detailNameNotEmpty;
        String detailGetPhone;
        boolean detailPhoneIsEmpty;
        int clearPhoneIconVisibility;
        String detailGetSendCodeText;
        boolean detailGetSendCodeTextIsEmpty;
        String detailGetCode;
        boolean detailCodeIsEmpty;
        int clearCodeIconVisibility;

        // 0xff covers every bit set from outside; the higher bits set below only record which
        // branch was taken inside this pass.
        if ((dirtyFlags & 0xffL) != 0) {
            // The title and both click listeners depend only on the model object (0x1) or a full
            // rebind (0x80); with no model they stay null, so both buttons lose their listeners.
            if ((dirtyFlags & 0x81L) != 0 && detail != null) {
                // read detail.title
                detailTitle = detail.getTitle();

                // Clicks
                clickListenerValue = clickListener;
                if (clickListenerValue == null) {
                    clickListenerValue = new SecondaryClickListener();
                    clickListener = clickListenerValue;
                }
                clickListenerValue = clickListenerValue.setViewModel(detail);

                sendClickListenerValue = sendCodeClickListener;
                if (sendClickListenerValue == null) {
                    sendClickListenerValue = new PrimaryClickListener();
                    sendCodeClickListener = sendClickListenerValue;
                }
                sendClickListenerValue = sendClickListenerValue.setViewModel(detail);
            } else {
                detailTitle = null;
                clickListenerValue = null;
                sendClickListenerValue = null;
            }

            // 0x89 and 0xa1 add the phone- and code-visibility bits; a missing model reads as not
            // visible.
            if ((dirtyFlags & 0x89L) != 0 && detail != null) {
                // read detail.phoneVisible
                detailIsPhoneVisible = detail.isPhoneVisible();
            } else {
                detailIsPhoneVisible = false;
            }

            if ((dirtyFlags & 0xa1L) != 0 && detail != null) {
                // read detail.codeVisible
                detailIsCodeVisible = detail.isCodeVisible();
            } else {
                detailIsCodeVisible = false;
            }

            // 0xd3 is the set of bits that submit enablement depends on: model, full rebind, name,
            // phone and code. Only a non-null empty name counts as empty; a null name leaves
            // detailNameNotEmpty true.
            if ((dirtyFlags & 0xd3L) != 0) {
                if (detail != null) {
                    // read detail.name
                    detailName = detail.getName();
                } else {
                    detailName = null;
                }

                // read !detail.name.isEmpty()
                detailNameNotEmpty = !(detailName != null ? detailName.isEmpty() : false);

                // Bit 0x20000 records a non-empty name and gates the phone re-check further down;
                // 0x10000 records the opposite.
                if ((dirtyFlags & 0xd3L) != 0) {
                    if (detailNameNotEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                detailNameNotEmpty = false;
                detailName = null;
            }
            // The phone is read when it, the model or everything changed. A null phone is not
            // treated as empty, so the clear icon stays visible; an empty string hides the icon
            // with INVISIBLE, which keeps its layout space.
            if ((dirtyFlags & 0x91L) != 0) {
                if (detail != null) {
                    // read detail.phone
                    detailGetPhone = detail.getPhone();
                } else {
                    detailGetPhone = null;
                }

                // read detail.phone.isEmpty()
                detailPhoneIsEmpty = detailGetPhone != null ? detailGetPhone.isEmpty() : false;

                if ((dirtyFlags & 0x91L) != 0) {
                    if (detailPhoneIsEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read detail.phone.isEmpty() ? View.INVISIBLE : View.VISIBLE
                clearPhoneIconVisibility = detailPhoneIsEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                clearPhoneIconVisibility = View.VISIBLE;
                detailPhoneIsEmpty = false;
                detailGetPhone = null;
            }
            // An empty send-code string later enables the button and shows the R.string.send_code
            // label; null or any other text is shown as is and leaves the button disabled.
            if ((dirtyFlags & 0x85L) != 0) {
                if (detail != null) {
                    // read detail.sendCodeText
                    detailGetSendCodeText = detail.getSendCodeText();
                } else {
                    detailGetSendCodeText = null;
                }

                // read detail.sendCodeText.isEmpty()
                detailGetSendCodeTextIsEmpty = detailGetSendCodeText != null ? detailGetSendCodeText.isEmpty() : false;

                if ((dirtyFlags & 0x85L) != 0) {
                    if (detailGetSendCodeTextIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                detailGetSendCodeTextIsEmpty = false;
                detailGetSendCodeText = null;
            }
            // The code is read like the phone, and the same null-versus-empty rule decides the
            // clear-code icon.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (detail != null) {
                    // read detail.code
                    detailGetCode = detail.getCode();
                } else {
                    detailGetCode = null;
                }

                // read detail.code.isEmpty()
                detailCodeIsEmpty = detailGetCode != null ? detailGetCode.isEmpty() : false;

                if ((dirtyFlags & 0xc1L) != 0) {
                    if (detailCodeIsEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read detail.code.isEmpty() ? View.INVISIBLE : View.VISIBLE
                clearCodeIconVisibility = detailCodeIsEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                detailCodeIsEmpty = false;
                clearCodeIconVisibility = View.VISIBLE;
                detailGetCode = null;
            }
        } else {
            // Nothing in 0xff is dirty, so every derived value takes its neutral default and none
            // of this binding's own view updates below run.
            detailGetSendCodeTextIsEmpty = false;
            detailIsPhoneVisible = false;
            detailNameNotEmpty = false;
            detailPhoneIsEmpty = false;
            detailCodeIsEmpty = false;
            detailIsCodeVisible = false;
            clearPhoneIconVisibility = View.VISIBLE;
            clearCodeIconVisibility = View.VISIBLE;
            detailTitle = null;
            sendClickListenerValue = null;
            clickListenerValue = null;
            detailGetPhone = null;
            detailGetSendCodeText = null;
            detailGetCode = null;
            detailName = null;
        }

        // an empty send code text shows the default label
        String sendCodeButtonText = (dirtyFlags & 0x85L) != 0
                ? detailGetSendCodeTextIsEmpty ? sendCodeButton.getResources().getString(R.string.send_code) : detailGetSendCodeText
                : null;

        boolean nameAndPhoneNotEmpty;
        // Runs only when the name was found non-empty. The phone is read again because the 0x91
        // branch is skipped when only the name or code changed, which leaves detailGetPhone null.
        // Example: name "Ann" and phone "" after a phone edit (0x10): 0x20000 is set, the phone
        // reads empty, nameAndPhoneNotEmpty becomes false, and submit ends up disabled.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read detail.phone
            if (detail != null) {
                detailGetPhone = detail.getPhone();
            }

            // read detail.phone.isEmpty()
            if (detailGetPhone != null) {
                detailPhoneIsEmpty = detailGetPhone.isEmpty();
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (!detailPhoneIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            nameAndPhoneNotEmpty = !detailPhoneIsEmpty;
        } else {
            nameAndPhoneNotEmpty = false;
        }
        // The name check is applied after the phone check, so both must hold; bit 0x8000 then
        // gates reading the code.
        if ((dirtyFlags & 0xd3L) != 0) {
            if (!detailNameNotEmpty) {
                nameAndPhoneNotEmpty = false;
            }
            if ((dirtyFlags & 0xd3L) != 0) {
                if (nameAndPhoneNotEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            nameAndPhoneNotEmpty = false;
        }

        boolean codeInputNotEmpty;
        // The code is re-read for the same reason as the phone, because a name or phone change
        // alone skips the 0xc1 branch. A null code keeps detailCodeIsEmpty false and counts as
        // filled in.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read detail.code
            if (detail != null) {
                detailGetCode = detail.getCode();
            }

            // read detail.code.isEmpty()
            if (detailGetCode != null) {
                detailCodeIsEmpty = detailGetCode.isEmpty();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (detailCodeIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            codeInputNotEmpty = !detailCodeIsEmpty;
        } else {
            codeInputNotEmpty = false;
        }

        // submit is enabled only when name, phone and code are all filled in
        boolean inputButtonEnabled = (dirtyFlags & 0xd3L) != 0 && nameAndPhoneNotEmpty ? codeInputNotEmpty : false;

        // Model-level bindings: the included title layout gets the same model, and the send-code
        // and submit buttons get the cached listeners, or null without a model, through the
        // debounced click helper.
        if ((dirtyFlags & 0x81L) != 0) {
            commentTitleBinding.setComment(detail);
            TextBindingAdapter.setText(this.titleView, detailTitle);
            ClickUtils.setDebouncedClickListener(this.sendCodeButton, clickListenerValue);
            ClickUtils.setDebouncedClickListener(this.submitButton, sendClickListenerValue);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextBindingAdapter.setText(this.nameInput, detailName);
        }
        // Only during a full rebind. The watchers and icon callbacks read viewModel when they
        // fire, so they do not depend on which model is bound and are attached once rather than on
        // every change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameChangeCallback);
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneChangeCallback);
            ClickUtils.setDebouncedClickListener(this.clearPhoneIcon, mCallback2);
            TextBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeChangeCallback);
            ClickUtils.setDebouncedClickListener(this.clearCodeIcon, mCallback1);
        }
        // The button is enabled only while the send-code text is an empty string; null or any
        // other text disables it.
        if ((dirtyFlags & 0x85L) != 0) {
            this.sendCodeButton.setEnabled(detailGetSendCodeTextIsEmpty);
            TextBindingAdapter.setText(this.sendCodeButton, sendCodeButtonText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindings.setPasswordVisible(this.phoneInput, detailIsPhoneVisible);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextBindingAdapter.setText(this.phoneInput, detailGetPhone);
            this.clearPhoneIcon.setVisibility(clearPhoneIconVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewBindings.setPasswordVisible(this.codeInput, detailIsCodeVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextBindingAdapter.setText(this.codeInput, detailGetCode);
            this.clearCodeIcon.setVisibility(clearCodeIconVisibility);
        }
        // Uses the value combined from the re-reads above, so an empty name, phone or code
        // disables submit.
        if ((dirtyFlags & 0xd3L) != 0) {
            this.submitButton.setEnabled(inputButtonEnabled);
        }
        // Lets the included title binding apply its own pending changes in the same pass.
        executeBindingsOn(commentTitleBinding);
    }

    /**
     * Submit-button listener. setViewModel returns null for a null model, so the result can go
     * straight to the view and clear the listener. onClick calls the stored model without a null
     * check, so the listener must only be attached after a non-null setViewModel, as
     * executeBindings does.
     */
    public static class PrimaryClickListener implements View.OnClickListener {

        public CommentViewModel viewModel;

        public PrimaryClickListener setViewModel(CommentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onSubmit(arg0);
        }
    }

    /**
     * Same shape as PrimaryClickListener, but bound to sendCodeButton and calling onSendCode.
     */
    public static class SecondaryClickListener implements View.OnClickListener {

        public CommentViewModel viewModel;

        public SecondaryClickListener setViewModel(CommentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onSendCode(arg0);
        }
    }
}
