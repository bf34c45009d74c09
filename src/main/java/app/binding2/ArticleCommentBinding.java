/*
 * Binds a MessageReply item to a layout with an avatar, a status title, begin/end time and address
 * rows, an HTML description in a WebView, a reply form of two EditTexts and a submit button, a
 * footer text and an included comment_title binding. Setting the item, or a change the item
 * reports, marks bits in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the view groups they cover. The two EditTexts are two-way: item
 * values are pushed into them, and the two watcher classes write user edits back to the current
 * item. The included binding is invalidated, checked for pending work and executed together with
 * this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.Article;
import app.detail.MessageReply;

public class ArticleCommentBinding extends FooterBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    public final CommentBaseBinding commentTitle;
    /**
     * Created lazily on the first rebind that has an item, then reused; each rebind re-points it
     * at the current item through bind.
     */
    public CommentClickHandler clickHandler;
    /**
     * Bit 1 means a new item or a change reported with field id 0, bit 2 a change reported with
     * field id 6, and bit 4 a full invalidation. executeBindings ORs higher bits into its local
     * copy, but of those only 128 is read back.
     */
    public long dirtyFlags;
    public final TextView addressText;
    public final RectImageView avatarImage;
    public final TextView beginTimeText;
    public final TextView contentLabel;
    public final EditText contentEdit;
    public final LinearLayout infoLayout;
    public final LinearLayout replyLayout;
    public final TextView statusText;
    public final TextView submitButton;
    public final TextView endTimeText;
    public final TextView footerText;
    public final WebView webView;
    public final EditText titleEdit;
    /**
     * Attached to the two EditTexts only when bit 4 is set, so they are attached after
     * invalidateAll and not on plain item changes.
     */
    public InverseBindingListener contentWatcher;
    public InverseBindingListener titleWatcher;

    /**
     * Reads the current text of titleEdit and stores it as the item's attend count; edits made
     * while no item is set are dropped.
     */
    public class TitleWatcher implements InverseBindingListener {
        public TitleWatcher() {
        }

        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(getTitleEdit(ArticleCommentBinding.this));
            MessageReply messageReply = ArticleCommentBinding.this.item;
            if (messageReply != null) {
                messageReply.setAttendCount(text);
            }
        }
    }

    /**
     * Same pattern as TitleWatcher, but copies contentEdit's text into the item's remark.
     */
    public class ContentWatcher implements InverseBindingListener {
        public ContentWatcher() {
        }

        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(getContentEdit(ArticleCommentBinding.this));
            MessageReply messageReply = ArticleCommentBinding.this.item;
            if (messageReply != null) {
                messageReply.setRemark(text);
            }
        }
    }

    public static class CommentClickHandler implements View.OnClickListener {
        public MessageReply comment;

        /**
         * Returns null for a null item, so the submit button gets no handler instead of one that
         * would dereference a null comment.
         */
        public CommentClickHandler bind(MessageReply messageReply) {
            this.comment = messageReply;
            return messageReply == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only reached through a handler handed out by bind with a non-null comment, so
            // comment is set here.
            this.comment.onRightClick(view);
        }
    }

    static {
        // Fifteen view slots in total; slot 0 is the root and gets the include, so the
        // comment_title layout fills slot 14.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"comment_title"}, new int[]{14}, new int[]{R.layout.comment_title});
        VIEW_IDS = null;
    }

    public ArticleCommentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings resolves the 15 slots from the inflated view tree, and the three-argument
        // constructor casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_IDS));
    }

    public static EditText getTitleEdit(ArticleCommentBinding binding) {
        return binding.titleEdit;
    }

    public static EditText getContentEdit(ArticleCommentBinding binding) {
        return binding.contentEdit;
    }

    public ArticleCommentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observable local fields; field 0 is the MessageReply registered in
        // setItem.
        super(bindingComponent, view, 1);
        this.titleWatcher = new TitleWatcher();
        this.contentWatcher = new ContentWatcher();
        // Overwritten to 4 by the invalidateAll call at the end, so the first executeBindings runs
        // every block, including attaching the watchers.
        this.dirtyFlags = -1L;
        CommentBaseBinding commentTitleBinding = (CommentBaseBinding) objArr[14];
        this.commentTitle = commentTitleBinding;
        // Registering the include lets this binding drive the comment_title binding's rebinds.
        setContainedBinding(commentTitleBinding);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // Tags are cleared on every mapped view so the views no longer carry binding tags once
        // their references are stored.
        linearLayout.setTag(null);
        RectImageView rectImageView = (RectImageView) objArr[1];
        this.avatarImage = rectImageView;
        rectImageView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[10];
        this.replyLayout = linearLayout2;
        linearLayout2.setTag(null);
        EditText editText = (EditText) objArr[11];
        this.titleEdit = editText;
        editText.setTag(null);
        EditText editText2 = (EditText) objArr[12];
        this.contentEdit = editText2;
        editText2.setTag(null);
        TextView textView = (TextView) objArr[13];
        this.submitButton = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.statusText = textView2;
        textView2.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[3];
        this.infoLayout = linearLayout3;
        linearLayout3.setTag(null);
        TextView textView3 = (TextView) objArr[4];
        this.beginTimeText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[5];
        this.endTimeText = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) objArr[6];
        this.addressText = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[7];
        this.contentLabel = textView6;
        textView6.setTag(null);
        WebView webView = (WebView) objArr[8];
        this.webView = webView;
        webView.setTag(null);
        TextView textView7 = (TextView) objArr[9];
        this.footerText = textView7;
        textView7.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has dirty bits or the included title binding has
            // its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.commentTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any item-only bits are replaced by bit 4, which still
            // covers the item blocks because they test masks 5 and 7.
            this.dirtyFlags = 4L;
        }
        this.commentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object value, int fieldId) {
        // Only local field 0, the item, is observed, so notifications for any other field id are
        // not handled.
        if (i != 0) {
            return false;
        }
        return onCommentChanged((MessageReply) value, fieldId);
    }

    public final boolean onCommentChanged(MessageReply messageReply, int i) {
        // Field id 0 stands for a change of all properties and dirties the whole item block. Id 6
        // only touches bit 2, which drives the reply section and submit button. Any other id
        // returns false, and no rebind is requested.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (i != 6) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setItem(MessageReply item) {
        // Moves the observer from the previous item to the new one before storing it, so later
        // field changes of the old item no longer reach onFieldChange.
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
        // Only variable id 47 is accepted; it is cast to MessageReply, so a value of another type
        // throws ClassCastException.
        if (47 == variableId) {
            setItem((MessageReply) value);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means any change made while the views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageReply messageReply = this.item;
        CommentClickHandler commentClickHandler;
        int avatarVisibility;
        boolean noArticle;
        String image;
        String attendCount;
        String description;
        String remark;
        String title;
        boolean canReply;
        String address;
        String submitText;
        String endTime;
        String contentLabelText;
        String beginTime;
        int infoVisibility;
        // Example: a change with field id 6 leaves flags at 2. Then mask 7 matches but mask 5 does
        // not, so only canReply and the article are read, and only the final reply block updates
        // views.
        if ((flags & 7L) != 0L) {
            long itemFlags = flags & 5L;
            if (itemFlags != 0L) {
                if (messageReply != null) {
                    image = messageReply.getImage();
                    attendCount = messageReply.getAttendCount();
                    // The handler object is reused across rebinds; only its bound item changes.
                    CommentClickHandler handler = this.clickHandler;
                    if (handler == null) {
                        handler = new CommentClickHandler();
                        this.clickHandler = handler;
                    }
                    commentClickHandler = handler.bind(messageReply);
                    description = messageReply.getDescription();
                    remark = messageReply.getRemark();
                    title = messageReply.getTitle();
                } else {
                    commentClickHandler = null;
                    image = null;
                    attendCount = null;
                    description = null;
                    remark = null;
                    title = null;
                }
                boolean imageEmpty;
                // A null image counts as not empty, so the avatar stays visible for a null image
                // and is hidden (8, GONE) only for an empty string.
                if (image != null) {
                    imageEmpty = image.isEmpty();
                } else {
                    imageEmpty = false;
                }
                if (itemFlags != 0L) {
                    flags |= imageEmpty ? 1024L : 512L;
                }
                avatarVisibility = imageEmpty ? 8 : 0;
            } else {
                avatarVisibility = 0;
                commentClickHandler = null;
                image = null;
                attendCount = null;
                description = null;
                remark = null;
                title = null;
            }
            Article article;
            if (messageReply != null) {
                canReply = messageReply.getCanReply();
                article = messageReply.getArticle();
            } else {
                canReply = false;
                article = null;
            }
            if ((flags & 7L) != 0L) {
                // These bits and the ones at 304, 306 and 310 fall outside masks 5 and 7, so ORing
                // them does not change which blocks run later.
                flags |= canReply ? 16384L : 8192L;
            }
            // canReply chooses the submit label; it is false when there is no item.
            submitText = canReply ? "回执" : "已参会";
            // A null article also covers a null item, because article was set to null in that
            // case.
            noArticle = article == null;
            if ((flags & 5L) != 0L) {
                if (noArticle) {
                    flags |= 16L | 64L;
                } else {
                    flags |= 8L | 32L;
                }
            }
            if ((flags & 7L) != 0L) {
                flags |= noArticle ? 256L : 128L;
            }
            long articleFlags = flags & 5L;
            // With no article, the content label switches to its other text and the info rows plus
            // the submit button get visibility 8 (GONE).
            if (articleFlags != 0L) {
                contentLabelText = noArticle ? "消息内容" : "会议内容";
                infoVisibility = noArticle ? 8 : 0;
            } else {
                contentLabelText = null;
                infoVisibility = 0;
            }
            // The time and address strings come from the nested Article. They stay null when there
            // is no article or when only bit 2 is set.
            if (articleFlags != 0L && article != null) {
                endTime = article.getEndTime();
                beginTime = article.getBeginTime();
                address = article.getAddress();
            } else {
                address = null;
                endTime = null;
                beginTime = null;
            }
        } else {
            avatarVisibility = 0;
            attendCount = null;
            commentClickHandler = null;
            canReply = false;
            address = null;
            image = null;
            noArticle = false;
            description = null;
            remark = null;
            title = null;
            submitText = null;
            endTime = null;
            contentLabelText = null;
            infoVisibility = 0;
            beginTime = null;
        }
        // The reply section is hidden when there is no article or replying is not allowed
        boolean hideReply = (flags & 128L) != 0L ? !canReply : false;
        // Example: an item with an article and canReply true leaves hideReply false, so
        // replyVisibility is 0. A null article forces hideReply true whatever canReply holds,
        // giving visibility 8.
        long replyFlags = flags & 7L;
        int replyVisibility;
        if (replyFlags != 0L) {
            if (noArticle) {
                hideReply = true;
            }
            if (replyFlags != 0L) {
                flags |= hideReply ? 4096L : 2048L;
            }
            replyVisibility = hideReply ? 8 : 0;
        } else {
            replyVisibility = 0;
        }
        // Runs for bits 1 or 4. It pushes item values into every view of the card and re-points
        // the included title binding at the same item.
        if ((flags & 5L) != 0L) {
            this.commentTitle.setComment(messageReply);
            ViewBindings.loadImageWithPlaceholder(this.avatarImage, image);
            this.avatarImage.setVisibility(avatarVisibility);
            TextBindingAdapter.setText(this.titleEdit, attendCount);
            TextBindingAdapter.setText(this.contentEdit, remark);
            // A null handler is passed when there is no item.
            ClickUtils.setDebouncedClickListener(this.submitButton, commentClickHandler);
            // The submit button shares the info rows' visibility, so it is hidden when there is no
            // article.
            this.submitButton.setVisibility(infoVisibility);
            TextBindingAdapter.setText(this.statusText, title);
            this.infoLayout.setVisibility(infoVisibility);
            TextBindingAdapter.setText(this.beginTimeText, beginTime);
            TextBindingAdapter.setText(this.endTimeText, endTime);
            TextBindingAdapter.setText(this.addressText, address);
            TextBindingAdapter.setText(this.contentLabel, contentLabelText);
            ViewBindings.loadHtmlContent(this.webView, description);
        }
        // Runs for bits 1, 2 or 4. The reply layout and the footer share one visibility, and the
        // submit button is disabled whenever canReply is false.
        if ((flags & 7L) != 0L) {
            this.replyLayout.setVisibility(replyVisibility);
            this.submitButton.setEnabled(canReply);
            TextBindingAdapter.setText(this.submitButton, submitText);
            this.footerText.setVisibility(replyVisibility);
        }
        // Bit 4 only comes from invalidateAll, so the watchers are not re-attached on ordinary
        // item updates.
        if ((flags & 4L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, this.titleWatcher);
            TextBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, this.contentWatcher);
        }
        // Executing the include last means it applies the item it was just given through
        // setComment in the same pass.
        ViewDataBinding.executeBindingsOn(this.commentTitle);
    }
}
