/*
 * Binds a CategoryPresenter to a tab bar made of a RadioGroup of three radio buttons, a clickable
 * content area and two RecyclerViews that share the presenter's adapter. The binding is two-way:
 * the presenter's selected tab drives the checked button, and a check change in the group is
 * written back through selectTab. A separate listener on the inherited radioButton field flags its
 * checked state, and executeBindings then shows one list and hides the other. The inverse
 * listeners are attached only during a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewBindingAdapters;
import app.category.CategoryPresenter;
import app.feed.ItemListAdapter;
import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

public class TabBarBinding extends OptionListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Radio buttons without binding tags are found by id into slots 5 to 7 of the 8-slot
        // array; slots 0 to 4 come from binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.rb_product, 5);
        sViewsWithIds.put(R.id.rb_project, 6);
        sViewsWithIds.put(R.id.rb_trade, 7);
    }
    // listeners
    public TabClickListener clickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the checked radio button id back to options
            int optionsSelectedTab = getTabGroup(TabBarBinding.this).getCheckedRadioButtonId();
            boolean optionsJavaLangObjectNull = false;
            CategoryPresenter options = TabBarBinding.this.options;



            optionsJavaLangObjectNull = (options) != (null);
            // With no presenter set, the checked id is dropped because there is nothing to write
            // it to.
            if (optionsJavaLangObjectNull) {



                options.selectTab(optionsSelectedTab);
            }
        }
    };
    public InverseBindingListener dataChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // radioButton.checked changed: mark it dirty and rebind
            synchronized (TabBarBinding.this) {
                // Bit 0x4 stands for the radio button's checked state. The lock is held here
                // because addDirtyFlags does not synchronize itself; without it, a concurrent
                // executeBindings could clear the flags between the read and the write and lose
                // the bit.
                addDirtyFlags(TabBarBinding.this, 0x4L);
            }
            rebind(TabBarBinding.this);
        }
    };
    // runtime
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final RadioGroup tabGroup;
    public final RecyclerView listView2;

    public TabBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    public TabBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 5 to 7 and the RecyclerView in slot 3 go to the base class; slot 3 is cleared
        // below as listView, while slot 4 is kept here as listView2.
        super(bindingComponent, view, 1
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tabGroup = (RadioGroup) bindings[2];
        this.tabGroup.setTag(null);
        this.listView2 = (RecyclerView) bindings[4];
        this.listView2.setTag(null);
        this.listView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Static accessor that the anonymous inverse listener uses to reach this binding's RadioGroup.
     */
    public static RadioGroup getTabGroup(TabBarBinding bindingParam) {
        return bindingParam.tabGroup;
    }

    public static long addDirtyFlags(TabBarBinding bindingParam, long flags) {
        // Callers must hold the binding's lock. Example: flags 0x1 with 0x4 added become 0x5, and
        // that new value is returned.
        return bindingParam.mDirtyFlags = flags | bindingParam.mDirtyFlags;
    }

    public static void rebind(TabBarBinding bindingParam) {
        bindingParam.requestRebind();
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
            // 0x8 is the full-invalidation bit, and it is the only case in which executeBindings
            // attaches the two inverse listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onTabChanged((CategoryPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onTabChanged(CategoryPresenter object, int fieldId) {
        // Field 0 marks the whole presenter dirty (0x1), which rebuilds the adapter and click
        // listener; field 15 sets 0x2, which only re-applies the selected tab; other fields return
        // false.
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            setOptions((CategoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptions(CategoryPresenter options) {
        // Registering in slot 0 routes the presenter's change events into onTabChanged.
        updateRegistration(0, options);
        this.options = options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public static class TabClickListener implements View.OnClickListener{
        public CategoryPresenter data;
        public TabClickListener withValue(CategoryPresenter value) {
            this.data = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // withValue returns this listener only for a non-null presenter, so data is set
            // whenever the content area can be clicked.
            data.onSearchClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // radioButton.checked
            boolean radioButtonChecked = false;
            CategoryPresenter options = this.options;
            int optionsSelectedTab = 0;
            int listView2Visibility = 0;
            TabClickListener optionsJavaLangObjectVoid = null;
            ItemListAdapter optionsAdapter = null;
            int listViewVisibility = 0;

        // Mask 0xb groups 0x1, 0x2 and 0x8, the cases in which the selected tab may differ; inside
        // it, 0x9 reads the adapter and listener only for a new presenter or a full invalidation.
        // A null presenter leaves tab 0, a null adapter and a null listener.
        if ((dirtyFlags & 0xbL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {
                    if (options != null) {
                        // read options.adapter
                        optionsAdapter = options.getAdapter();
                        // read options::onSearchClick(android.view.View)
                        optionsJavaLangObjectVoid = (((clickListener == null) ? (clickListener = new TabClickListener()) : clickListener)).withValue(options);
                    }
                }

                if (options != null) {
                    // read options.selectedTab
                    optionsSelectedTab = options.getSelectedTab();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read radioButton.checked
                radioButtonChecked = radioButton.isChecked();
                if ((dirtyFlags & 0xcL) != 0) {
                    if (radioButtonChecked) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

            // A checked button shows listView2 (View.VISIBLE, 0) and hides listView (View.GONE,
            // 8); an unchecked one swaps them, so exactly one list is visible in either case.
            listView2Visibility = ((radioButtonChecked) ? (0) : (8));
            listViewVisibility = ((radioButtonChecked) ? (8) : (0));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ClickUtils.setDebouncedClickListener(this.contentLayout, optionsJavaLangObjectVoid);
            ViewBindingAdapters.setAdapterWithLayout(this.listView2, optionsAdapter);
            // Both lists get the same adapter object, so visibility alone decides which one the
            // user sees.
            ViewBindingAdapters.setAdapterWithLayout(this.listView, optionsAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a field-15 change leaves the flags at 0x2, so only this call runs, and the
            // adapter, click listener and visibility stay as they were.
            RadioGroupBindingAdapter.setCheckedButton(this.tabGroup, optionsSelectedTab);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listeners are attached, with null for the plain change listeners,
            // and only on a full invalidation, so ordinary rebinds do not re-add them.
            RadioGroupBindingAdapter.setListeners(this.tabGroup, null, checkedChangeListener);
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, dataChangeListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.listView2.setVisibility(listView2Visibility);
                this.listView.setVisibility(listViewVisibility);
        }
    }
}
