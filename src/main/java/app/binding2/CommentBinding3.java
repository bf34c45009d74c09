/*
 * Binds a ProjectListModel to a layout with a filter label (replyView), a sort label (likeView), a
 * RecyclerView of ProjectItem rows, and two included layouts for a title and an empty-state tip.
 * setItem and onFieldChange mark separate dirty bits for a new item and for field ids 73, 72 and
 * 39, while invalidateAll marks 0x10 and invalidates both included bindings. executeBindings masks
 * those bits so a filter change touches only the filter label, a sort change only the sort label,
 * and a list change only the list and the tip. It ends by running the included layouts' own
 * bindings.
 */
package app.binding2;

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

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

import java.util.ArrayList;

import app.api.ViewBindings;
import app.base.ViewBindingAdapters;
import app.browse.ProjectListModel;
import app.feed.ItemListAdapter;
import app.ui.item.ProjectItem;

public class CommentBinding3 extends BaseItemBinding2 {

    /**
     * Six binding slots; slot 0, the root, contains the two included layouts, which are bound at
     * slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray VIEW_IDS;

    /**
     * Both listeners are created on the first bind with a non-null item and re-pointed at the
     * current item on each later pass.
     */
    public LikeClickListener likeListener;

    public ReplyClickListener replyListener;

