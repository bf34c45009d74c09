/*
 * Binds one MsgItem to a card layout of eleven views found by mapBindings. setItem stores and
 * observes the item and requests a rebind, and onFieldChange and invalidateAll mark dirtyFlags
 * too. executeBindings takes and clears those bits under the lock, reads each display value from
 * the item once, and pushes texts, visibilities, the icon, the remote image and a click listener
 * into the views. One CardClickListener is kept and re-pointed at the current item on each pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.base.ClickUtils;

import app.api.ViewBindings;
import app.ui.item.MsgItem;

public class CardItemBinding extends ItemContentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Created on the first bind with a non-null item and reused afterwards; attach re-points it at
     * the current item.
     */
    public CardClickListener itemListener;

    /**
     * Bit 0x1 marks a new or wholly changed item and bit 0x2 a full invalidation; executeBindings
     * acts when either is set. It starts with all bits set and becomes 0x2 in the constructor's
     * invalidateAll. Guarded by synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final CardView cardView;

    public final ImageView coverImage;

    public final TextView titleView;

    public final TextView tagView;

    public final TextView authorView;

    public final TextView timeView;

    public final TextView countView;

    public final LinearLayout infoLayout;

    public final ImageView avatarView;

    public final TextView dateView;

    public final TextView summaryView;

    public CardItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, INCLUDES, VIEW_IDS));
    }

    public CardItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One local field slot, used for the MsgItem that setItem registers under id 0.
        super(component, view, 1);

        cardView = (CardView) bindings[0];
        // Array slots follow the layout's binding tags, so titleView sits at slot 10 while the
        // other views fill 0 to 9; each tag is reset to null once its view is captured.
        cardView.setTag(null);

        coverImage = (ImageView) bindings[1];
        coverImage.setTag(null);

        titleView = (TextView) bindings[10];
        titleView.setTag(null);

        tagView = (TextView) bindings[2];
        tagView.setTag(null);

        authorView = (TextView) bindings[3];
        authorView.setTag(null);

        timeView = (TextView) bindings[4];
        timeView.setTag(null);

        countView = (TextView) bindings[5];
        countView.setTag(null);

        infoLayout = (LinearLayout) bindings[6];
        infoLayout.setTag(null);

        avatarView = (ImageView) bindings[7];
        avatarView.setTag(null);

        dateView = (TextView) bindings[8];
        dateView.setTag(null);

        summaryView = (TextView) bindings[9];
        summaryView.setTag(null);

        setRootTag(view);
        // Schedules a first pass so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending item bits are replaced, but 0x2 alone still makes
            // executeBindings rewrite every view.
            dirtyFlags = (long) 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered (by setItem), so any other id returns false and
                // schedules nothing.
                return onChangeItem((MsgItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(MsgItem content, int fieldId) {
        // Only field id 0, the whole-object notification, marks the item dirty; notifications for
        // single properties return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        }
        return false;
    }

    public void setItem(MsgItem content) {
        // Moves the observer from the old item to the new one, so change events come only from the
        // current item; null clears the registration.
        updateRegistration(0, content);
        this.content = content;
        synchronized (this) {
            dirtyFlags |= (long) 0x1;
        }
        // Tells this binding's own observers that variable 38 changed; setVariable routes the same
        // id back here.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((MsgItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and gets its own rebind.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        CardClickListener msgListener = null;
        String timeText = null;
        String titleText2 = null;
        String typeLabel = null;
        String bodyText = null;
        String summaryText = null;
        Drawable itemIcon = null;
        String imageUrl = null;
        int unreadVisibility = 0;
        int flaggedVisibility = 0;
        int infoVisibility = 0;
        MsgItem item = this.content;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            boolean itemUnread = false;
            boolean attendanceFlagged = false;
            boolean systemMsg = false;

            // With a null item every text and drawable stays null and all three flags stay false,
            // so the tag and count views end up GONE and the info row VISIBLE.
            if (item != null) {
                itemUnread = item.isUnread();

                if (this.itemListener == null) {
                    this.itemListener = new CardClickListener();
                }
                msgListener = this.itemListener.attach(item);

                timeText = item.getTimeText();
                titleText2 = item.getTitleText2();
                typeLabel = item.getTypeLabel();
                attendanceFlagged = item.isAttendanceFlagged();
                itemIcon = item.getIcon();
                bodyText = item.getBodyText();
                summaryText = item.getDescribeText();
                systemMsg = item.isSystemMsg();
                imageUrl = item.getImageUrl();
            }

            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (itemUnread) {
                    dirtyFlagsLocal |= 0x8L;
                } else {
                    dirtyFlagsLocal |= 0x4L;
                }
            }

            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (attendanceFlagged) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }

            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (systemMsg) {
                    dirtyFlagsLocal |= 0x20L;
                } else {
                    dirtyFlagsLocal |= 0x10L;
                }
            }

            // Example: an unread, unflagged system message gives infoLayout GONE, tagView VISIBLE
            // and countView GONE.
            infoVisibility = systemMsg ? View.GONE : View.VISIBLE;
            unreadVisibility = itemUnread ? View.VISIBLE : View.GONE;
            flaggedVisibility = attendanceFlagged ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // These writes run only when bit 0x1 or 0x2 was set; the listener passed here is null
            // when the item is null.
            ClickUtils.setDebouncedClickListener(this.cardView, msgListener);
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, itemIcon);
            TextViewBindingAdapter.setText(this.titleView, bodyText);
            this.tagView.setVisibility(unreadVisibility);
            TextViewBindingAdapter.setText(this.authorView, typeLabel);
            TextViewBindingAdapter.setText(this.timeView, timeText);
            this.countView.setVisibility(flaggedVisibility);
            this.infoLayout.setVisibility(infoVisibility);
            ViewBindings.loadImageWithPlaceholder(this.avatarView, imageUrl);
            TextViewBindingAdapter.setText(this.dateView, titleText2);
            TextViewBindingAdapter.setText(this.summaryView, summaryText);
        }
    }

    /**
     * Forwards a click to the attached item's onClick; attach returns null for a null item, so a
     * null item yields a null listener.
     */
    public static class CardClickListener implements View.OnClickListener{
        public MsgItem item;

        public CardClickListener attach(MsgItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }
    }
}
