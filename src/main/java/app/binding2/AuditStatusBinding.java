/*
 * Binds an AuditStatusPage to a status layout made of an icon, a title, a message text, an action
 * button and an included comment_title binding; the parent keeps the button as titleView.
 * setAuthor, or a change the page reports with field id 0, sets bit 1 of dirtyFlags, and
 * invalidateAll sets bit 2. executeBindings refreshes every bound view whenever either bit is
 * present. getNeedResubmit alone decides the button label, the icon drawable and whether the
 * message is shown.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.AuditStatusPage;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;
import androidx.appcompat.content.res.AppCompatResources;

public class AuditStatusBinding extends AuthorBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    public final CommentBaseBinding commentTitle;
    /**
     * Created on the first rebind with a page, then reused; bind re-points it at the current page
     * each time.
     */
    public AuditClickHandler clickHandler;
    public long dirtyFlags;
    public final ImageView statusIcon;
    public final TextView descriptionText;
    public final TextView titleText;

    public static class AuditClickHandler implements View.OnClickListener {
        public AuditStatusPage audit;

        /**
         * Returns null for a null page, so the button then receives no handler.
         */
        public AuditClickHandler bind(AuditStatusPage auditStatusPage) {
            this.audit = auditStatusPage;
            return auditStatusPage == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only reachable through a handler bound to a non-null page.
            this.audit.onRightClick(view);
        }
    }

    static {
        // Six slots: the root at 0, the icon, message and title texts at 1 to 3, the button at 4
        // and the include at 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"comment_title"}, new int[]{5}, new int[]{R.layout.comment_title});
        VIEW_IDS = null;
    }

    public AuditStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    public AuditStatusBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 is handed to the parent constructor, which stores it as titleView; the 1 is the
        // single observed field, the page.
        super(bindingComponent, view, 1, (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        CommentBaseBinding commentTitleBinding = (CommentBaseBinding) objArr[5];
        this.commentTitle = commentTitleBinding;
        setContainedBinding(commentTitleBinding);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.statusIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.descriptionText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.titleText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is either this binding's own bits or unfinished work in the included
            // title binding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.commentTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; it falls inside mask 3 just as bit 1 does, so it
            // triggers the same complete rebind.
            this.dirtyFlags = 2L;
        }
        this.commentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object value, int fieldId) {
        if (i != 0) {
            return false;
        }
        return onAuditChanged((AuditStatusPage) value, fieldId);
    }

    public final boolean onAuditChanged(AuditStatusPage auditStatusPage, int i) {
        // Only field id 0 dirties the binding; other field ids return false and cause no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setAuthor(AuditStatusPage item) {
        // Re-registers observation on the new page first, so the old page's notifications stop
        // reaching onAuditChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (47 == variableId) {
            setAuthor((AuditStatusPage) value);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Bits are read and reset under the lock; a change arriving during the update sets new
        // bits and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuditStatusPage auditStatusPage = this.item;
        // Mask 3 covers both bit 1 (page changed) and bit 2 (full invalidation), so either one
        // rebuilds all values.
        long itemFlags = flags & 3L;
        int messageVisibility = 0;
        String title = null;
        AuditClickHandler auditClickHandler = null;
        String message;
        String buttonText;
        Drawable drawable;
        if (itemFlags != 0L) {
            boolean isNeedResubmit;
            // Example with a null page: isNeedResubmit is false, so the button gets its second
            // label and the pending icon, the message is hidden (8, GONE), and title, message and
            // handler are null.
            if (auditStatusPage != null) {
                title = auditStatusPage.getFailTitle();
                message = auditStatusPage.getFailMessage();
                isNeedResubmit = auditStatusPage.getNeedResubmit();
                AuditClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new AuditClickHandler();
                    this.clickHandler = handler;
                }
                auditClickHandler = handler.bind(auditStatusPage);
            } else {
                isNeedResubmit = false;
                message = null;
                auditClickHandler = null;
            }
            if (itemFlags != 0L) {
                if (isNeedResubmit) {
                    flags |= 8L | 32L | 128L;
                } else {
                    flags |= 4L | 16L | 64L;
                }
            }
            buttonText = isNeedResubmit ? "重新提交" : "查看信息";
            // The drawable is resolved from the icon view's own context on every rebind, not
            // cached.
            drawable = AppCompatResources.getDrawable(this.statusIcon.getContext(),
                    isNeedResubmit ? R.drawable.ic_audit_status_refused : R.drawable.ic_audit_status_doing);
            // The message is only shown when the audit was refused
            if (!isNeedResubmit) {
                messageVisibility = 8;
            }
        } else {
            buttonText = null;
            message = null;
            title = null;
            drawable = null;
        }
        // Same mask as itemFlags, so these view updates run exactly when the values above were
        // computed.
        if ((flags & 3L) != 0L) {
            ClickUtils.setDebouncedClickListener(this.titleView, auditClickHandler);
            TextBindingAdapter.setText(this.titleView, buttonText);
            // The included title binding gets the same page object that drives this card.
            this.commentTitle.setComment(auditStatusPage);
            ImageBindingAdapter.setImageDrawable(this.statusIcon, drawable);
            TextBindingAdapter.setText(this.descriptionText, message);
            this.descriptionText.setVisibility(messageVisibility);
            TextBindingAdapter.setText(this.titleText, title);
        }
        // Runs the include after it has received the page, so both layouts reflect the same state
        // in one pass.
        ViewDataBinding.executeBindingsOn(this.commentTitle);
    }
}
