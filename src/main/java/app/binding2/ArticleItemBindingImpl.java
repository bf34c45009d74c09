/*
 * Binds an ArticleItem to an article card: a cover image, two thumbnails, title, summary, byline
 * and an included user row. Setting the item or a change notification sets bits in mDirtyFlags
 * under the object lock and a rebind is requested. Later, executeBindings swaps the flags to zero
 * and writes only the values whose bits are set. Bit 1 means the item or its property 0 changed,
 * bit 2 means the author view model changed, and bit 4, set by invalidateAll, forces everything.
 * The author view model from getInfo is passed to the included binding as its presenter, and that
 * binding is executed at the end of every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.ViewBindings;
import com.selrevan.base.ClickUtils;
import com.selrevan.base.view.RectImageView;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.Article;
import app.ui.item.ArticleAuthorViewModel;
import app.ui.item.ArticleItem;

public class ArticleItemBindingImpl
extends ArticleItemBinding {
    /**
     * Sized for the nine slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final RectImageView coverView;
    public final FrameLayout frameLayout;
    public final ListBinding userItem;
    public final TextView authorView;
    public final RectImageView leftThumbView;
    /**
     * Created once and reused across rebinds; setValue points it at the current item.
     */
    public ArticleClickListener mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-work bits: 1 for the item, 2 for the author view model, 4 for a full rebind. It
     * starts at -1, but the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final RectImageView rightThumbView;
    public final TextView summaryView;
    public final TextView titleView;

    static {
        // The frame layout in slot 1 holds the included user row, whose binding object goes to
        // slot 8 and is cast to ListBinding in the constructor.
        sIncludes.setIncludes(1, new String[]{"item_user"}, new int[]{8}, new int[]{R.layout.item_user});
        // Null because every slot is reached through binding tags or the include, not by view id
        // alone.
        sViewsWithIds = null;
    }

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields are observed: slot 0 for the ArticleItem and slot 1 for its author view
        // model.
        super(bindingComponent, view, 2);
        this.cardView = (CardView) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.cardView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.userItem = (ListBinding) bindings[8];
        // Registered as a child binding; hasPendingBindings and invalidateAll below also reach it
        // directly.
        this.setContainedBinding(this.userItem);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.summaryView = (TextView) bindings[3];
        this.summaryView.setTag(null);
        this.coverView = (RectImageView) bindings[4];
        this.coverView.setTag(null);
        this.leftThumbView = (RectImageView) bindings[5];
        this.leftThumbView.setTag(null);
        this.rightThumbView = (RectImageView) bindings[6];
        this.rightThumbView.setTag(null);
        this.authorView = (TextView) bindings[7];
        this.authorView.setTag(null);
        this.setRootTag(view);
        // Sets bit 4 and requests the first rebind, so every view is filled once even before an
        // item is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so any finer bits already set are replaced; bit 4 falls
            // inside both masks, 5 and 7, that executeBindings tests.
            this.mDirtyFlags = 4L;
        }
        // The included row is invalidated too, so it also rebinds everything on the next pass.
        this.userItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ArticleItem and 1 is the author view model; any other id reports no
        // change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeArticle((ArticleItem)object, fieldId);
            }
            // Falls through to the author handler below.
            case 1: 
        }
        return this.onChangeAuthor((ArticleAuthorViewModel)object, fieldId);
    }

    public final boolean onChangeArticle(ArticleItem articleItem, int fieldId) {
        // Only property id 0, the data-binding all-properties id, counts; any other property
        // change returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAuthor(ArticleAuthorViewModel articleAuthorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 on its own re-registers the author model and resets the user row's
                // presenter, but leaves the card views alone.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        // 38 is the only variable id this binding accepts; any other id returns false.
        if (38 == n) {
            this.setArticle((ArticleItem)object);
            bl = true;
            return bl;
        }
        bl = false;
        return bl;
    }

    public void setArticle(ArticleItem articleItem) {
        // Moves the slot 0 observer from the old item to the new one before storing it, so later
        // change notifications come from this item.
        this.updateRegistration(0, articleItem);
        this.model = articleItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that variable 38 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleItem articleItem = this.model;
        int titleVisibility;
        String image1;
        String descr;
        int image2Visibility;
        String image2;
        int image3Visibility;
        int bylineVisibility;
        ArticleAuthorViewModel articleAuthorViewModel;
        int image1Visibility;
        ArticleClickListener articleClickListener;
        int frameVisibility;
        String title;
        String image3;
        String byline;
        // Mask 7 covers the item, the author model and a full rebind. With none of them set, every
        // value keeps its default and the included row is neither re-registered nor given a
        // presenter.
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 5 is the item bit or the full-rebind bit, and only then are card values
            // recomputed. Example: an author-only change leaves flags at 2, so 2 & 5 is 0 and the
            // card keeps its current values.
            long modelDirty = dirtyFlags & 5L;
            if (modelDirty != 0L) {
                Article article;
                boolean highlighted;
                if (articleItem != null) {
                    ArticleClickListener listener = this.mClickListenerOnClickAndroidViewViewOnClickListener;
                    if (listener == null) {
                        listener = new ArticleClickListener();
                        this.mClickListenerOnClickAndroidViewViewOnClickListener = listener;
                    }
                    // Returns the shared listener pointed at this item; it is not null here
                    // because the item is not null.
                    articleClickListener = listener.setValue(articleItem);
                    article = articleItem.getArticle();
                    image1 = articleItem.getImage1();
                    image2 = articleItem.getImage2();
                    image3 = articleItem.getImage3();
                    highlighted = articleItem.getHighlighted();
                    byline = articleItem.getByline();
                } else {
                    highlighted = false;
                    articleClickListener = null;
                    article = null;
                    image1 = null;
                    image2 = null;
                    image3 = null;
                    byline = null;
                }
                if (modelDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (highlighted) {
                        flags = dirtyFlags | 0x400L;
                        extraFlags = 4096L;
                    } else {
                        flags = dirtyFlags | 0x200L;
                        extraFlags = 2048L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                String cid;
                if (article != null) {
                    cid = article.getCid();
                    title = article.getTitle();
                    descr = article.getDescr();
                } else {
                    cid = null;
                    descr = null;
                    title = null;
                }
                // A null image counts as not empty, so its view stays visible; only an empty
                // string hides it.
                boolean image1Empty = image1 != null ? image1.isEmpty() : false;
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= image1Empty ? 256L : 128L;
                }
                boolean image2Empty = image2 != null ? image2.isEmpty() : false;
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= image2Empty ? 16L : 8L;
                }
                boolean image3Empty = image3 != null ? image3.isEmpty() : false;
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= image3Empty ? 16384L : 8192L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A highlighted item shows the byline and
                // hides the frame holding the user row; otherwise the reverse.
                bylineVisibility = highlighted ? 0 : 8;
                frameVisibility = highlighted ? 8 : 0;
                // The title is hidden when the article's cid equals "3"; a null article gives a
                // null cid and a visible title.
                boolean hideTitle = "3".equals(cid);
                image1Visibility = image1Empty ? 8 : 0;
                image2Visibility = image2Empty ? 8 : 0;
                image3Visibility = image3Empty ? 8 : 0;
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= hideTitle ? 64L : 32L;
                }
                titleVisibility = hideTitle ? 8 : 0;
            } else {
                titleVisibility = 0;
                image1Visibility = 0;
                image2Visibility = 0;
                frameVisibility = 0;
                image3Visibility = 0;
                bylineVisibility = 0;
                articleClickListener = null;
                descr = null;
                image1 = null;
                image2 = null;
                image3 = null;
                byline = null;
                title = null;
            }
            // The author model is resolved whenever any bit in mask 7 is set, including an
            // author-only change.
            if (articleItem != null) {
                articleAuthorViewModel = articleItem.getInfo();
            } else {
                articleAuthorViewModel = null;
            }
            // Re-pointing slot 1 on each pass keeps the observer on whatever getInfo now returns;
            // a null model removes it.
            this.updateRegistration(1, articleAuthorViewModel);
        } else {
            titleVisibility = 0;
            image2Visibility = 0;
            image1Visibility = 0;
            frameVisibility = 0;
            image3Visibility = 0;
            bylineVisibility = 0;
            title = null;
            image2 = null;
            articleClickListener = null;
            descr = null;
            image1 = null;
            articleAuthorViewModel = null;
            byline = null;
            image3 = null;
        }
        // Card views are written only for mask 5, which is the only case where the values above
        // were computed from the item.
        if ((5L & dirtyFlags) != 0L) {
            // A null item yields a null listener here.
            ClickUtils.setDebouncedClickListener(this.cardView, articleClickListener);
            this.frameLayout.setVisibility(frameVisibility);
            TextBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            TextBindingAdapter.setText(this.summaryView, descr);
            ViewBindings.loadImageWithPlaceholder(this.coverView, image1);
            this.coverView.setVisibility(image1Visibility);
            ViewBindings.loadImageWithPlaceholder(this.leftThumbView, image2);
            this.leftThumbView.setVisibility(image2Visibility);
            ViewBindings.loadImageWithPlaceholder(this.rightThumbView, image3);
            this.rightThumbView.setVisibility(image3Visibility);
            TextBindingAdapter.setText(this.authorView, byline);
            this.authorView.setVisibility(bylineVisibility);
        }
        // Also runs for an author-only change, handing the new author model to the included row.
        if ((dirtyFlags & 7L) != 0L) {
            this.userItem.setPresenter(articleAuthorViewModel);
        }
        // Runs unconditionally so the included row flushes its own pending changes in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.userItem);
    }

    /**
     * Holds the current item and forwards card clicks to its onClick.
     */
    public static class ArticleClickListener
    implements View.OnClickListener {
        public ArticleItem viewModel;

        public ArticleClickListener setValue(ArticleItem articleItem) {
            this.viewModel = articleItem;
            ArticleItem articleItem2 = this.viewModel;
            // Returns null for a null item, so the card gets no listener.
            ArticleClickListener articleClickListener = articleItem2 == null ? null : this;
            return articleClickListener;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
