/*
 * Binds a SearchPresenter to a search screen with a tab spinner, a keyword field, an action label,
 * a result list, a footer, an included empty-state layout and a view stub. setItem registers the
 * presenter in observable slot 0, and onChangeViewModel turns its notifications into dirty bits.
 * executeBindings snapshots those bits, derives visibilities, texts and colours, pushes them into
 * the views and then runs the child bindings. Spinner selection and field text flow back into the
 * presenter through two inverse listeners attached on a full refresh, which makes the tab index
 * and keyword two-way. Bit 0x20 means a full refresh.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;
import app.base.ViewBindingAdapters;

import java.util.ArrayList;

import app.account.SearchPresenter;
import app.widget.TabModel;

public class SearchResultBinding extends ItemBinding3 {

    /**
     * Slot 5, the FrameLayout, includes layout_empty_tip, whose binding lands in slot 8. R.id.vs
     * is found by id into slot 1, the ViewStub wrapped in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(5, new String[] {"layout_empty_tip"}, new int[] {8}, new int[] {R.layout.layout_empty_tip});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vs, 1);
    }

    public final LinearLayout root;

    public final Spinner spinner;

    public final EditText editText;

    public final TextView message;

    public final FrameLayout stubContainer;

    public final EmptyStateBinding2 emptyTipBinding;

    public final RecyclerView recyclerView;

    public final TextView footer;

    /**
     * Created on first use and rebound to each presenter. bind returns null for a null presenter,
     * which leaves the view without a listener.
     */
    public RetryClickListener retryListener;

    public ClearClickListener clearListener;

    public SearchKeyListener searchKeyListener;

    public SearchResultBinding(DataBindingComponent bindingComponent, View view) {
        // 9 slots: 0–7 hold views of this layout and 8 holds the included empty-tip binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }
    public SearchResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot is used, for the presenter. The ViewStub in slot 1 is wrapped in a
        // ViewStubProxy and handed to the base class.
        super(bindingComponent, view, 1
            , new ViewStubProxy((ViewStub) bindings[1]));
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.spinner = (Spinner) bindings[2];
        this.spinner.setTag(null);
        this.editText = (EditText) bindings[3];
        this.editText.setTag(null);
        this.message = (TextView) bindings[4];
        this.message.setTag(null);
        this.stubContainer = (FrameLayout) bindings[5];
        this.stubContainer.setTag(null);
        this.emptyTipBinding = (EmptyStateBinding2) bindings[8];
        setContainedBinding(this.emptyTipBinding);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.footer = (TextView) bindings[7];
        this.footer.setTag(null);
        // The stub proxy in observers is told its containing binding, so that once inflated its
        // binding can be driven from executeBindings.
        observers.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty-tip binding also counts, because executeBindings runs
        // that binding as well.
        if (emptyTipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20l;
        }
        // The included binding is invalidated too, so a full refresh reaches its views.
        emptyTipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int kind) {
        switch (index) {
            case 0 :
                return onChangeViewModel((SearchPresenter) object, kind);
        }
        return false;
    }

    /**
     * Kind 0 sets 0x1. Kinds 63, 40, 39 and 26 set 0x2, 0x4, 0x8 and 0x10, which are read by the
     * tab (0x23), keyword (0x25), items (0x29) and empty-state (0x31) masks. Other kinds return
     * false.
     */
    public final boolean onChangeViewModel(SearchPresenter object, int kind) {
        switch (kind) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                    dirtyFlags |= 0x8l;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    dirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchPresenter presenter = item;
        SearchKeyListener keyListener;
        RetryClickListener footerClickListener;
        ClearClickListener messageClickListener;
        int typeVisibility;
        String keyword;
        String messageText;
        int messageColor;
        TabModel tabs;
        boolean empty;
        String hint;
        int tabIndex;
        ArrayList items;
        int type;
        int listVisibility;
        String tipText;
        // 0x3f covers every bit set from outside this method; higher bits are only added locally
        // during this pass.
        if ((dirtyFlags & 0x3fl) != 0) {
            // Type, hint and the three listeners depend only on which presenter is bound or on a
            // full refresh (0x21), so a property notification never rebinds them.
            long typeFlags = dirtyFlags & 0x21l;
            if (typeFlags != 0) {
                if (presenter != null) {
                    type = presenter.getType();
                    if (searchKeyListener == null) {
                        searchKeyListener = new SearchKeyListener();
                    }
                    keyListener = searchKeyListener.bind(presenter);
                    if (retryListener == null) {
                        retryListener = new RetryClickListener();
                    }
                    footerClickListener = retryListener.bind(presenter);
                    if (clearListener == null) {
                        clearListener = new ClearClickListener();
                    }
                    messageClickListener = clearListener.bind(presenter);
                    hint = presenter.getHint();
                } else {
                    type = 0;
                    keyListener = null;
                    footerClickListener = null;
                    messageClickListener = null;
                    hint = null;
                }
                // Only type 1 shows the spinner. For example, type 2, or a null presenter (type
                // 0), gives GONE.
                boolean isType1 = type == 1;
                if (typeFlags != 0) {
                    dirtyFlags |= isType1 ? 0x80l : 0x40l;
                }
                typeVisibility = isType1 ? View.VISIBLE : View.GONE;
            } else {
                typeVisibility = 0;
                type = 0;
                keyListener = null;
                footerClickListener = null;
                messageClickListener = null;
                hint = null;
            }
            long keywordFlags = dirtyFlags & 0x25l;
            if (keywordFlags != 0) {
                if (presenter != null) {
                    keyword = presenter.getKeyword();
                } else {
                    keyword = null;
                }
                // A null keyword counts as non-empty here, so it gets the non-empty label and the
                // yellow colour. String concatenation also writes it into the tip as the text
                // null.
                boolean keywordEmpty = keyword != null ? keyword.isEmpty() : false;
                if (keywordFlags != 0) {
                    if (keywordEmpty) {
                        dirtyFlags |= 0x800l;
                        dirtyFlags |= 0x20000l;
                    } else {
                        dirtyFlags |= 0x400l;
                        dirtyFlags |= 0x10000l;
                    }
                }
                // The tip places the keyword between a fixed prefix and a fixed suffix; for
                // example, keyword abc yields prefix, abc, suffix as the empty-state text.
                String tipPrefix = "暂未匹配到“" + keyword;
                messageText = keywordEmpty ? "取消" : "确定";
                // getColorFromResource resolves the colour against the message view. An empty
                // keyword picks text_tag_normal; anything else picks color_yellow.
                messageColor = getColorFromResource(message, keywordEmpty ? R.color.text_tag_normal : R.color.color_yellow);
                tipText = tipPrefix + "”相关数据";
            } else {
                messageColor = 0;
                tipText = null;
                keyword = null;
                messageText = null;
            }
            // The spinner takes the tab model and index together, so either a tab notification
            // (0x2) or an identity or full change (0x21) refreshes both.
            if ((dirtyFlags & 0x23l) != 0 && presenter != null) {
                tabs = presenter.getTabs();
                tabIndex = presenter.getTabIndex();
            } else {
                tabIndex = 0;
                tabs = null;
            }
            long emptyFlags = dirtyFlags & 0x31l;
            // empty drives three views: the empty tip is shown, the list is hidden, and bit 0x2000
            // marks that the footer may appear.
            if (emptyFlags != 0) {
                if (presenter != null) {
                    empty = presenter.isEmpty();
                } else {
                    empty = false;
                }
                if (emptyFlags != 0) {
                    if (empty) {
                        dirtyFlags |= 0x2000l;
                        dirtyFlags |= 0x8000l;
                    } else {
                        dirtyFlags |= 0x1000l;
                        dirtyFlags |= 0x4000l;
                    }
                }
                listVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                listVisibility = 0;
                empty = false;
            }
            if ((dirtyFlags & 0x29l) != 0 && presenter != null) {
                items = presenter.getItems();
            } else {
                items = null;
            }
        } else {
            messageColor = 0;
            typeVisibility = 0;
            tabIndex = 0;
            listVisibility = 0;
            type = 0;
            empty = false;
            tipText = null;
            keyword = null;
            keyListener = null;
            hint = null;
            tabs = null;
            messageText = null;
            footerClickListener = null;
            messageClickListener = null;
            items = null;
        }
        // the footer shows only for an empty result of type 4
        boolean showFooter;
        // 0x2000 is set above only when emptyFlags matched and empty is true. The presenter's type
        // is read again here, because the local type stays 0 when 0x21 did not match. For example,
        // an empty result with type 4 shows the footer, while type 1 hides it.
        if ((dirtyFlags & 0x2000l) != 0 && (presenter != null ? presenter.getType() : type) == 4) {
            showFooter = true;
        } else {
            showFooter = false;
        }
        long footerFlags = dirtyFlags & 0x31l;
        int footerVisibility;
        // The footer is recomputed under the same mask as empty, and a non-empty result always
        // hides it.
        if (footerFlags != 0) {
            if (!empty) {
                showFooter = false;
            }
            if (footerFlags != 0) {
                dirtyFlags |= showFooter ? 0x200l : 0x100l;
            }
            footerVisibility = showFooter ? View.VISIBLE : View.GONE;
        } else {
            footerVisibility = 0;
        }
        if ((dirtyFlags & 0x21l) != 0) {
            this.spinner.setVisibility(typeVisibility);
            this.editText.setHint(hint);
            this.editText.setOnKeyListener(keyListener);
            ClickUtils.setDebouncedClickListener(this.message, messageClickListener);
            ClickUtils.setDebouncedClickListener(this.footer, footerClickListener);
            // The stub's binding receives the presenter as variable id 79 only once the stub is
            // inflated; before that, no binding exists to set.
            if (this.observers.isInflated()) {
                this.observers.getBinding().setVariable(79, presenter);
            }
        }
        // The tab index and tab model are applied together whenever either of them changes.
        if ((dirtyFlags & 0x23l) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, tabIndex, tabs);
        }
        // The inverse listeners and the empty icon are set only on a full refresh. They do not
        // need rebinding per presenter, because each inverse listener reads this.item when it
        // fires.
        if ((dirtyFlags & 0x20l) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textListener);
            this.emptyTipBinding.setEmptyIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
        }
        // Writing back the keyword that textListener just stored does not loop, because
        // TextViewBindingAdapter.setText skips text equal to the view's current content.
        if ((dirtyFlags & 0x25l) != 0) {
            TextViewBindingAdapter.setText(this.editText, keyword);
            TextViewBindingAdapter.setText(this.message, messageText);
            this.message.setTextColor(messageColor);
            this.emptyTipBinding.setEmptyText(tipText);
        }
        if ((dirtyFlags & 0x31l) != 0) {
            this.emptyTipBinding.setShowEmpty(empty);
            this.recyclerView.setVisibility(listVisibility);
            this.footer.setVisibility(footerVisibility);
        }
        // ViewBindingAdapters.setItems gets the presenter's list, or null when there is no
        // presenter.
        if ((dirtyFlags & 0x29l) != 0) {
            ViewBindingAdapters.setItems(this.recyclerView, items);
        }
        // The child bindings run after this binding has pushed its values into them, so they
        // render this pass's values.
        ViewDataBinding.executeBindingsOn(emptyTipBinding);
        if (observers.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(observers.getBinding());
        }
    }

    /**
     * Fires when the spinner selection changes and stores the new position as the presenter's tab
     * index; nothing is stored while no presenter is set.
     */
    public InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int inverseChange = spinner.getSelectedItemPosition();
            SearchPresenter item = SearchResultBinding.this.item;

            if ((item != null) ? true : false) {
                item.setTabIndex(inverseChange);
            }
        }
    };

    /**
     * Copies the editText content into the presenter's keyword on each text change; with no
     * presenter set, the edit is not stored.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inverseChange = TextViewBindingAdapter.getTextString(editText);
            SearchPresenter item = SearchResultBinding.this.item;

            if ((item != null) ? true : false) {
                item.setKeyword(inverseChange);
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x20. Apart from this
     * initializer, every access happens inside synchronized(this).
     */
    public long dirtyFlags = -1l;

    @Override
    public void setItem(SearchPresenter Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 47, cast to SearchPresenter; any other id returns false.
        switch(variableId) {
            case 47 :
                setItem((SearchPresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * onKey forwards to presenter.onKey and returns its result. Because bind returns null for a
     * null presenter, the field's key listener is cleared in that case.
     */
    public static class SearchKeyListener implements View.OnKeyListener {
        public SearchPresenter presenter;
        public SearchKeyListener bind(SearchPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
            return presenter.onKey(arg0, arg1, arg2);
        }
    }
    /**
     * Attached to the footer; a click calls presenter.addEnterprise with the clicked view.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public SearchPresenter presenter;
        public RetryClickListener bind(SearchPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            presenter.addEnterprise(arg0);
        }
    }
    /**
     * Attached to the message label; a click calls presenter.search with the clicked view.
     */
    public static class ClearClickListener implements View.OnClickListener {
        public SearchPresenter presenter;
        public ClearClickListener bind(SearchPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            presenter.search(arg0);
        }
    }
}
