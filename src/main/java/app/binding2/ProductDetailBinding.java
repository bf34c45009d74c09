/*
 * Shows one ProductDetail: a title, favorite and call icons, an approval badge, and store,
 * category, brand, specification, address and feature texts. It also shows an HTML detail in a
 * WebView and a list of projects, whose heading and separator hide when the list is empty. The
 * superclass supplies the pager, its indicator and the content layout. Setters and observed model
 * changes set dirty bits and request a rebind; executeBindings() reads only the properties those
 * bits cover and then writes the views. Three reusable listener classes forward clicks to the
 * model.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import com.selrevan.ycjy.R;

import java.util.ArrayList;

/**
 * Binds one ProductDetail model. Bit 0x1 means the model was replaced or reported field 0; 0x2 is
 * field 80, 0x4 field 29, 0x8 field 59, and 0x10 a full rebind from invalidateAll(). Each block in executeBindings() tests
 * its own bit together with 0x11, so for example 0x13 reruns only the title.
 */
public class ProductDetailBinding extends IndicatorPagerBinding  {

    /**
     * There are no included layouts, so the static block only fills sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Positions 16 to 18 must match the indices cast to the superclass views in the
        // constructor. The length of 19 passed to mapBindings() covers indices 0 to 18.
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.vp, 17);
        sViewsWithIds.put(R.id.cfi, 18);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView detailText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView technicalFeatureText;
    public final android.webkit.WebView productDetailView;
    public final android.view.View separator;
    public final android.widget.TextView projectsTitle;
    public final android.widget.LinearLayout projectsLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView favoriteIcon;
    public final android.widget.ImageView callIcon;
    public final android.widget.ImageView approvedIcon;
    public final android.widget.TextView storeNameText;
    public final android.widget.TextView categoriesText;
    public final android.widget.TextView brandText;
    public final android.widget.TextView specificationText;
    // listeners
    public ProductClickListener shareListener;
    public ProductCallListener callListener;
    public ProductShareListener detailListener;

    public ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.selrevan.base.view.CircleFlowIndicator) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
        );
        // Indices 0 to 15 hold this layout's own views, and each tag is cleared once mapBindings()
        // has placed the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText = (android.widget.TextView) bindings[1];
        this.detailText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[10];
        this.addressText.setTag(null);
        this.technicalFeatureText = (android.widget.TextView) bindings[11];
        this.technicalFeatureText.setTag(null);
        this.productDetailView = (android.webkit.WebView) bindings[12];
        this.productDetailView.setTag(null);
        this.separator = (android.view.View) bindings[13];
        this.separator.setTag(null);
        this.projectsTitle = (android.widget.TextView) bindings[14];
        this.projectsTitle.setTag(null);
        this.projectsLayout = (android.widget.LinearLayout) bindings[15];
        this.projectsLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.favoriteIcon = (android.widget.ImageView) bindings[3];
        this.favoriteIcon.setTag(null);
        this.callIcon = (android.widget.ImageView) bindings[4];
        this.callIcon.setTag(null);
        this.approvedIcon = (android.widget.ImageView) bindings[5];
        this.approvedIcon.setTag(null);
        this.storeNameText = (android.widget.TextView) bindings[6];
        this.storeNameText.setTag(null);
        this.categoriesText = (android.widget.TextView) bindings[7];
        this.categoriesText.setTag(null);
        this.brandText = (android.widget.TextView) bindings[8];
        this.brandText.setTag(null);
        this.specificationText = (android.widget.TextView) bindings[9];
        this.specificationText.setTag(null);
        setRootTag(root);
        // Leaves only the 0x10 bit set, which every block's mask includes, so the first pass binds
        // all views.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since 0x10 alone already makes every block run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 47 is the only variable handled; any other id returns false.
            if (47 == variableId) {
                setViewModel((app.detail.ProductDetail) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.detail.ProductDetail ViewModel) {
        // Slot 0 is the only local field, from the count of 1 passed to super, and it matches the
        // single case in onFieldChange().
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every block's mask, so a new model rereads every property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((app.detail.ProductDetail) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProduct(app.detail.ProductDetail product, int fieldId) {
        // Field 0 means the whole model changed. Field 80 reruns the title, 29 the favorite
        // drawable and 59 the projects block. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set while the views below are
        // updated start another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder = false;
        android.graphics.drawable.Drawable productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder1 = null;
        java.lang.String productProductSpecification = null;
        int productsIsEmptyIntVEPROJECTSLAYOUTVisibleGoneUiHide2 = 0;
        java.lang.String productTitle = null;
        java.lang.String productProductAddress = null;
        int productIsNullIntVSEPARATORVisibleGoneUiHide = 0;
        ProductCallListener productClick = null;
        ProductShareListener productClick1 = null;
        java.lang.String productCategories = null;
        java.lang.String productProductStoreName = null;
        java.lang.String productProductBrand = null;
        java.lang.String productProductTechnicalFeature = null;
        app.detail.ProductDetail product = this.viewModel;
        boolean productIsEmptyProjectsIsEmpty = false;
        ArrayList productProjects = null;
        boolean productIsApproved = false;
        ProductClickListener productClick2 = null;
        com.selrevan.ycjy.bean.Product productProduct = null;
        java.lang.String productProductProductDetail = null;

        // Everything in this block is read only when the model object itself changed or on a full
        // rebind, never on a single field notification.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null model, these values keep their defaults: null texts, null listeners,
                // and isApproved false, which makes approvedIcon GONE.
                if (product != null) {
                    // read product.categories
                    productCategories = product.getCategories();
                    // read product.product
                    productProduct = product.getProduct();
                    // read product.isApproved()
                    productIsApproved = product.isApproved();
                    // These calls are inside the null check, so with no model the detail text and
                    // both icons get a null click listener.
                    productClick = ((callListener == null) ? (callListener = new ProductCallListener()) : callListener).bind(product);
                    productClick2 = ((shareListener == null) ? (shareListener = new ProductClickListener()) : shareListener).bind(product);
                    productClick1 = ((detailListener == null) ? (detailListener = new ProductShareListener()) : detailListener).bind(product);
                }

            if ((dirtyFlags & 0x11L) != 0) {
                    if(productIsApproved) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
            }
                // If getProduct() returns null, the six values read from it stay null and their
                // views are given null.
                if (productProduct != null) {
                    // read product.product.getSpecification()
                    productProductSpecification = productProduct.getSpecification();
                    // read product.product.getBrand()
                    productProductBrand = productProduct.getBrand();
                    // read product.product.getTechnicalFeature()
                    productProductTechnicalFeature = productProduct.getTechnicalFeature();
                    // read product.product.getProductDetail()
                    productProductProductDetail = productProduct.getProductDetail();
                    // read product.product.getStoreName()
                    productProductStoreName = productProduct.getStoreName();
                    // read product.product.getAddress()
                    productProductAddress = productProduct.getAddress();
                }
                // read product.isApproved() ? View.VISIBLE : View.GONE
                productIsNullIntVSEPARATORVisibleGoneUiHide = ((productIsApproved) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // getTitleText() is the only read here; with a null model the title is set to null.
        if ((dirtyFlags & 0x13L) != 0) {
                if (product != null) {
                    // read product.title
                    productTitle = product.getTitleText();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (product != null) {
                    // read product.projects
                    productProjects = product.getProjects();
                }
                // A null list leaves isEmpty false, so the separator and projects title stay
                // VISIBLE; only a non-null empty list makes both GONE.
                if (productProjects != null) {
                    // read product.projects.isEmpty()
                    productIsEmptyProjectsIsEmpty = productProjects.isEmpty();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                if(productIsEmptyProjectsIsEmpty) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read product.projects.isEmpty() ? View.GONE : View.VISIBLE
                productsIsEmptyIntVEPROJECTSLAYOUTVisibleGoneUiHide2 = ((productIsEmptyProjectsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // isCollected() picks the drawable: true gives ic_favorite, while false or a null
                // model gives ic_favorite_border.
                if (product != null) {
                    // read product.isFavorite()
                    productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder = product.isCollected();
                }
            if ((dirtyFlags & 0x15L) != 0) {
                if(productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read product.isFavorite() ? @drawable/ic_favorite : @drawable/ic_favorite_border
                productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder1 = (productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder)
                        ? AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_favorite)
                        : AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_favorite_border);
        }
        // The views that depend only on the model object are written together here, after all
        // reads above.
        if ((dirtyFlags & 0x11L) != 0) {
            // detailText gets the ProductShareListener (onBackClick), favoriteIcon the
            // ProductClickListener (onRightClick) and callIcon the ProductCallListener (onShare).
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.detailText, productClick1);
            TextViewBindingAdapter.setText(this.addressText, productProductAddress);
            TextViewBindingAdapter.setText(this.technicalFeatureText, productProductTechnicalFeature);
            ViewBindings.loadHtmlContent(this.productDetailView, productProductProductDetail);
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.favoriteIcon, productClick2);
            com.selrevan.base.ClickUtils.setDebouncedClickListener(this.callIcon, productClick);
            this.approvedIcon.setVisibility(productIsNullIntVSEPARATORVisibleGoneUiHide);
            TextViewBindingAdapter.setText(this.storeNameText, productProductStoreName);
            TextViewBindingAdapter.setText(this.categoriesText, productCategories);
            TextViewBindingAdapter.setText(this.brandText, productProductBrand);
            TextViewBindingAdapter.setText(this.specificationText, productProductSpecification);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The separator and projects title share one visibility value, and populateLayout()
            // fills projectsLayout from the same list, which may be null.
            this.separator.setVisibility(productsIsEmptyIntVEPROJECTSLAYOUTVisibleGoneUiHide2);
            this.projectsTitle.setVisibility(productsIsEmptyIntVEPROJECTSLAYOUTVisibleGoneUiHide2);
            ViewBindingAdapters.populateLayout(this.projectsLayout, productProjects);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, productTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The drawable was resolved from favoriteIcon's context in the 0x15 block above.
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, productIsFavoriteFavoriteIconDrawableIcFavoriteFavoriteIconDrawableIcFavoriteBorder1);
        }
    }
    // Listener Stub Implementations
    public static class ProductClickListener implements android.view.View.OnClickListener{
        public app.detail.ProductDetail value;
        public ProductClickListener bind(app.detail.ProductDetail value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightClick(arg0); 
        }
    }
    /**
     * Forwards clicks on callIcon to the model's onShare().
     */
    public static class ProductCallListener implements android.view.View.OnClickListener{
        public app.detail.ProductDetail value;
        public ProductCallListener bind(app.detail.ProductDetail value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShare(arg0); 
        }
    }
    /**
     * Forwards clicks on detailText to the model's onBackClick().
     */
    public static class ProductShareListener implements android.view.View.OnClickListener{
        public app.detail.ProductDetail value;
        public ProductShareListener bind(app.detail.ProductDetail value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
