/*
 * Binds a product list card to a ProductItem. The card's click goes to the item; the image, store
 * name and technical feature come from the item's wrapped Product; and a badge is shown only while
 * the item reports isApplied. setProduct registers and stores the item, onFieldChange turns its
 * notifications into dirty bits, and executeBindings applies those bits to the five mapped views.
 * The pending-bit field is only touched under this binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.bean.Product;
import app.ui.item.ProductItem;
import adapters.TextBindingAdapter;
import app.api.ViewBindings;

public class ProductCardBinding2 extends PlayItemBinding {
  public static final ViewDataBinding.IncludedLayouts unusedIncludes = null;
  public static final SparseIntArray unusedViewsWithIds = null;

  /**
   * Created on the first bind with a non-null item and reused, being repointed at each new item.
   */
  public ProductClickListener clickListener;
  /**
   * 0x1 means the item was replaced or fully changed, 0x2 means the applied state changed, and 0x4
   * means a full rebind; the initial -1 is narrowed to 0x4 by the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  public final CardView cardView;
  public final ImageView productImage;
  public final ImageView badgeView;
  public final TextView nameView;
  public final TextView featureView;

  public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            unusedIncludes, unusedViewsWithIds));
  }

  public ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[]
          bindings) {
    // Observes one field, the item registered in setProduct; tags used during mapping are cleared
    // and the first full bind is scheduled.
    super(bindingComponent, root, 1);
    cardView = (CardView) bindings[0];
    cardView.setTag(null);
    productImage = (ImageView) bindings[1];
    productImage.setTag(null);
    badgeView = (ImageView) bindings[2];
    badgeView.setTag(null);
    nameView = (TextView) bindings[3];
    nameView.setTag(null);
    featureView = (TextView) bindings[4];
    featureView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onProductFieldChanged((ProductItem) object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (38 == variableId) {
      setProduct((ProductItem) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Field id 0 (whole item) marks 0x1 so everything rebinds; id 30 marks only 0x2, which refreshes
   * just the badge. Other ids return false and trigger no rebind.
   */
  public final boolean onProductFieldChanged(ProductItem product, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    // applied state
    if (fieldId == 30) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Moves observation to the new item and sets 0x1, so every view is refreshed on the next pass.
   */
  public void setProduct(ProductItem product) {
    updateRegistration(0, product);
    this.item = product;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the pending bits under the lock, so a change arriving mid-pass is kept
    // for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProductItem product = item;
    int isAppliedViewGONEViewVISIBLE = 0;
    String featureProductTechnicalFeature = null;
    String nameGetStoreName = null;
    ProductClickListener clickListenerValue = null;
    Product feature = null;
    String imageProductImage = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // The listener and the Product-derived values are needed only for a new item or a full
      // rebind (0x5). With a null item or a null Product, the texts, image and listener are all
      // bound as null.
      if ((dirtyFlags & 0x5L) != 0) {
        if (product != null) {
          // read product.getProduct()
          feature = product.getProduct();

          // Clicks
          clickListenerValue = clickListener;
          if (clickListenerValue == null) {
            clickListenerValue = new ProductClickListener();
            clickListener = clickListenerValue;
          }
          clickListenerValue = clickListenerValue.setViewModel(product);
        }

        if (feature != null) {
          // read productFeature.getStoreName()
          nameGetStoreName = feature.getStoreName();
          // read productFeature.getImage()
          imageProductImage = feature.getImage();
          // read productFeature.getTechnicalFeature()
          featureProductTechnicalFeature = feature.getTechnicalFeature();
        }
      }

      // read product.isApplied()
      boolean isApplied = product != null ? product.isApplied() : false;
      // 0x10 and 0x8 only record which way isApplied went in this pass.
      if ((dirtyFlags & 0x7L) != 0) {
        if (isApplied) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // read product.isApplied() ? View.VISIBLE : View.GONE
      isAppliedViewGONEViewVISIBLE = isApplied ? View.VISIBLE : View.GONE;
    }

    // With only 0x2 set this block is skipped, so an applied-state change toggles the badge
    // without reloading the image or rebinding the texts. A null item hides the badge with GONE.
    if ((dirtyFlags & 0x5L) != 0) {
      ClickUtils.setDebouncedClickListener(this.cardView, clickListenerValue);
      ViewBindings.loadImageWithPlaceholder(this.productImage, imageProductImage);
      TextBindingAdapter.setText(this.nameView, nameGetStoreName);
      TextBindingAdapter.setText(this.featureView, featureProductTechnicalFeature);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.badgeView.setVisibility(isAppliedViewGONEViewVISIBLE);
    }
  }

  /**
   * Card click listener. setViewModel returns null for a null item, which leaves the card without
   * a listener. onClick forwards to the item without a null check.
   */
  public static class ProductClickListener implements View.OnClickListener {

    public ProductItem viewModel;

    public ProductClickListener setViewModel(ProductItem viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      viewModel.onClick(arg0);
    }
  }
}
