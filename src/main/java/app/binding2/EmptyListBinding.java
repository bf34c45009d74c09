/*
 * Binds a loading flag and an ArticleItem list to a frame holding a RecyclerView, a ProgressBar
 * kept by the parent and an included empty-tip binding. setLoading sets bit 1 of dirtyFlags,
 * setItems bit 2 and invalidateAll bit 4. executeBindings rebinds the list visibility and the
 * tip's show flag on bits 1 or 4. It rebinds the list contents on bits 2 or 4, and sets the tip's
 * fixed icon and text only on bit 4.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewBindingAdapters;
import com.selrevan.ycjy.R;
import app.ui.item.ArticleItem;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;

public class EmptyListBinding extends ProgressListBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout rootLayout;
    public final EmptyStateBinding2 emptyTip;
    public long dirtyFlags;
    public final RecyclerView listView;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES = includedLayouts;
        // Four slots: the root at 0, the RecyclerView at 1, the empty-tip include at 2, and the
        // view with id pb, mapped through VIEW_IDS, at 3.
        includedLayouts.setIncludes(0, new String[]{"layout_empty_tip"}, new int[]{2}, new int[]{R.layout.layout_empty_tip});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.pb, 3);
    }

    public EmptyListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setItems(ArrayList<ArticleItem> items) {
        this.items = items;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 26 goes to setLoading and 39 to setItems; any other id is rejected, and wrong
        // value types fail on the cast.
        if (26 == variableId) {
            setLoading((Boolean) value);
            return true;
        }
        if (39 != variableId) {
            return false;
        }
        setItems((ArrayList) value);
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyTip.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.emptyTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Neither variable is registered as observable (the constructor passes 0 local fields), so
        // no field notification can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        ArrayList<ArticleItem> items = this.items;
        long loadingFlags = flags & 5L;
        int listVisibility = 0;
        if (loadingFlags != 0L) {
            // A null loading value unboxes to false, so the list stays visible until loading is
            // set to true.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                // Bits 8 and 16 lie outside masks 5 and 6, so they do not affect which blocks run
                // below.
                flags |= isLoading ? 16L : 8L;
            }
            if (isLoading) {
                listVisibility = 8;
            }
        }
        long itemsFlags = 6L & flags;
        // Bit 4 only comes from invalidateAll, so the tip's icon and text are set once per full
        // invalidation, not on each loading or list change.
        if ((flags & 4L) != 0L) {
            this.emptyTip.setEmptyIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
            this.emptyTip.setEmptyText("该用户未发表任何资讯");
        }
        // Example: setLoading(true) leaves flags at 1. This block then hides the list (8, GONE)
        // and passes true to the tip, while the list contents are not touched because 6 & 1 is 0.
        if ((flags & 5L) != 0L) {
            this.emptyTip.setShowEmpty(loading);
            this.listView.setVisibility(listVisibility);
        }
        if (itemsFlags != 0L) {
            ViewBindingAdapters.setItems(this.listView, items);
        }
        // Executed last so the empty tip applies the values it was just given in this pass.
        ViewDataBinding.executeBindingsOn(this.emptyTip);
    }

    public EmptyListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 holds the ProgressBar, which the parent stores.
        super(bindingComponent, view, 0, (ProgressBar) objArr[3]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        EmptyStateBinding2 emptyStateBinding2 = (EmptyStateBinding2) objArr[2];
        this.emptyTip = emptyStateBinding2;
        setContainedBinding(emptyStateBinding2);
        RecyclerView recyclerView = (RecyclerView) objArr[1];
        this.listView = recyclerView;
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
