/*
 * Binds a feed page, made of a filter radio group, a recycler list with its adapter, two click
 * targets and an included empty-state layout, to a FeedPage. Bits are 0x1 when the item is
 * replaced, 0x2 for field 75, 0x4 for field 39 and 0x8 for a full rebind. setItem and the change
 * callback set these bits, and executeBindings clears them and updates only the views whose masks
 * match. The empty-state icon and text are set only on a full rebind, while the empty flag follows
 * the item list. Two cached listener objects are pointed at the current item whenever it is
 * replaced.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.ycjy.R;

import java.util.ArrayList;

import app.base.ViewBindingAdapters;
import app.category.FeedPage;
import app.feed.ItemListAdapter;
import com.selrevan.base.ClickUtils;

public class ListPageBinding extends ItemBinding2 {

    /**
     * The table has six slots: the five views found in the layout plus the included empty-tip
     * binding in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_empty_tip"}, // included layout names
                new int[] {5},  // binding indexes
                new int[] {R.layout.layout_empty_tip});  // layout ids

        // With a null map, no extra views are resolved by id.
        sViewsWithIds = null;
    }

    public final LinearLayout layoutRoot;
    public final EmptyStateBinding2 emptyTip;
    public final LinearLayout layoutContent;
    public final RadioGroup filterGroup;
    public final ImageView imageEmpty;
    public final RecyclerView recyclerList;
    public RefreshClickListener refreshListener;
    public RetryClickListener retryListener;
    // bit flags of the bindings that still have to be executed
    public long dirtyFlags;

    public ListPageBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ListPageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A field count of 1 means only the FeedPage, under local id 0, is observed.
        super(component, root, 1);
        // This -1 is only temporary, because invalidateAll below replaces it with 0x8.
        this.dirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.emptyTip = (EmptyStateBinding2) bindings[5];
        this.setContainedBinding(this.emptyTip);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag((Object) null);
        this.filterGroup = (RadioGroup) bindings[2];
        this.filterGroup.setTag((Object) null);
        this.imageEmpty = (ImageView) bindings[3];
        this.imageEmpty.setTag((Object) null);
        this.recyclerList = (RecyclerView) bindings[4];
        this.recyclerList.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean
    hasPendingBindings() {
        // The own flags are checked under the lock, and the included empty-tip binding is checked
        // afterwards.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyTip.hasPendingBindings()) {
            return true;
        }
        return  false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns only 0x8, but that bit is part of every mask in executeBindings, so a
            // full pass refreshes everything, including the fixed empty-state icon and text.
            this.dirtyFlags = 0x8L;
        }
        this.emptyTip.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FeedPage) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0, a change of all properties, counts as the item being replaced. Ids 75 and 39 refresh
     * only the filters or only the list. Other ids return false and cause no rebind.
     */
    public final boolean onChangeItem(FeedPage object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return  true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(FeedPage item) {
        // The registration is updated first, so changes from the new page reach onChangeItem and
        // the old page is no longer observed.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        boolean variableSet = true;
        if (47 == localFieldId) {
            this.setItem((FeedPage) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any change that arrives during
            // the pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedPage item = this.item;
        // The list starts as null and stays null when the item is null. That counts as not empty,
        // so the recycler stays VISIBLE and no empty tip is shown.
        ArrayList<ItemListAdapter.BindingItem> list = null;
        RetryClickListener itemRetryClick = null;
        RefreshClickListener itemRefreshClick;
        ItemListAdapter adp;
        ArrayList filters;
        boolean itemNoData;
        int itemNoDataVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // The listeners and the adapter are read only when the item is replaced or on a full
            // rebind. A null item gives null for all three.
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                RefreshClickListener refreshClick = this.refreshListener;
                if (refreshClick == null) {
                    refreshClick = new RefreshClickListener();
                    this.refreshListener = refreshClick;
                }
                itemRefreshClick = refreshClick.setValue(item);
                adp = item.getAdapter();
                RetryClickListener retryClick = this.retryListener;
                if (retryClick == null) {
                    retryClick = new RetryClickListener();
                    this.retryListener = retryClick;
                }
                itemRetryClick = retryClick.setValue(item);
            }
            else {
                itemRefreshClick = null;
                itemRetryClick = null;
                adp = null;
            }

            // 0xb adds field 75, so a change to that field alone refreshes only the filter radio
            // group.
            if ((dirtyFlags & 0xbL) != 0 && item != null) {
                filters = item.getFilters();
            }
            else {
                filters = null;
            }
            // 0xd adds field 39. For example, an empty items list shows the empty tip and makes
            // the recycler GONE, while a list with entries hides the tip and makes the recycler
            // VISIBLE.
            long listDirtyFlags = dirtyFlags & 0xdL;
            if (listDirtyFlags != 0) {
                if (item != null) {
                    list = item.getItems();
                }
                if (list != null) {
                    itemNoData = list.isEmpty();
                }
                else {
                    itemNoData = false;
                }
                if (listDirtyFlags != 0) {
                    if (itemNoData) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                itemNoDataVisibility = itemNoData ? View.GONE : View.VISIBLE;
            }
            else {
                itemNoDataVisibility = 0;
                itemNoData = false;
            }
        }
        else {
            itemRefreshClick = null;
            adp = null;
            filters = null;
            itemNoDataVisibility = 0;
            itemNoData = false;
        }
        // Only the full-rebind bit reaches here, so replacing the item with setItem never sets the
        // icon or text again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.emptyTip.setEmptyIcon(AppCompatResources.getDrawable(this.getRoot()
                    .getContext(), R.drawable.ic_no_data));
            this.emptyTip.setEmptyText("暂无数据");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyTip.setShowEmpty(itemNoData);
            this.recyclerList.setVisibility(itemNoDataVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The retry listener goes on layoutContent and the refresh listener on imageEmpty.
            // Both are replaced along with the adapter.
            ClickUtils.setOnClick(this.layoutContent, itemRetryClick);
            ClickUtils.setOnClick(this.imageEmpty, itemRefreshClick);
            ViewBindingAdapters.setAdapter(this.recyclerList, adp);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapters.setItems(this.filterGroup, filters);
        }
        // This runs on every pass, so changes pending only in the empty-tip binding are still
        // applied.
        ViewDataBinding.executeBindingsOn(this.emptyTip);
    }

    /**
     * Installed on layoutContent. A click forwards to the page's onRetryClick.
     */
    public static class RetryClickListener implements View.OnClickListener {

        public FeedPage item;

        /**
         * The cached instance is pointed at the new page. For a null page it returns null, so the
         * view gets a null listener.
         */
        public RetryClickListener setValue(FeedPage item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onRetryClick(view);
        }
    }

    /**
     * Installed on imageEmpty. A click forwards to the page's onRefreshClick, and setValue follows
     * the same null rule as the retry listener.
     */
    public static class RefreshClickListener implements View.OnClickListener {

        public FeedPage item;

        public RefreshClickListener setValue(FeedPage item) {
            this.item = item;
            return  (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onRefreshClick(view);
        }
    }
}
