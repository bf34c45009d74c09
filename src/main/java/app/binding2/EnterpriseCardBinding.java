/*
 * Binds an EnterpriseItem to a card showing an avatar, a name, two label texts and a detail text,
 * and makes the whole card clickable. The item supplies both labels and the click target directly,
 * while the name, avatar and detail come from its nested Enterprise. setItem, or a change the item
 * reports with field id 0, sets bit 1 of dirtyFlags, and invalidateAll sets bit 2. executeBindings
 * rebinds every view whenever either bit is present.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.bean.Enterprise;
import app.ui.item.EnterpriseItem;

public class EnterpriseCardBinding extends EnterpriseBaseBinding {
    /**
     * No includes and no id-mapped views: all six slots come from views tagged in the layout, with
     * the card at 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    public final RectImageView avatarImage;
    public final TextView detailText;
    public final CardView card;
    /**
     * Created on the first rebind with an item and reused afterwards; bind swaps in the current
     * item.
     */
    public EnterpriseClickHandler clickHandler;
    public long dirtyFlags;
    public final TextView industryText;
    public final TextView jobText;
    public final TextView nameText;

    public static class EnterpriseClickHandler implements View.OnClickListener {
        public EnterpriseItem item;

        /**
         * Returns null for a null item, so the card then gets no click handler.
         */
        public EnterpriseClickHandler bind(EnterpriseItem enterpriseItem) {
            this.item = enterpriseItem;
            return enterpriseItem == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Delegates to the item's own onClick; only reached through a handler bound to a
            // non-null item.
            this.item.onClick(view);
        }
    }

    public EnterpriseCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    public EnterpriseCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 is the single observed field, the EnterpriseItem registered in setItem.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) objArr[0];
        this.card = cardView;
        cardView.setTag(null);
        RectImageView rectImageView = (RectImageView) objArr[1];
        this.avatarImage = rectImageView;
        rectImageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.nameText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.jobText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[4];
        this.industryText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[5];
        this.detailText = textView4;
        textView4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so pending work depends only on this binding's own
            // bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full invalidation rebinds every view just as an item
            // change does.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object value, int fieldId) {
        if (i != 0) {
            return false;
        }
        return onItemChanged((EnterpriseItem) value, fieldId);
    }

    public final boolean onItemChanged(EnterpriseItem enterpriseItem, int i) {
        // Only field id 0 marks the card dirty; any other id returns false and no rebind is
        // requested.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public void setItem(EnterpriseItem item) {
        // Switches observation to the new item before storing it, so the previous item's
        // notifications no longer reach onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 38 is accepted, and it is cast to EnterpriseItem.
        if (38 == variableId) {
            setItem((EnterpriseItem) value);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Bits are taken and reset under the lock, so a change that arrives during the update
        // schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnterpriseItem enterpriseItem = this.item;
        long itemFlags = flags & 3L;
        EnterpriseClickHandler enterpriseClickHandler = null;
        String mainBusinessLabel;
        String detail;
        String avatar;
        String gradeLabel;
        String enterpriseName;
        if (itemFlags != 0L) {
            Enterprise enterprise;
            // The click handler and both labels depend only on the item, so they are still set
            // when the nested Enterprise is missing.
            if (enterpriseItem != null) {
                enterprise = enterpriseItem.getEnterprise();
                gradeLabel = enterpriseItem.getGradeLabel();
                EnterpriseClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new EnterpriseClickHandler();
                    this.clickHandler = handler;
                }
                enterpriseClickHandler = handler.bind(enterpriseItem);
                mainBusinessLabel = enterpriseItem.getMainBusinessLabel();
            } else {
                enterprise = null;
                gradeLabel = null;
                mainBusinessLabel = null;
                enterpriseClickHandler = null;
            }
            // Example: an item whose getEnterprise returns null still shows its two labels, while
            // the avatar, name and detail are bound as null.
            if (enterprise != null) {
                avatar = enterprise.getAvatar();
                detail = enterprise.getDetail();
                enterpriseName = enterprise.getEnterpriseName();
            } else {
                avatar = null;
                detail = null;
                enterpriseName = null;
            }
        } else {
            avatar = null;
            enterpriseName = null;
            mainBusinessLabel = null;
            gradeLabel = null;
            detail = null;
        }
        // jobText receives the main-business label and industryText receives the grade label.
        if (itemFlags != 0L) {
            ClickUtils.setDebouncedClickListener(this.card, enterpriseClickHandler);
            ViewBindings.loadImageWithPlaceholder(this.avatarImage, avatar);
            TextBindingAdapter.setText(this.nameText, enterpriseName);
            TextBindingAdapter.setText(this.jobText, mainBusinessLabel);
            TextBindingAdapter.setText(this.industryText, gradeLabel);
            TextBindingAdapter.setText(this.detailText, detail);
        }
    }
}