    /**
     * Bit 0x1: item replaced or wholly changed; 0x2: field 73; 0x4: field 72; 0x8: field 39; 0x10:
     * full invalidation. Higher bits are only set on a local copy inside executeBindings. Starts
     * with all bits set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final CommentBaseBinding commentTitle;

    public final LinearLayout root;

    public final EmptyStateBinding2 emptyTip;

    public final TextView replyView;

    public final TextView likeView;

    public final RecyclerView recyclerView;

    static {
        INCLUDES.setIncludes(0, new String[]{"comment_title", "layout_empty_tip"}, new int[]{4, 5},
                new int[]{R.layout.comment_title, R.layout.layout_empty_tip});
        VIEW_IDS = null;
    }

    public CommentBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    public CommentBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);

        commentTitle = (CommentBaseBinding) bindings[4];
        setContainedBinding(commentTitle);

        root = (LinearLayout) bindings[0];
        root.setTag(null);

        emptyTip = (EmptyStateBinding2) bindings[5];
        setContainedBinding(emptyTip);

        replyView = (TextView) bindings[1];
        replyView.setTag(null);

        likeView = (TextView) bindings[2];
        likeView.setTag(null);

        recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, since executeBindings runs them at
        // its end.
        if (commentTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long) 0x10;
        }
        // Both included layouts are invalidated too, so a full rebind redraws them as well.
        commentTitle.invalidateAll();
        emptyTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComment((ProjectListModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeComment(ProjectListModel comment, int fieldId) {
        // Field id 0 is the whole-object notification; ids 73, 72 and 39 each get their own bit so
        // only the views that depend on that field are refreshed. Any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        }
        if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= (long) 0x2;
            }
            return true;
        }
        if (fieldId == 72) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4;
            }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= (long) 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ProjectListModel comment) {
        // Moves the observer from the old item to the new one under local field 0;
        // notifyPropertyChanged(47) informs this binding's observers, and setVariable routes id 47
        // back here.
        updateRegistration(0, comment);
        this.item = comment;
        synchronized (this) {
            dirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (47 == variableId) {
            setItem((ProjectListModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        int likeColor = 0;
        Drawable replyDrawable = null;
        int replyColor = 0;
        ArrayList<ProjectItem> commentList = null;
        int filterMode = 0;
        boolean filterAll = false;
        int sortMode = 0;
        boolean sortAll = false;
        LikeClickListener commentLike = null;
        ReplyClickListener commentReply = null;
        Drawable likeDrawable = null;
        ItemListAdapter itemlistCommentAdapter = null;

        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Snapshot and clear under the lock so changes arriving mid-pass get a pass of their
            // own.
            dirtyFlags = 0;
        }
        ProjectListModel commentInfo = this.item;
        boolean commentList_isempty = false;
        int commentListVisibility = 0;
        boolean likeActive = false;
        boolean replyActive = false;

        // Mask guide: 0x13 is new item, field 73 or full invalidation (filter label); 0x15 the
        // same with field 72 (sort label); 0x19 with field 39 (list and empty tip); 0x11 only new
        // item or full invalidation (listeners, adapter, title).
        if ((dirtyFlagsLocal & 0x1fL) != 0) {

            if ((dirtyFlagsLocal & 0x13L) != 0) {

                // A null item reads as filter mode 0, which counts as filterAll and picks the up
                // arrow; any non-zero mode picks the down arrow.
                filterMode = (commentInfo != null) ? commentInfo.getFilterMode() : 0;
                filterAll = filterMode == 0;

                if ((dirtyFlagsLocal & 0x13L) != 0) {
                    if (filterAll) {
                        dirtyFlagsLocal |= 0x40L;
                        dirtyFlagsLocal |= 0x4000L;
                    } else {
                        dirtyFlagsLocal |= 0x20L;
                        dirtyFlagsLocal |= 0x2000L;
                    }
                }
                replyDrawable = filterAll ?
                        AppCompatResources.getDrawable(replyView.getContext(), R.drawable.ic_arrow_up_full) :
                        AppCompatResources.getDrawable(replyView.getContext(), R.drawable.ic_arrow_down_full);
            }

            // Listeners and adapter are taken only for a non-null item; otherwise null is passed
            // to the click and adapter helpers below.
            if (((dirtyFlagsLocal & 0x11L) != 0) && (commentInfo != null)) {

                if (this.likeListener == null) {
                    this.likeListener = new LikeClickListener();
                }
                commentLike = this.likeListener.attach(commentInfo);

                if (this.replyListener == null) {
                    this.replyListener = new ReplyClickListener();
                }
                commentReply = this.replyListener.attach(commentInfo);

                itemlistCommentAdapter = commentInfo.getAdapter();
            }

            if ((dirtyFlagsLocal & 0x19L) != 0) {

                if (commentInfo != null) {
                    commentList = commentInfo.getItems();
                }

                // A null list counts as not empty, so the RecyclerView stays VISIBLE and the tip
                // is told to hide; only an empty list hides the list and shows the tip.
                commentList_isempty = commentList != null ? commentList.isEmpty() : false;

                if ((dirtyFlagsLocal & 0x19L) != 0) {
                    if (commentList_isempty) {
                        dirtyFlagsLocal |= 0x1000L;
                    } else {
                        dirtyFlagsLocal |= 0x800L;
                    }
                }

                commentListVisibility = commentList_isempty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlagsLocal & 0x15L) != 0) {

                // Same rule as the filter: a null item or mode 0 means sortAll and the up arrow,
                // anything else the down arrow.
                sortMode = (commentInfo != null) ? commentInfo.getSortMode() : 0;
                sortAll = sortMode == 0;

                if ((dirtyFlagsLocal & 0x15L) != 0) {
                    if (sortAll) {
                        dirtyFlagsLocal |= 0x400L;
                        dirtyFlagsLocal |= 0x40000L;
                    } else {
                        dirtyFlagsLocal |= 0x200L;
                        dirtyFlagsLocal |= 0x20000L;
                    }
                }
                likeDrawable = sortAll ?
                        AppCompatResources.getDrawable(likeView.getContext(), R.drawable.ic_arrow_up_full) :
                        AppCompatResources.getDrawable(likeView.getContext(), R.drawable.ic_arrow_down_full);
            }

        }

        // Bit 0x20000 is set above only when sortAll was false, so this makes sort mode 1 active;
        // mode 0 is made active further down, and 0x2000 does the same for the filter.
        if (((dirtyFlagsLocal & 0x20000L) != 0) && sortMode == 1) {
            likeActive = true;
        }

        if (((dirtyFlagsLocal & 0x2000L) != 0) && filterMode == 1) {
            replyActive = true;
        }

        if ((dirtyFlagsLocal & 0x13L) != 0) {

            if (filterAll) {
                replyActive = true;
            }

            if ((dirtyFlagsLocal & 0x13L) != 0) {
                if (replyActive) {
                    dirtyFlagsLocal |= 0x100L;
                } else {
                    dirtyFlagsLocal |= 0x80L;
                }
            }

            // Example: filter mode 0 or 1 colours the filter label color_yellow, while mode 2
            // leaves replyActive false and gives text_tag_normal; the same colour also tints its
            // end drawable.
            replyColor = replyActive ? ViewDataBinding.getColorFromResource(replyView, R.color.color_yellow) : ViewDataBinding.getColorFromResource(replyView, R.color.text_tag_normal);
        }

        if ((dirtyFlagsLocal & 0x15L) != 0) {

            if (sortAll) {
                likeActive = true;
            }

            if ((dirtyFlagsLocal & 0x15L) != 0) {
                if (likeActive) {
                    dirtyFlagsLocal |= 0x10000L;
                } else {
                    dirtyFlagsLocal |= 0x8000L;
                }
            }

            // The sort label follows the same rule: mode 0 or 1 yellow, any other mode
            // text_tag_normal.
            likeColor = likeActive ? ViewDataBinding.getColorFromResource(likeView, R.color.color_yellow) : ViewDataBinding.getColorFromResource(likeView, R.color.text_tag_normal);
        }

        if ((dirtyFlagsLocal & 0x11L) != 0) {

            // The title layout gets the item only on a new item or full invalidation; its own
            // bindings run at the end of this method.
            this.commentTitle.setComment(commentInfo);

            // Clicks on replyView reach the model's onFilterClick and clicks on likeView its
            // onSortClick, through the listener classes below.
            ClickUtils.setDebouncedClickListener(this.replyView, commentLike);

            ClickUtils.setDebouncedClickListener(this.likeView, commentReply);

            ViewBindingAdapters.setAdapterWithLayout(recyclerView, itemlistCommentAdapter);
        }
        // The empty-state icon never changes, so it is set only on a full invalidation.
        if ((dirtyFlagsLocal & 0x10L) != 0) {

            emptyTip.setEmptyIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_no_data));
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {

            this.emptyTip.setShowEmpty(commentList_isempty);

            this.recyclerView.setVisibility(commentListVisibility);
        }
        if ((dirtyFlagsLocal & 0x13L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.replyView, replyDrawable);

            this.replyView.setCompoundDrawableTintList(ViewBindings.toColorStateList(replyColor));

            this.replyView.setTextColor(replyColor);
        }

        if ((dirtyFlagsLocal & 0x15L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.likeView, likeDrawable);

            this.likeView.setCompoundDrawableTintList(ViewBindings.toColorStateList(likeColor));

            this.likeView.setTextColor(likeColor);
        }

        // Run last, so the included layouts bind with the values set above in this same pass.
        ViewDataBinding.executeBindingsOn(commentTitle);
        ViewDataBinding.executeBindingsOn(emptyTip);
    }

    /**
     * Forwards a click to the attached model's onFilterClick; attach returns null for a null
     * model.
     */
    public static class LikeClickListener implements View.OnClickListener{
        public ProjectListModel comment;

        public LikeClickListener attach(ProjectListModel comment) {
            this.comment = comment;
            return (comment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.comment.onFilterClick(arg0);
        }
    }
    /**
     * Forwards a click to the attached model's onSortClick, with the same null rule in attach.
     */
    public static class ReplyClickListener implements View.OnClickListener {
        public ProjectListModel comment;

        public ReplyClickListener attach(ProjectListModel comment) {
            this.comment = comment;
            return (comment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.comment.onSortClick(arg0);
        }
    }
}
