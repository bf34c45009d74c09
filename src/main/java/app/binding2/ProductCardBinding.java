/*
 * Binds a product card to an observable ProductItem. The card's click goes to the item, the avatar
 * loads the product image, two texts show store name and price, a GridRadioGroup is filled with
 * the item's tags, and a badge follows isApplied. Setters and property callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears them under the lock and
 * updates only the views whose masks match. Bit 4 is a full rebind, bit 1 a new item, and bit 2
 * property 30.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.ViewBindingAdapters;
import app.api.ViewBindings;
import app.ui.item.ProductItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.GridRadioGroup;
import com.selrevan.ycjy.bean.Product;

import java.util.ArrayList;

public class ProductCardBinding extends ContentBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final TextView nameView;
    public final TextView priceView;
    public final GridRadioGroup radioGroup;
    /**
     * Created on the first bind with a non-null item and reused afterwards.
     */
    public ProductCardBinding.ProductClickListener clickListener;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // 6 bound views at indices 0 to 5, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item, registered at slot 0 by setProduct.
        super(bindingComponent, root, 1);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.badgeView = (ImageView) bindings[2];
        this.badgeView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.radioGroup = (GridRadioGroup) bindings[5];
        this.radioGroup.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onProductChanged((ProductItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onProductChanged(ProductItem object, int fieldId) {
        // Id 0, the whole item, sets bit 1, which updates every view. Id 30 sets bit 2, which only
        // mask 7 contains, so it refreshes just the badge. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean res = true;
        // Only variable id 38 is accepted; any other id returns false.
        if (38 == variableId) {
            this.setProduct((ProductItem) variable);
        } else {
            res = false;
        }

        return res;
    }

    public void setProduct(ProductItem presenter) {
        // Moves the observer to the new item so its changes reach onFieldChange at slot 0.
        this.updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during binding set new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProductItem presenter = this.presenter;
        ProductCardBinding.ProductClickListener presenterClickListenerAndPresenter = null;
        int presenterPromotedViewVISIBLEViewGONE_3 = 0;
        Product presenterProductBean = null;
        String presenterProductBeanPrice = null;
        String presenterProductBeanImage = null;
        String presenterProductBeanStoreName = null;
        int presenterTagsEmpty_4 = 0;
        ArrayList presenterTags = null;
        if ((7L & dirtyFlags) != 0L) {
            // 5 = 4|1: product data, listener and tags depend only on the item object, not on
            // property 30.
            if ((dirtyFlags & 5L) != 0L) {
                if (presenter != null) {
                    presenterProductBean = presenter.getProduct();
                    if (this.clickListener == null) {
                        this.clickListener = new ProductCardBinding.ProductClickListener();
                    }

                    presenterClickListenerAndPresenter = this.clickListener;
                    presenterClickListenerAndPresenter = presenterClickListenerAndPresenter.setProduct(presenter);
                    presenterTags = presenter.getTags();
                }

                if (presenterProductBean != null) {
                    presenterProductBeanStoreName = presenterProductBean.getStoreName();
                    presenterProductBeanImage = presenterProductBean.getImage();
                    presenterProductBeanPrice = presenterProductBean.getPrice();
                }

                boolean presenterTagsEmpty = false;
                // A null tag list counts as non-empty, so the group stays visible; an empty list
                // gives 8, View.GONE.
                if (presenterTags != null) {
                    presenterTagsEmpty = presenterTags.isEmpty();
                }

                if ((dirtyFlags & 5L) != 0L) {
                    if (presenterTagsEmpty) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                presenterTagsEmpty_4 = presenterTagsEmpty ? 8 : 0;
            }

            // Computed for mask 7 = 4|2|1. True gives 0 (visible) and false gives 8 (gone), e.g.
            // an item that reports not applied hides the badge.
            boolean presenterPromoted = false;
            if (presenter != null) {
                presenterPromoted = presenter.isApplied();
            }

            if ((dirtyFlags & 7L) != 0L) {
                if (presenterPromoted) {
                    // These local bits are not read again.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            presenterPromotedViewVISIBLEViewGONE_3 = presenterPromoted ? 0 : 8;
        }

        if ((5L & dirtyFlags) != 0L) {
            // For a null item every value here is null, so the card gets no listener and the texts
            // and image get null.
            ClickUtils.setDebouncedClickListener(this.cardView, presenterClickListenerAndPresenter);
            ViewBindings.loadImageWithPlaceholder(this.avatarView, presenterProductBeanImage);
            TextViewBindingAdapter.setText(this.nameView, presenterProductBeanStoreName);
            TextViewBindingAdapter.setText(this.priceView, presenterProductBeanPrice);
            ViewBindingAdapters.populateLayout(this.radioGroup, presenterTags);
            this.radioGroup.setVisibility(presenterTagsEmpty_4);
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.badgeView.setVisibility(presenterPromotedViewVISIBLEViewGONE_3);
        }

    }

    /**
     * onClick calls product without a null check; setProduct returns null for a null value, so no
     * listener is attached in that case.
     */
    public static class ProductClickListener implements View.OnClickListener {
        public ProductItem product;

        public ProductClickListener setProduct(ProductItem value) {
            this.product = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.product.onClick(arg0);
        }
    }
}
