/*
 * Binds a filter dialog both ways to an observable MessageListPresenter: a check box, a radio
 * group of six buttons, five text rows, a RecyclerView and an included empty-state binding.
 * onItemChange maps each presenter property id to one dirty bit. The user's check changes flow
 * back through inverse listeners, either into the presenter or as per-button dirty bits.
 * executeBindings takes and clears the bits, computes only the values whose masks match, then
 * applies them to the views. Bit 65536 marks a full invalidation and lies in every mask; bit 1
 * marks a new or wholly changed presenter and lies in every presenter-driven mask.
 */
package app.binding2;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewBindingAdapters;
import adapters.BindingCheckedAdapter;
import adapters.RadioBinder;
import adapters.TextBindingAdapter;
import app.category.MessageListPresenter;
import app.feed.ItemListAdapter;
import app.ui.item.MsgItem;
import com.selrevan.ycjy.R;
import compat.DrawableLoader;

import java.util.ArrayList;

public class FilterDialogBinding extends RadioGroupBinding {
    public final LinearLayout root;
    public final EmptyStateBinding2 emptyTip;
    public final CheckBox checkBox;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView statusView;
    public final TextView tipView;
    public final RecyclerView recyclerView;
    public final RadioGroup radioGroup;
    public final TextView footerView;
    /**
     * checkBoxListener and radioGroupListener write the view state back into the presenter; the
     * six others only set a dirty bit, so the matching radio button is restyled.
     */
    public InverseBindingListener checkBoxListener;
    public InverseBindingListener radioGroupListener;
    public InverseBindingListener firstTextListener;
    public InverseBindingListener secondTextListener;
    public InverseBindingListener thirdTextListener;
    public InverseBindingListener fourthTextListener;
    public InverseBindingListener fifthTextListener;
    public InverseBindingListener sixthTextListener;
    /**
     * Bits 1 to 512 track presenter fields, 1024 to 32768 track the six radio buttons' checked
     * states, and 65536 is a full invalidation.
     */
    public long dirtyFlags;
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0, the root, includes layout_empty_tip, and its binding lands at index 16 of the
        // 17-entry bindings array.
        includes = new IncludedLayouts(17);
        includes.setIncludes(0, new String[]{"layout_empty_tip"}, new int[]{16}, new int[]{R.layout.layout_empty_tip});
        viewsWithIds = null;
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons at binding indices 3 to 8 are passed to the superclass; one observable
        // local field, id 0, holds the presenter.
        super(bindingComponent, root, 1, (RadioButton) bindings[3], (RadioButton) bindings[7], (RadioButton) bindings[4], (RadioButton) bindings[6], (RadioButton) bindings[5], (RadioButton) bindings[8]);
        this.checkBoxListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = FilterDialogBinding.this.checkBox.isChecked();
                MessageListPresenter messageListPresenter = FilterDialogBinding.this.data;
                // With no presenter bound, the user's change is dropped and not stored anywhere.
                if ((messageListPresenter != null ? 1 : 0) != 0) {
                    messageListPresenter.setChecked(checked);
                }
            }
        };
        this.radioGroupListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the id of the button RadioGroup reports as checked into the presenter.
                int id = FilterDialogBinding.this.radioGroup.getCheckedRadioButtonId();
                MessageListPresenter messageListPresenter = FilterDialogBinding.this.data;
                if ((messageListPresenter != null ? 1 : 0) != 0) {
                    messageListPresenter.setSelectedId(id);
                }
            }
        };
        // Each radio listener sets its own bit under the binding's lock and requests a rebind,
        // which restyles only that button: first 8192, second 32768, third 16384, fourth 2048,
        // fifth 1024, sixth 4096.
        this.firstTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (FilterDialogBinding.this) {
                    FilterDialogBinding.this.dirtyFlags |= 8192;
                }
                FilterDialogBinding.this.requestRebind();
            }
        };
        this.secondTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (FilterDialogBinding.this) {
                    FilterDialogBinding.this.dirtyFlags |= 32768;
                }
                FilterDialogBinding.this.requestRebind();
            }
        };
        this.thirdTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (FilterDialogBinding.this) {
                    FilterDialogBinding.this.dirtyFlags |= 16384;
                }
                FilterDialogBinding.this.requestRebind();
            }
        };
        this.fourthTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (FilterDialogBinding.this) {
                    FilterDialogBinding.this.dirtyFlags |= 2048;
                }
                FilterDialogBinding.this.requestRebind();
            }
        };
        this.fifthTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (FilterDialogBinding.this) {
                    FilterDialogBinding.this.dirtyFlags |= 1024;
                }
                FilterDialogBinding.this.requestRebind();
            }
        };
        this.sixthTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (FilterDialogBinding.this) {
                    FilterDialogBinding.this.dirtyFlags |= 4096;
                }
                FilterDialogBinding.this.requestRebind();
            }
        };
        // Set to all ones first, then narrowed to bit 65536 by invalidateAll at the end of the
        // constructor.
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.emptyTip = (EmptyStateBinding2) bindings[16];
        setContainedBinding(this.emptyTip);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.hintView = (TextView) bindings[12];
        this.hintView.setTag(null);
        this.statusView = (TextView) bindings[13];
        this.statusView.setTag(null);
        this.tipView = (TextView) bindings[14];
        this.tipView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.recyclerView.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.radioGroup.setTag(null);
        this.footerView = (TextView) bindings[9];
        this.footerView.setTag(null);
        // The radio buttons belong to the superclass, but their tags are cleared here like those
        // of the other bound views.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.fourthRadio.setTag(null);
        this.fifthRadio.setTag(null);
        this.sixthRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 65536 is set, and it lies in every mask in executeBindings, so the next
            // pass computes and applies every value and installs all listeners.
            this.dirtyFlags = 65536;
        }
        this.emptyTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included empty-state binding counts as well, so pending work there keeps this
        // binding pending.
        if (this.emptyTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((MessageListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a presenter property id to one dirty bit: 0 to 1, 70 to 2 for the check box, 16 to 4
     * for the selected radio, 5 to 8 for the footer, 44 to 16 for the title, 58 to 32 for the
     * subtitle, 54 to 64 for the hint, 20 to 128 for the status, 74 to 256 for the tip and 39 to
     * 512 for the item list. Any other id returns false and schedules no rebind.
     */
    public final boolean onItemChange(MessageListPresenter data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 39) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long j3;
        // The snapshot is taken and the field cleared under the lock, so bits set by listeners or
        // the presenter during this pass survive for the next one.
        synchronized (this) {
            j3 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageListPresenter data = this.data;
        int listVisibility = 0;
        int subtitleVisibility;
        boolean itemsEmpty;
        String statusText;
        int statusVisibility;
        String subtitleText;
        int tipVisibility;
        String tipText;
        ItemListAdapter adapter;
        int hintVisibility;
        String hintText;
        boolean dataChecked;
        int footerVisibility;
        String footerText;
        int titleVisibility;
        String titleText;
        int dataSelectedId;
        // 66559 is 65536 plus bits 1 through 512. This block runs only on a full invalidation or a
        // presenter change; otherwise every value falls to the defaults in the else branch.
        if ((j3 & 66559L) != 0) {
            if ((j3 & 65569L) != 0) {
                if (data != null) {
                    subtitleText = data.getSubtitleText();
                } else {
                    subtitleText = null;
                }
                // A null text counts as not empty, so the view stays visible (0) and shows null;
                // only an empty string hides it. Example: a subtitle of "" gives subtitleEmpty
                // true and visibility 4, View.INVISIBLE, which keeps its space in the layout.
                boolean subtitleEmpty = subtitleText != null ? subtitleText.isEmpty() : false;
                if ((j3 & 65569L) != 0) {
                    j3 |= subtitleEmpty ? 262144L : 131072L;
                }
                subtitleVisibility = subtitleEmpty ? 4 : 0;
            } else {
                subtitleVisibility = 0;
                subtitleText = null;
            }
            if ((j3 & 65793L) != 0) {
                if (data != null) {
                    tipText = data.getTipText();
                } else {
                    tipText = null;
                }
                boolean tipEmpty = tipText != null ? tipText.isEmpty() : false;
                if ((j3 & 65793L) != 0) {
                    j3 |= tipEmpty ? 4503599627370496L : 2251799813685248L;
                }
                tipVisibility = tipEmpty ? 4 : 0;
            } else {
                tipVisibility = 0;
                tipText = null;
            }
            // Mask 65537 is only bit 1 plus the invalidation bit, so no single property change
            // refreshes the adapter.
            if ((j3 & 65537L) != 0 && data != null) {
                adapter = data.getAdapter();
            } else {
                adapter = null;
            }
            if ((j3 & 65601L) != 0) {
                if (data != null) {
                    hintText = data.getHintText();
                } else {
                    hintText = null;
                }
                boolean hintEmpty = hintText != null ? hintText.isEmpty() : false;
                if ((j3 & 65601L) != 0) {
                    j3 |= hintEmpty ? 281474976710656L : 140737488355328L;
                }
                hintVisibility = hintEmpty ? 4 : 0;
            } else {
                hintVisibility = 0;
                hintText = null;
            }
            if ((j3 & 65539L) != 0 && data != null) {
                dataChecked = data.isChecked();
            } else {
                dataChecked = false;
            }
            if ((j3 & 65545L) != 0) {
                if (data != null) {
                    footerText = data.getFooterText();
                } else {
                    footerText = null;
                }
                boolean footerEmpty = footerText != null ? footerText.isEmpty() : false;
                if ((j3 & 65545L) != 0) {
                    j3 |= footerEmpty ? 17179869184L : 8589934592L;
                }
                footerVisibility = footerEmpty ? 4 : 0;
            } else {
                footerVisibility = 0;
                footerText = null;
            }
            if ((j3 & 65553L) != 0) {
                if (data != null) {
                    titleText = data.getTitleText();
                } else {
                    titleText = null;
                }
                boolean titleEmpty = titleText != null ? titleText.isEmpty() : false;
                if ((j3 & 65553L) != 0) {
                    j3 |= titleEmpty ? 16777216L : 8388608L;
                }
                titleVisibility = titleEmpty ? 4 : 0;
            } else {
                titleVisibility = 0;
                titleText = null;
            }
            // Mask 65541 combines bit 4, field id 16, with bit 1; with no presenter the selected
            // id falls back to 0.
            if ((j3 & 65541L) != 0 && data != null) {
                dataSelectedId = data.getSelectedId();
            } else {
                dataSelectedId = 0;
            }
            if ((j3 & 66049L) != 0) {
                ArrayList<MsgItem> dataItems;
                if (data != null) {
                    dataItems = data.getItems();
                } else {
                    dataItems = null;
                }
                // Items use View.GONE (8), not INVISIBLE: an empty list removes the RecyclerView
                // from layout while the empty tip is told to show. A null list counts as not
                // empty, so the list stays visible and the tip is told to stay hidden.
                itemsEmpty = dataItems != null ? dataItems.isEmpty() : false;
                if ((j3 & 66049L) != 0) {
                    j3 |= itemsEmpty ? 70368744177664L : 35184372088832L;
                }
                listVisibility = itemsEmpty ? 8 : 0;
            } else {
                listVisibility = 0;
                itemsEmpty = false;
            }
            if ((j3 & 65665L) != 0) {
                if (data != null) {
                    statusText = data.getStatusText();
                } else {
                    statusText = null;
                }
                boolean statusEmpty = statusText != null ? statusText.isEmpty() : false;
                if ((j3 & 65665L) != 0) {
                    j3 |= statusEmpty ? 4398046511104L : 2199023255552L;
                }
                statusVisibility = statusEmpty ? 4 : 0;
            } else {
                statusVisibility = 0;
                statusText = null;
            }
        } else {
            subtitleVisibility = 0;
            hintVisibility = 0;
            statusVisibility = 0;
            dataChecked = false;
            titleVisibility = 0;
            itemsEmpty = false;
            tipVisibility = 0;
            dataSelectedId = 0;
            footerVisibility = 0;
            statusText = null;
            subtitleText = null;
            tipText = null;
            adapter = null;
            hintText = null;
            footerText = null;
            titleText = null;
        }
        Typeface fifthFont;
        float fifthTextSize;
        // Each radio button's style depends only on its own checked state, read from the view and
        // not from the presenter: checked gives DEFAULT_BOLD and R.dimen.text_16, unchecked gives
        // DEFAULT and text_14. Example: the fifth listener sets 1024, 66560 & 1024 is nonzero, and
        // only the fifth button is restyled.
        if ((j3 & 66560L) != 0) {
            boolean fifthChecked = this.fifthRadio.isChecked();
            if ((j3 & 66560L) != 0) {
                if (fifthChecked) {
                    j3 = j3 | 0x4000000000L | 18014398509481984L;
                } else {
                    j3 = j3 | 0x2000000000L | 9007199254740992L;
                }
            }
            fifthFont = fifthChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            fifthTextSize = fifthChecked ? this.fifthRadio.getResources().getDimension(R.dimen.text_16)
                    : this.fifthRadio.getResources().getDimension(R.dimen.text_14);
        } else {
            // These zero and null defaults are never applied, because the apply step below tests
            // the same mask.
            fifthTextSize = 0.0f;
            fifthFont = null;
        }
        Typeface fourthFont;
        float fourthTextSize;
        if ((j3 & 67584L) != 0) {
            boolean fourthChecked = this.fourthRadio.isChecked();
            if ((j3 & 67584L) != 0) {
                if (fourthChecked) {
                    j3 = j3 | 0x10000000L | 1099511627776L;
                } else {
                    j3 = j3 | 0x8000000L | 549755813888L;
                }
            }
            fourthFont = fourthChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            if (fourthChecked) {
                fourthTextSize = this.fourthRadio.getResources().getDimension(R.dimen.text_16);
            } else {
                fourthTextSize = this.fourthRadio.getResources().getDimension(R.dimen.text_14);
            }
        } else {
            fourthTextSize = 0.0f;
            fourthFont = null;
        }
        Typeface sixthFont;
        float sixthTextSize;
        if ((j3 & 69632L) != 0) {
            boolean sixthChecked = this.sixthRadio.isChecked();
            if ((j3 & 69632L) != 0) {
                if (sixthChecked) {
                    j3 = j3 | 0x100000000L | 1125899906842624L;
                } else {
                    j3 = j3 | 0x80000000L | 562949953421312L;
                }
            }
            Resources resources = this.sixthRadio.getResources();
            sixthTextSize = sixthChecked ? resources.getDimension(R.dimen.text_16)
                    : resources.getDimension(R.dimen.text_14);
            if (sixthChecked) {
                sixthFont = Typeface.DEFAULT_BOLD;
            } else {
                sixthFont = Typeface.DEFAULT;
            }
        } else {
            sixthTextSize = 0.0f;
            sixthFont = null;
        }
        float firstTextSize;
        Typeface firstFont;
        if ((j3 & 73728L) != 0) {
            boolean firstChecked = this.firstRadio.isChecked();
            if ((j3 & 73728L) != 0) {
                if (firstChecked) {
                    j3 = j3 | 0x100000L | 4194304L;
                } else {
                    j3 = j3 | 0x80000L | 2097152L;
                }
            }
            Resources resources = this.firstRadio.getResources();
            firstTextSize = firstChecked ? resources.getDimension(R.dimen.text_16)
                    : resources.getDimension(R.dimen.text_14);
            firstFont = firstChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        } else {
            firstTextSize = 0.0f;
            firstFont = null;
        }
        Typeface thirdFont;
        float thirdTextSize;
        if ((j3 & 81920L) != 0) {
            boolean thirdChecked = this.thirdRadio.isChecked();
            if ((j3 & 81920L) != 0) {
                if (thirdChecked) {
                    j3 = j3 | 0x40000000L | 68719476736L;
                } else {
                    j3 = j3 | 0x20000000L | 34359738368L;
                }
            }
            thirdFont = thirdChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            if (thirdChecked) {
                thirdTextSize = this.thirdRadio.getResources().getDimension(R.dimen.text_16);
            } else {
                thirdTextSize = this.thirdRadio.getResources().getDimension(R.dimen.text_14);
            }
        } else {
            thirdTextSize = 0.0f;
            thirdFont = null;
        }
        float secondTextSize = 0.0f;
        Typeface secondFont;
        if ((j3 & 98304L) != 0) {
            boolean secondChecked = this.secondRadio.isChecked();
            if ((j3 & 98304L) != 0) {
                if (secondChecked) {
                    j3 = j3 | 0x4000000L | 17592186044416L;
                } else {
                    j3 = j3 | 0x2000000L | 8796093022208L;
                }
            }
            secondTextSize = this.secondRadio.getResources().getDimension(secondChecked ? R.dimen.text_16 : R.dimen.text_14);
            secondFont = secondChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        } else {
            secondFont = null;
        }
        // Listeners, the empty-state icon and its fixed text are installed only on a full
        // invalidation, so they are set after construction and not on every field change.
        if ((j3 & 65536L) != 0) {
            this.emptyTip.setEmptyIcon(DrawableLoader.getDrawable(getRoot().getContext(), R.drawable.ic_no_data));
            this.emptyTip.setEmptyText("暂无数据");
            BindingCheckedAdapter.setListeners(this.checkBox, null, checkBoxListener);
            RadioBinder.setListeners(this.radioGroup, null, radioGroupListener);
            BindingCheckedAdapter.setListeners(this.firstRadio, null, firstTextListener);
            BindingCheckedAdapter.setListeners(this.secondRadio, null, secondTextListener);
            BindingCheckedAdapter.setListeners(this.thirdRadio, null, thirdTextListener);
            BindingCheckedAdapter.setListeners(this.fourthRadio, null, fourthTextListener);
            BindingCheckedAdapter.setListeners(this.fifthRadio, null, fifthTextListener);
            BindingCheckedAdapter.setListeners(this.sixthRadio, null, sixthTextListener);
        }
        // The empty tip and the list are set from the same itemsEmpty value in one pass, so they
        // switch together.
        if ((j3 & 66049L) != 0) {
            this.emptyTip.setShowEmpty(itemsEmpty);
            this.recyclerView.setVisibility(listVisibility);
        }
        // Mask 65539 is bit 2, field id 70, plus bit 1; a null presenter leaves the box unchecked.
        if ((j3 & 65539L) != 0) {
            BindingCheckedAdapter.setChecked(this.checkBox, dataChecked);
        }
        if ((j3 & 65553L) != 0) {
            TextBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((j3 & 65569L) != 0) {
            TextBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((j3 & 65601L) != 0) {
            TextBindingAdapter.setText(this.hintView, hintText);
            this.hintView.setVisibility(hintVisibility);
        }
        if ((j3 & 65665L) != 0) {
            TextBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((j3 & 65793L) != 0) {
            TextBindingAdapter.setText(this.tipView, tipText);
            this.tipView.setVisibility(tipVisibility);
        }
        if ((j3 & 65537L) != 0) {
            ViewBindingAdapters.setAdapterWithLayout(this.recyclerView, adapter);
        }
        if ((j3 & 65541L) != 0) {
            // Checks the button whose id the presenter holds; with no presenter the id passed is
            // 0.
            RadioBinder.setCheckedButton(this.radioGroup, dataSelectedId);
        }
        if ((j3 & 65545L) != 0) {
            TextBindingAdapter.setText(this.footerView, footerText);
            this.footerView.setVisibility(footerVisibility);
        }
        // Each radio button is restyled only when its own bit or the invalidation bit is set,
        // matching the masks used to compute the values above.
        if ((j3 & 73728L) != 0) {
            TextBindingAdapter.setTextSize(this.firstRadio, firstTextSize);
            this.firstRadio.setTypeface(firstFont);
        }
        if ((j3 & 98304L) != 0) {
            TextBindingAdapter.setTextSize(this.secondRadio, secondTextSize);
            this.secondRadio.setTypeface(secondFont);
        }
        if ((j3 & 81920L) != 0) {
            TextBindingAdapter.setTextSize(this.thirdRadio, thirdTextSize);
            this.thirdRadio.setTypeface(thirdFont);
        }
        if ((j3 & 67584L) != 0) {
            TextBindingAdapter.setTextSize(this.fourthRadio, fourthTextSize);
            this.fourthRadio.setTypeface(fourthFont);
        }
        if ((j3 & 66560L) != 0) {
            TextBindingAdapter.setTextSize(this.fifthRadio, fifthTextSize);
            this.fifthRadio.setTypeface(fifthFont);
        }
        if ((j3 & 69632L) != 0) {
            TextBindingAdapter.setTextSize(this.sixthRadio, sixthTextSize);
            this.sixthRadio.setTypeface(sixthFont);
        }
        // Runs the empty-state binding's pending work now, so setShowEmpty and the icon take
        // effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyTip);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 47 is accepted; any other id returns false, telling the caller the
        // variable isn't handled here.
        if (47 != variableId) {
            return false;
        }
        setSelectionState((MessageListPresenter) value);
        return true;
    }

    @Override
    public void setSelectionState(MessageListPresenter data) {
        // Moves the observer to the new presenter so its changes reach onItemChange under local id
        // 0. Bit 1 then refreshes every presenter-driven view, and a null presenter clears the
        // texts and the adapter.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
