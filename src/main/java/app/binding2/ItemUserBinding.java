/*
 * Keeps a detail view tree in step with a ProjectDetailItem and its publisher, redrawing only the
 * views whose inputs changed. setItem and the change callbacks OR bits into dirtyFlags while
 * holding the object lock. A later executeBindings pass takes and clears those bits, reads the
 * item's getters for each matching mask, and pushes the results into the views and the nested
 * detail binding. Three listener objects are cached across passes and pointed at the current item
 * on each rebind. The publisher is observed under local id 1 and is registered again whenever the
 * item or the author changes.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevan.ycjy.R;

import java.util.ArrayList;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import app.detail.ProjectDetailItem;
import app.ui.item.ArticleAuthorViewModel;
import com.selrevan.base.ClickUtils;

/**
 * Binds activity_project_detail, with one nested item_user binding. Flag bits: 0x1 the item was
 * replaced, 0x2 the author changed, 0x4/0x8/0x10 fields 80/29/55 of the item changed, 0x20 full
 * rebind. Example: field 29 alone sets 0x8, which matches only the 0x29 mask, so only the favorite
 * icon is redrawn.
 */
public class ItemUserBinding extends LinearItemBinding {

    /**
     * The table holds 17 slots, and the same count goes to mapBindings. Each index in the
     * constructor's bindings array is one of these slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;

    static {
        // the item_user layout is included inside the view at index 5
        INCLUDES.setIncludes(5, new String[]{"item_user"}, new int[]{16},
                new int[]{R.layout.item_user});
        // With a null map, no extra views are resolved by id.
        sViewsWithIds = null;
    }

    public final LinearLayout layoutRoot;
    public final TextView textName;
    public final LinearLayout layoutTags;
    public final TextView textTags;
    public final LinearLayout layoutInfo;
    public final View viewDivider;
    public final TextView textInfo;
    public final LinearLayout layoutBottom;
    public final TextView textSubtitle;
    public final ImageView iconFavorite;
    public final ImageView iconAvatar;
    /**
     * The nested binding comes from slot 16. It receives the item's publisher through setPresenter
     * and is flushed at the end of every executeBindings pass.
     */
    public final ListBinding detailBinding;
    public final TextView textDate;
    public final WebView webViewContent;
    public final View dividerBottom;
    public final TextView textCount;
    /**
     * These three listener objects are created lazily and then reused. Each rebind only changes
     * the item they point to, so views are not given a new object on every pass.
     */
    public FavoriteClickListener cachedFavoriteListener;
    public LikeClickListener cachedLikeListener;
    public ShareClickListener cachedShareListener;
    // bit flags of the bindings that still have to be executed
    public long dirtyFlags;

    public ItemUserBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-entry array from the inflated root, and the three-argument
        // constructor then reads views and the nested binding out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }

