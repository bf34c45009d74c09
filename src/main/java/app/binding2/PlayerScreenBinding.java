/*
 * Binds a PageViewModel and a list of ClassItem objects to a MotionLayout screen that holds a
 * player view and a RecyclerView. One TextView gets a debounced click that calls the view model's
 * onBackClick, another shows its title text, and the RecyclerView receives the list. Four dirty
 * bits record which inputs changed: 0x1 for the view model, 0x2 for the list, 0x4 for the view
 * model's field 80 and 0x8 for a full invalidation. executeBindings then touches only the views
 * whose masks match.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PageViewModel;
import app.base.ViewBindingAdapters;
import app.ui.item.ClassItem;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

import java.util.ArrayList;

public class PlayerScreenBinding extends VodListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding tags are located by id into these slots of the 7-slot array built
        // by mapBindings; slots 0 to 3 are found through binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.player, 5);
        sViewsWithIds.put(R.id.tv, 6);
    }
    // views
    public final MotionLayout rootLayout;
    public final TextView titleView;
    public final TextView timeView;
    // listeners
    public PlayerClickListener clickListener;
    // runtime
    public long mDirtyFlags = -1L;

    public PlayerScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    public PlayerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 to 6 go to the base class, and the RecyclerView from slot 3 is then reached here
        // as recyclerView.
        super(bindingComponent, view, 1
            , (AliyunVodPlayerView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.rootLayout = (MotionLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((PageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole view model dirty (0x1), which also rebuilds the click listener;
     * field 80 sets only 0x4, which refreshes just the title text; other fields return false.
     */
    public final boolean onItemChanged(PageViewModel object, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else if (39 == variableId) {
            setItems((ArrayList<ClassItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PageViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        // The view model is stored in the inherited adapter field, which executeBindings reads
        // back as viewModel.
        this.adapter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setItems(ArrayList<ClassItem> items) {
        // The list is not registered for observation, so only another setItems call, not a change
        // made to the list in place, sets 0x2 and rebinds it.
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public static class PlayerClickListener implements View.OnClickListener{
        public PageViewModel data;
        public PlayerClickListener withValue(PageViewModel value) {
            this.data = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // executeBindings installs this listener only when withValue received a non-null view
            // model, so data is set whenever it can be clicked.
            data.onBackClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ArrayList<ClassItem> items = this.items;
            PageViewModel viewModel = this.adapter;
            String viewModelTitle = null;
            PlayerClickListener viewModelJavaLangObjectVoid = null;

        // Mask 0xd covers 0x1, 0x4 and 0x8, the cases in which the title text may differ; the
        // nested 0x9 check limits the listener rebuild to a new view model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onBackClick(android.view.View)
                        viewModelJavaLangObjectVoid = (((clickListener == null) ? (clickListener = new PlayerClickListener()) : clickListener)).withValue(viewModel);
                    }
                }

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitleText();
                }
        }
        // Example: a field-80 change leaves the flags at 0x4, so this 0x9 check fails and
        // titleView keeps its click listener, while the 0xd check below passes and timeView gets
        // the new title.
        if ((dirtyFlags & 0x9L) != 0) {

            ClickUtils.setDebouncedClickListener(this.titleView, viewModelJavaLangObjectVoid);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelTitle);
        }
        // Mask 0xa fires only for a new list (0x2) or a full invalidation (0x8); view model
        // changes never reset the adapter items.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapters.setItems(this.recyclerView, items);
        }
    }
}
