/*
 * Binds a list section to an observable EnterpriseListModel. The section has two header texts
 * whose end arrow and color follow the model's sort and filter modes, a RecyclerView fed by the
 * model's adapter, an included title row and an included empty-state tip. Setters and property
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, recomputes only the values whose bits are set, writes them to
 * the views and then runs the two included bindings. Bit 16 means everything, bit 1 a new model,
 * and bits 2, 4 and 8 single properties.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewBindingAdapters;
import app.api.ViewBindings;
import app.browse.EnterpriseListModel;
import app.feed.ItemListAdapter;
import app.ui.item.EnterpriseItem;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

import java.util.ArrayList;

public class CommentListBinding extends BaseItemBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView leftText;
    public final TextView rightText;
    public final RecyclerView commentList;
    public final CommentBaseBinding commentTitle;
    public final EmptyStateBinding2 emptyTip;
    /**
     * Both listeners are created once and reused across rebinds; executeBindings only points them
     * at the current model.
     */
    public CommentListBinding.TitleClickListener titleListener;
    public CommentListBinding.CommentClickListener arrowListener;

    public CommentListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and collects 6 bound views: indices 0 to 3 belong to this layout,
        // and 4 and 5 are the included title and empty tip declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model, which setItem registers at slot 0.
        super(bindingComponent, root, 1);
        // setContainedBinding makes each included binding part of this one, so pending checks and
        // rebinds reach it.
        this.commentTitle = (CommentBaseBinding) bindings[4];
        this.setContainedBinding(this.commentTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the data binding marker from each inflated view once it is
        // captured.
        this.rootLayout.setTag(null);
        this.emptyTip = (EmptyStateBinding2) bindings[5];
        this.setContainedBinding(this.emptyTip);
        this.leftText = (TextView) bindings[1];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[2];
        this.rightText.setTag(null);
        this.commentList = (RecyclerView) bindings[3];
        this.commentList.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock, then each included binding is asked, so pending work
        // anywhere in the tree counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.commentTitle.hasPendingBindings()) {
            return true;
        } else if (this.emptyTip.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is contained in every mask that executeBindings tests (17, 19, 21, 25 and 31), so
            // one full pass recomputes every group, including the constant empty icon.
            this.mDirtyFlags = 16L;
        }

        this.commentTitle.invalidateAll();
        this.emptyTip.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; events for any other slot are reported as unhandled.
        switch (localFieldId) {
            case 0:
                return this.onChangeItem((EnterpriseListModel) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeItem(EnterpriseListModel object, int fieldId) {
        // Id 0 means the whole model changed and sets bit 1, which all groups include. Ids 73, 72
        // and 39 set bits 2, 4 and 8. Going by the masks below, these refresh only the sort-mode
        // header, the filter-mode header and the empty state. Returning true asks the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean res = true;
        // Only variable id 47 is accepted; false tells the caller this layout has no such
        // variable.
        if (47 == variableId) {
            this.setItem((EnterpriseListModel) variable);
        } else {
            res = false;
        }

        return res;
    }

    @Override
    public void setItem(EnterpriseListModel item) {
        // Moves the observer from the old model to the new one at slot 0, so its property changes
        // arrive through onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EnterpriseListModel item = this.item;
        boolean itemTitleLeftEmpty = false;
        Drawable itemTitleRightDrawableAndItemTitleLeftEmptyDrawable = null;
        int itemTitleLeftSort = 0;
        CommentListBinding.TitleClickListener itemTitleListener = null;
        Drawable itemTitleLeftEmptyDrawableAndItemTitleRightDrawable = null;
        int itemEmptyVisibleViewVISIBLEViewGONE_4 = 0;
        ItemListAdapter itemCommentAdapter = null;
        CommentListBinding.CommentClickListener itemTitleLeftEmptyItemCommentClickListener = null;
        int itemTitleRightSort = 0;
        int itemTitleRightEmpty = 0;
        boolean itemEmptyVisible = false;
        // 31 = 16|8|4|2|1: any set bit needs at least one derived value.
        if ((31L & dirtyFlags) != 0L) {
            // 19 = 16|2|1: a full rebind, a new model or property 73 recomputes the left header
            // from the sort mode; a null model leaves the mode at 0.
            if ((19L & dirtyFlags) != 0L) {
                if (item != null) {
                    itemTitleLeftSort = item.getSortMode();
                }

                // Example: sort mode 0 picks the up arrow, and any other mode such as 1 or 2 picks
                // the down arrow.
                itemTitleLeftEmpty = itemTitleLeftSort == 0;
                if ((19L & dirtyFlags) != 0L) {
                    if (itemTitleLeftEmpty) {
                        // These bits live only in the local copy; of them only 8192, which marks a
                        // non-zero sort mode, is read again below.
                        dirtyFlags |= 64L;
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 8192L;
                    }
                }

                Context leftTextContext = this.leftText.getContext();
                if (itemTitleLeftEmpty) {
                    itemTitleRightDrawableAndItemTitleLeftEmptyDrawable = AppCompatResources.getDrawable(leftTextContext, R.drawable.ic_arrow_up_full);
                } else {
                    itemTitleRightDrawableAndItemTitleLeftEmptyDrawable = AppCompatResources.getDrawable(leftTextContext, R.drawable.ic_arrow_down_full);
                }
            }

            // 17 = 16|1: the listeners and the adapter change only with the model object itself.
            // They are built only for a non-null model, so a null model leaves both listeners and
            // the adapter null.
            if ((17L & dirtyFlags) != 0L && item != null) {
                if (this.titleListener == null) {
                    this.titleListener = new CommentListBinding.TitleClickListener();
                }

                itemTitleListener = this.titleListener;
                // setTitleBean hands back the same reused listener, now aimed at this model.
                itemTitleListener = itemTitleListener.setTitleBean(item);
                if (this.arrowListener == null) {
                    this.arrowListener = new CommentListBinding.CommentClickListener();
                }

                itemTitleLeftEmptyItemCommentClickListener = this.arrowListener;
                itemTitleLeftEmptyItemCommentClickListener = itemTitleLeftEmptyItemCommentClickListener.setComment(item);
                itemCommentAdapter = item.getAdapter();
            }

            // 25 = 16|8|1: the empty state depends on the item list. A null list counts as not
            // empty, so the list stays visible and the tip hidden.
            if ((25L & dirtyFlags) != 0L) {
                ArrayList<EnterpriseItem> itemCommentItems = null;
                if (item != null) {
                    itemCommentItems = item.getItems();
                }

                if (itemCommentItems != null) {
                    itemEmptyVisible = itemCommentItems.isEmpty();
                }

                if ((25L & dirtyFlags) != 0L) {
                    if (itemEmptyVisible) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // 8 is View.GONE and 0 View.VISIBLE: an empty list hides the RecyclerView while
                // the empty tip is told to show.
                itemEmptyVisibleViewVISIBLEViewGONE_4 = itemEmptyVisible ? 8 : 0;
            }

            // 21 = 16|4|1: the right header follows the filter mode exactly as the left one
            // follows the sort mode, with the same up or down arrow choice.
            if ((21L & dirtyFlags) != 0L) {
                if (item != null) {
                    itemTitleRightSort = item.getFilterMode();
                }

                itemTitleRightEmpty = itemTitleRightSort == 0 ? 1 : 0;
                if ((21L & dirtyFlags) != 0L) {
                    if (itemTitleRightEmpty != 0) {
                        // Of these local bits only 131072, marking a non-zero filter mode, is read
                        // again below.
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 131072L;
                    }
                }

                Context rightTextContext = this.rightText.getContext();
                if (itemTitleRightEmpty != 0) {
                    itemTitleLeftEmptyDrawableAndItemTitleRightDrawable = AppCompatResources.getDrawable(rightTextContext, R.drawable.ic_arrow_up_full);
                } else {
                    itemTitleLeftEmptyDrawableAndItemTitleRightDrawable = AppCompatResources.getDrawable(rightTextContext, R.drawable.ic_arrow_down_full);
                }
            }
        }

        // a sort state of 0 or 1 shows the title in the highlight color
        int rightHighlight = 0;
        // Reached only through the bit for a non-zero mode. Together with the zero case further
        // down, filter mode 2 is left unhighlighted and gets a down arrow in text_tag_normal.
        if ((dirtyFlags & 131072L) != 0L && itemTitleRightSort == 1) {
            rightHighlight = 1;
        }

        int leftHighlight = 0;
        if ((dirtyFlags & 8192L) != 0L && itemTitleLeftSort == 1) {
            leftHighlight = 1;
        }

        int itemTitleRightDrawableColor = 0;
        int itemTitleLeftDrawableColor = 0;
        // Mode 0 is highlighted here. The chosen color is resolved through the left text's own
        // context, and the arrow tint and the text color both use it.
        if ((dirtyFlags & 19L) != 0L) {
            if (itemTitleLeftEmpty) {
                leftHighlight = 1;
            }

            if ((dirtyFlags & 19L) != 0L) {
                if (leftHighlight != 0) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if (leftHighlight != 0) {
                itemTitleLeftDrawableColor = getColorFromResource(this.leftText, R.color.color_yellow);
            } else {
                itemTitleLeftDrawableColor = getColorFromResource(this.leftText, R.color.text_tag_normal);
            }
        }

        // Same choice for the right header: filter mode 0 or 1 gives color_yellow, any other mode
        // text_tag_normal.
        if ((dirtyFlags & 21L) != 0L) {
            if (itemTitleRightEmpty != 0) {
                rightHighlight = 1;
            }

            if ((dirtyFlags & 21L) != 0L) {
                if (rightHighlight != 0) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            if (rightHighlight != 0) {
                itemTitleRightDrawableColor = getColorFromResource(this.rightText, R.color.color_yellow);
            } else {
                itemTitleRightDrawableColor = getColorFromResource(this.rightText, R.color.text_tag_normal);
            }
        }

        // The left text calls the model's onSortClick and the right text its onFilterClick, each
        // set through the debounced click helper; the list gets the model's adapter.
        if ((17L & dirtyFlags) != 0L) {
            this.commentTitle.setComment(item);
            ClickUtils.setDebouncedClickListener(this.leftText, itemTitleLeftEmptyItemCommentClickListener);
            ClickUtils.setDebouncedClickListener(this.rightText, itemTitleListener);
            ViewBindingAdapters.setAdapterWithLayout(this.commentList, itemCommentAdapter);
        }

        // The empty icon never changes, so it is set only on a full rebind.
        if ((16L & dirtyFlags) != 0L) {
            Context emptyTipContext = this.getRoot().getContext();
            this.emptyTip.setEmptyIcon(AppCompatResources.getDrawable(emptyTipContext, R.drawable.ic_no_data));
        }

        // The tip and the list get opposite states from the same flag, so exactly one of them is
        // shown.
        if ((25L & dirtyFlags) != 0L) {
            this.emptyTip.setShowEmpty(itemEmptyVisible);
            this.commentList.setVisibility(itemEmptyVisibleViewVISIBLEViewGONE_4);
        }

        // Arrow, arrow tint and text color are written together so the header shows one consistent
        // state.
        if ((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.leftText, itemTitleRightDrawableAndItemTitleLeftEmptyDrawable);
            this.leftText.setCompoundDrawableTintList(ViewBindings.toColorStateList(itemTitleLeftDrawableColor));
            this.leftText.setTextColor(itemTitleLeftDrawableColor);
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.rightText, itemTitleLeftEmptyDrawableAndItemTitleRightDrawable);
            this.rightText.setCompoundDrawableTintList(ViewBindings.toColorStateList(itemTitleRightDrawableColor));
            this.rightText.setTextColor(itemTitleRightDrawableColor);
        }

        // Included bindings run last, after they have received the new model, so they bind it in
        // the same pass.
        executeBindingsOn(this.commentTitle);
        executeBindingsOn(this.emptyTip);
    }

    static {
        // 6 bound views in total; root index 0 includes comment_title and layout_empty_tip as
        // binding indices 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"comment_title", "layout_empty_tip"}, new int[]{4, 5}, new int[]{R.layout.comment_title, R.layout.layout_empty_tip});
        sViewsWithIds = null;
    }

    /**
     * Attached to the left header. onClick calls comment without a null check; executeBindings
     * only attaches it after setComment was given a non-null model.
     */
    public static class CommentClickListener implements View.OnClickListener {
        public EnterpriseListModel comment;

        public CommentListBinding.CommentClickListener setComment(EnterpriseListModel value) {
            this.comment = value;
            // Returning null for a null value leaves the view with no listener rather than one
            // that points at nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.comment.onSortClick(arg0);
        }
    }

    /**
     * Attached to the right header; clicks go to the model's onFilterClick, with the same null
     * rule as the other listener.
     */
    public static class TitleClickListener implements View.OnClickListener {
        public EnterpriseListModel titleBean;

        public CommentListBinding.TitleClickListener setTitleBean(EnterpriseListModel value) {
            this.titleBean = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.titleBean.onFilterClick(arg0);
        }
    }
}