    public ItemUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed to the superclass as its LinearLayout root. The value 2 is the number
        // of observed local fields: 0 is the item and 1 is the author.
        super(bindingComponent, root, 2, (LinearLayout) bindings[5]);
        // This -1 is only temporary, because invalidateAll at the end of the constructor replaces
        // it with 0x20.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.layoutRoot =  (LinearLayout) bindings[0];
        this.layoutRoot.setTag((Object)null);
        this.textName =  (TextView) bindings[1];
        this.textName.setTag((Object)null);
        this.layoutTags = (LinearLayout) bindings[10];
        this.layoutTags.setTag((Object) null);
        this.textTags = (TextView) bindings[11];
        this.textTags.setTag((Object) null);
        this.layoutInfo = (LinearLayout) bindings[12];
        this.layoutInfo.setTag((Object) null);
        this.viewDivider = (View) bindings[13];
        this.viewDivider.setTag((Object) null);
        this.textInfo = (TextView) bindings[14];
        this.textInfo.setTag((Object) null);
        this.layoutBottom = (LinearLayout) bindings[15];
        this.layoutBottom.setTag((Object) null);
        this.textSubtitle = (TextView) bindings[2];
        this.textSubtitle.setTag((Object) null);
        this.iconFavorite = (ImageView) bindings[3];
        this.iconFavorite.setTag((Object) null);
        this.iconAvatar = (ImageView) bindings[4];
        this.iconAvatar.setTag((Object) null);
        this.detailBinding = (ListBinding) bindings[16];
        // Linking the nested binding makes it part of this binding's lifecycle, so it is rebound
        // together with this one.
        this.setContainedBinding(this.detailBinding);
        this.textDate = (TextView) bindings[6];
        this.textDate.setTag((Object) null);
        this.webViewContent = (WebView) bindings[7];
        this.webViewContent.setTag((Object) null);
        this.dividerBottom = (View) bindings[8];
        this.dividerBottom.setTag((Object) null);
        this.textCount = (TextView) bindings[9];
        this.textCount.setTag((Object) null);
        this.setRootTag(root);
        // This requests the first pass with the full-rebind bit set, so every view is filled
        // before any item is set.
        this.invalidateAll();
    }

    /**
     * The own flags are read under the lock, but the nested binding is checked afterwards outside
     * it. A pending change in either one reports true.
     */
    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any partial bits are dropped. 0x20 alone is
            // enough because it is part of every mask tested in executeBindings.
            this.dirtyFlags = 0x20L;
        }
        this.detailBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local id 0 is the item registered by setItem, and id 1 is the author registered during
     * executeBindings. A true result lets the framework schedule a rebind. Unknown ids return
     * false.
     */
    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ProjectDetailItem) object, fieldId);
            case 1 :
                return onChangeDetail((ArticleAuthorViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0, which data binding uses for a change of all properties, counts as the item being
     * replaced. Ids 80, 29 and 55 set narrower bits. Any other id returns false, so no rebind is
     * requested.
     */
    public final boolean onChangeItem(ProjectDetailItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a change of all properties (id 0) on the author is acted on. Changes to single author
     * fields are ignored here.
     */
    public final boolean onChangeDetail(ArticleAuthorViewModel Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ProjectDetailItem Item) {
        // The registration is updated before the field is assigned, so the new item is observed
        // and the old one stops triggering onChangeItem.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Id 47 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Only variable id 47 is handled, and it goes through setItem. Any other id leaves the binding
     * unchanged and returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            this.setItem((ProjectDetailItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once, so the whole pass works against a single instance even if setItem
        // runs at the same time.
        ProjectDetailItem item = this.item;
        // This starts at VISIBLE (0), and only the divider step below can switch it to GONE.
        int dividerBottomVisibility = 0;
        FavoriteClickListener itemFavoriteClick;
        boolean tagsEmpty;
        ArticleAuthorViewModel author;
        String html;
        boolean infosEmpty;
        ArrayList infos;
        ArrayList tags;
        String date;
        int dateVisibility;
        ArrayList bottomItems;
        String subtitle;
        ShareClickListener itemShareClick;
        Drawable favoriteDrawable;
        int infoVisibility;
        LikeClickListener itemLikeClick;
        int tagsVisibility;
        int bottomVisibility;

        // 0x3f covers all six input bits. When none is set, every value falls back to null, false
        // or 0, and only the nested binding is flushed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x21 means the item was replaced or a full rebind was requested. Only then are the
            // listeners, lists, date and HTML read again.
            long itemDirtyFlags = dirtyFlags & 0x21L;
            if (itemDirtyFlags != 0) {
                if (item != null) {
                    infos = item.getMembers();
                    FavoriteClickListener favoriteListener = this.cachedFavoriteListener;
                    if (favoriteListener == null) {
                        favoriteListener = new FavoriteClickListener();
                        this.cachedFavoriteListener = favoriteListener;
                    }
                    // setValue returns null for a null item. In that case the view receives a null
                    // listener rather than one bound to no item.
                    itemFavoriteClick = favoriteListener.setValue(item);
                    tags = item.getLeaders();
                    LikeClickListener likeListener = this.cachedLikeListener;
                    if (likeListener == null) {
                        likeListener = new LikeClickListener();
                        this.cachedLikeListener = likeListener;
                    }
                    itemLikeClick = likeListener.setValue(item);
                    html = item.getDetails();
                    date = item.getTitle();
                    ShareClickListener shareListener = this.cachedShareListener;
                    if (shareListener == null) {
                        shareListener = new ShareClickListener();
                        this.cachedShareListener = shareListener;
                    }
                    itemShareClick = shareListener.setValue(item);
                } else {
                    itemLikeClick = null;
                    html = null;
                    itemShareClick = null;
                    itemFavoriteClick = null;
                    infos = null;
                    tags = null;
                    date = null;
                }
                // A null list counts as not empty, so its views stay VISIBLE. Only a non-null list
                // with zero elements hides them.
                if (infos != null) {
                    infosEmpty = infos.isEmpty();
                } else {
                    infosEmpty = false;
                }
                if (itemDirtyFlags != 0) {
                    if (infosEmpty) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (tags != null) {
                    tagsEmpty = tags.isEmpty();
                } else {
                    tagsEmpty = false;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (tagsEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                boolean dateEmpty;
                if (date != null) {
                    dateEmpty = date.isEmpty();
                } else {
                    dateEmpty = false;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (dateEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // For example, members [] with leaders [a, b] gives infoVisibility GONE and
                // tagsVisibility VISIBLE. A null title gives dateVisibility VISIBLE.
                infoVisibility = infosEmpty ? View.GONE : View.VISIBLE;
                tagsVisibility = tagsEmpty ? View.GONE : View.VISIBLE;
                dateVisibility = dateEmpty ? View.GONE : View.VISIBLE;
            } else {
                itemLikeClick = null;
                html = null;
                itemShareClick = null;
                itemFavoriteClick = null;
                infos = null;
                tags = null;
                date = null;
                tagsEmpty = false;
                infosEmpty = false;
                dateVisibility = 0;
                infoVisibility = 0;
                tagsVisibility = 0;
            }
            // 0x31 adds field 55 to the item and full-rebind bits, so only the products list and
            // the views below it depend on that field.
            long bottomDirtyFlags = dirtyFlags & 0x31L;
            if (bottomDirtyFlags != 0) {
                if (item != null) {
                    bottomItems = item.getProducts();
                } else {
                    bottomItems = null;
                }
                boolean bottomEmpty;
                if (bottomItems != null) {
                    bottomEmpty = bottomItems.isEmpty();
                } else {
                    bottomEmpty = false;
                }
                if (bottomDirtyFlags != 0) {
                    if (bottomEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                bottomVisibility = bottomEmpty ? View.GONE : View.VISIBLE;
            } else {
                bottomItems = null;
                bottomVisibility = 0;
            }
            // 0x25 adds field 80, so a change to that field alone refreshes only the subtitle
            // text.
            if ((dirtyFlags & 0x25L) != 0 && item != null) {
                subtitle = item.getTitleText();
            } else {
                subtitle = null;
            }
            // 0x29 adds field 29. For example, getCollected() true selects ic_favorite, while
            // false or a null item selects ic_favorite_border.
            long collectedDirtyFlags = dirtyFlags & 0x29L;
            if (collectedDirtyFlags != 0) {
                boolean collected;
                if (item != null) {
                    collected = item.getCollected();
                } else {
                    collected = false;
                }
                if (collectedDirtyFlags != 0) {
                    if (collected) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The drawable is loaded from the icon's own context, so it is resolved against
                // that view's theme.
                favoriteDrawable = AppCompatResources.getDrawable(
                        this.iconFavorite.getContext(),
                        collected ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
            } else {
                favoriteDrawable = null;
            }
            // 0x23 also covers an author change, because a new author object from the same item
            // has to be registered again.
            if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    author = item.getPublisher();
                } else {
                    author = null;
                }
                // Registering under id 1 swaps the observed author. A null author, which comes
                // from a null item, drops the observation.
                this.updateRegistration(1, author);
            } else {
                author = null;
            }
        } else {
            infos = null;
            tags = null;
            itemShareClick = null;
            itemLikeClick = null;
            html = null;
            date = null;
            itemFavoriteClick = null;
            favoriteDrawable = null;
            subtitle = null;
            bottomItems = null;
            author = null;
            tagsEmpty = false;
            tagsVisibility = 0;
            infoVisibility = 0;
            dateVisibility = 0;
            infosEmpty = false;
            bottomVisibility = 0;
        }
        long dividerDirtyFlags = dirtyFlags & 0x21L;
        // For example, leaders [] and members [] hide the divider. Leaders [x] forces infosEmpty
        // to false, so the divider stays VISIBLE whatever the members list holds.
        if (dividerDirtyFlags != 0) {
            // the bottom divider is hidden only when both lists are empty
            if (!tagsEmpty) {
                // infoVisibility has already been computed, so overwriting infosEmpty here affects
                // only the divider and not the info views.
                infosEmpty = false;
            }
            if (dividerDirtyFlags != 0) {
                if (infosEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (infosEmpty) {
                dividerBottomVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // textName gets the share listener (onBackClick), iconFavorite the like listener
            // (onRightClick), and iconAvatar the favorite listener (share).
            ClickUtils.setOnClick(this.textName, itemShareClick);
            ViewBindingAdapters.setItems(this.layoutTags, tags);
            this.layoutTags.setVisibility(tagsVisibility);
            // textTags follows the members list and textCount follows the leaders list, so each
            // one hides together with its list.
            this.textTags.setVisibility(infoVisibility);
            ViewBindingAdapters.setItems(this.layoutInfo, infos);
            this.layoutInfo.setVisibility(infoVisibility);
            ClickUtils.setOnClick(this.iconFavorite, itemLikeClick);
            ClickUtils.setOnClick(this.iconAvatar, itemFavoriteClick);
            TextViewBindingAdapter.setText(this.textDate, date);
            this.textDate.setVisibility(dateVisibility);
            // The HTML is loaded again only on item replacement or a full rebind. A change to
            // field 80, 29 or 55 does not reload the web view.
            ViewBindings.loadHtml(this.webViewContent, html);
            this.dividerBottom.setVisibility(dividerBottomVisibility);
            this.textCount.setVisibility(tagsVisibility);
        }
        // The products divider, label and list use the same bottomVisibility, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x31L) != 0) {
            this.viewDivider.setVisibility(bottomVisibility);
            this.textInfo.setVisibility(bottomVisibility);
            ViewBindingAdapters.setItems(this.layoutBottom, bottomItems);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The favorite icon gets its click listener only under 0x21, but its image under 0x29,
            // so toggling the collected state does not touch the listener.
            ImageViewBindingAdapter.setImageDrawable(this.iconFavorite, favoriteDrawable);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // This passes the author variable to the nested binding on every item, author or
            // full-rebind change, including a null author.
            this.detailBinding.setPresenter(author);
        }
        // This runs on every pass, even when no own bits were set, so changes pending only in the
        // nested binding are still applied.
        ViewDataBinding.executeBindingsOn(this.detailBinding);
    }

    /**
     * Installed on iconAvatar. A click forwards to the item's share method.
     */
    public static class FavoriteClickListener implements View.OnClickListener {

        public ProjectDetailItem item;

        /**
         * The same cached instance is pointed at the new item. Returning null for a null item lets
         * the caller hand a null listener to the view.
         */
        public FavoriteClickListener setValue(ProjectDetailItem item) {
            this.item = item;
            return  (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.share(view);
        }
    }

    /**
     * Installed on iconFavorite. A click forwards to the item's onRightClick.
     */
    public static class LikeClickListener implements View.OnClickListener {

        public ProjectDetailItem item;

        public LikeClickListener setValue(ProjectDetailItem item) {
            this.item = item;
            return  (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onRightClick(view);
        }
    }

    /**
     * Installed on textName. A click forwards to the item's onBackClick.
     */
    public static class ShareClickListener implements View.OnClickListener {

        public ProjectDetailItem item;

        public ShareClickListener setValue(ProjectDetailItem item) {
            this.item = item;
            return  (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onBackClick(view);
        }
    }
}
