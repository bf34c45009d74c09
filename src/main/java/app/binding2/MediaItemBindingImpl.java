/*
 * Binds one media row from an ArticleAuthorViewModel. The cover image loads from a URL, the icon
 * drawable and title are set, the icon container's background is tinted with the model's color,
 * and the whole row gets a debounced click. Setting the model or a change notice from it marks
 * 0x1, and invalidateAll marks 0x2. When either bit is set, executeBindings recomputes and writes
 * all views. One click listener is created lazily and given the new model on each pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;

import app.api.ViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import adapters.TextBindingAdapter;
import app.ui.item.ArticleAuthorViewModel;

public class MediaItemBindingImpl extends MediaItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final RectImageView coverImage;
    /**
     * Created on the first pass with a non-null model and kept afterwards.
     */
    @Nullable
    public MediaClickListener clickListener;
    @NonNull
public final ImageView iconImage;

    public MediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, then the icon container, cover, icon and title at 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model observed through updateRegistration(0, ...).
        super(bindingComponent, root, 1
              );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconContainer = (FrameLayout) bindings[1];
        this.iconContainer.setTag(null);
        this.coverImage = (RectImageView) bindings[2];
        this.coverImage.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x2 still passes the 0x3 mask, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeMedia((ArticleAuthorViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMedia(ArticleAuthorViewModel Media, int fieldId) {
        // Only field id 0 marks the model dirty and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id returns false.
        if (38 == variableId) {
            setMedia((ArticleAuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable ArticleAuthorViewModel Media) {
        // Moves the observer from the old model to this one, so its later changes come back
        // through onFieldChange.
        updateRegistration(0, Media);
        this.viewModel = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String imageUrl = null;
        int color = 0;
        Drawable iconDrawable = null;
        // The copy and the clear happen together under the lock, so a change made after this point
        // sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleAuthorViewModel article = this.viewModel;
        MediaClickListener modelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String title = null;

        // With a null model, the URL, title, drawable and listener stay null and color stays 0,
        // and these defaults are still written below.
        if ((dirtyFlags & 0x3L) != 0 && article != null) {
            imageUrl = article.getImage();
            title = article.getTitle();
            color = article.getColor();
            iconDrawable = article.getIconDrawable();
            if (clickListener == null) {
                clickListener = new MediaClickListener();
            }
            // Returns this listener, now pointing at the model; the result is non-null here
            // because the model is non-null.
            modelOnClickAndroidViewViewOnClickListener = clickListener.setMedia(article);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Written on every pass that had a dirty bit, including passes with a null model.
            ClickUtils.setDebouncedClickListener(this.rootLayout, modelOnClickAndroidViewViewOnClickListener);
            ViewBindings.loadRectImage(this.coverImage, imageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            TextBindingAdapter.setText(this.titleText, title);
            // background tint lists need API 21
            if(getBuildSdkInt() >= 21) {
                // The color goes through toColorStateList; below API 21 the container's tint is
                // left as it was.
                this.iconContainer.setBackgroundTintList(ViewBindings.toColorStateList(color));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards row clicks to the bound model; setMedia returns null for a null model, so no
     * listener is attached in that case.
     */
    public static class MediaClickListener implements View.OnClickListener{
        public ArticleAuthorViewModel media;
        public MediaClickListener setMedia(ArticleAuthorViewModel value) {
            this.media = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.media.onClick(arg0);
        }
    }
}
