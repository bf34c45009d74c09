/*
 * Binds one comment model to a card that has three tappable action areas and an included title
 * layout. setViewModel registers the model, sets dirty bit 0x1 and requests a rebind. Property
 * changes on the registered model arrive through onFieldChange and set the same bit.
 * executeBindings then takes a snapshot of the dirty bits and wraps the model in four reusable
 * click-listener holders. It passes the model to the title binding, attaches the listeners through
 * ClickUtils and finally runs the title binding's own pass. The dirty bits in dirtyFlags are read
 * and written under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import memodel.CommentItem2;
import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;

/**
 * Declares one observable local field through super(..., 1); field 0 is the CommentItem2
 * registered in setViewModel.
 */
public class CommentActionBinding extends SingleFieldBinding {

    /**
     * Six binding slots: the root at slot 0 hosts the one include, the title layout, whose binding
     * is placed in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(6);


    public static final SparseIntArray VIEWS_BY_ID =
            null;

    static {
        // Slot 5 receives the comment_title binding, which leaves slots 1 to 4 for the action
        // areas and the card that the constructor reads by position.
        INCLUDES.setIncludes(0, new String[]{"comment_title"}, new int[]{5}, new int[]{R.layout.comment_title});
    }

    /**
     * The three action areas at slots 1 to 3; each gets a debounced click listener that forwards
     * to a different model method.
     */
    public final RelativeLayout actionLayoutOne;
    public final RelativeLayout actionLayoutTwo;
    public final RelativeLayout actionLayoutThree;
    public final CommentBaseBinding commentTitleBinding;
    public final CardView cardView;
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 means the model was replaced or changed, and bit 0x2 means a full invalidation. The
     * -1L start value is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * Listener holders are created lazily on the first bind with a non-null model and reused
     * afterwards; only the model reference inside them changes.
     */
    public FirstActionClickListener firstActionClickListener;
    public ThirdActionClickListener thirdActionClickListener;
    public SecondActionClickListener secondActionClickListener;
    public CardClickListener cardClickListener;

    public CommentActionBinding(DataBindingComponent bindingComponent, View root) {
        // Fills a six-slot array from the inflated views using INCLUDES before the array
        // constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
    }

    /**
     * Reads the slots by fixed position; a cast fails if the layout does not produce these types
     * in these slots.
     */
    public CommentActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        commentTitleBinding = ((CommentBaseBinding) bindings[5]);
        // Makes the title binding a child, so it is invalidated and executed together with this
        // one.
        setContainedBinding(commentTitleBinding);
        rootLayout = ((LinearLayout) bindings[0]);
        // Clears the tag that let mapBindings find this view; the same is done for each plain view
        // below.
        rootLayout.setTag(null);
        actionLayoutOne = ((RelativeLayout) bindings[1]);
        actionLayoutOne.setTag(null);
        actionLayoutTwo = ((RelativeLayout) bindings[2]);
        actionLayoutTwo.setTag(null);
        actionLayoutThree = ((RelativeLayout) bindings[3]);
        actionLayoutThree.setTag(null);
        cardView = ((CardView) bindings[4]);
        cardView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and invalidates the title, so the first executeBindings attaches listeners,
        // which are null while no model is set.
        invalidateAll();
    }

    /**
     * Pending work exists if this binding has dirty bits or the included title reports its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commentTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 falls inside the 0x3 mask that executeBindings tests,
            // so this one bit is enough for a full rebind.
            dirtyFlags = 2;
        }
        // The title is invalidated separately because it keeps its own dirty state.
        commentTitleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Runtime callback for observable changes; only local field 0, the registered comment, is
     * handled.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeComment((CommentItem2) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the model dirty and returns true; any other field id returns false and
     * no rebind follows.
     */
    public final boolean onChangeComment(CommentItem2 Comment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CommentItem2 ViewModel) {
        // Registration comes first, so property changes on the new model reach onFieldChange;
        // registering a different object here drops the previous one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Variable id 47 is the same id that setVariable routes here.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 47 and casts its value to CommentItem2; any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((CommentItem2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen in one locked step, so a bit set after it schedules a
        // later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.binding2.CommentActionBinding.ThirdActionClickListener viewModelOnThirdActionClickAndroidViewViewAndroidViewOnClickListener = null;
        app.binding2.CommentActionBinding.SecondActionClickListener viewModelOnSecondActionClickAndroidViewViewAndroidViewOnClickListener = null;
        memodel.CommentItem2 viewModel = this.viewModel;
        app.binding2.CommentActionBinding.FirstActionClickListener viewModelOnFirstActionClickAndroidViewViewAndroidViewOnClickListener = null;
        app.binding2.CommentActionBinding.CardClickListener viewModelOnCardClickAndroidViewViewAndroidViewOnClickListener = null;

        // With a null model the four locals stay null, so each action area and the card receive a
        // null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each holder is created once and reused; setValue stores the model and returns the
            // holder itself, so the same listener object stays attached across rebinds with a new
            // model.
            if (viewModel != null) {
                // read viewModel::onFirstActionClick
                viewModelOnFirstActionClickAndroidViewViewAndroidViewOnClickListener = (((firstActionClickListener == null) ? (firstActionClickListener = new app.binding2.CommentActionBinding.FirstActionClickListener()) : firstActionClickListener).setValue(viewModel));
                // read viewModel::onThirdActionClick
                viewModelOnThirdActionClickAndroidViewViewAndroidViewOnClickListener = (((thirdActionClickListener == null) ? (thirdActionClickListener = new app.binding2.CommentActionBinding.ThirdActionClickListener()) : thirdActionClickListener).setValue(viewModel));
                // read viewModel::onSecondActionClick
                viewModelOnSecondActionClickAndroidViewViewAndroidViewOnClickListener = (((secondActionClickListener == null) ? (secondActionClickListener = new app.binding2.CommentActionBinding.SecondActionClickListener()) : secondActionClickListener).setValue(viewModel));
                // read viewModel::onCardClick
                viewModelOnCardClickAndroidViewViewAndroidViewOnClickListener = (((cardClickListener == null) ? (cardClickListener = new app.binding2.CommentActionBinding.CardClickListener()) : cardClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title receives the same model, which may be null, and applies it when
            // executeBindingsOn runs below.
            commentTitleBinding.setComment(viewModel);

            ClickUtils.setDebouncedClickListener(actionLayoutOne, viewModelOnFirstActionClickAndroidViewViewAndroidViewOnClickListener);

            ClickUtils.setDebouncedClickListener(actionLayoutTwo, viewModelOnSecondActionClickAndroidViewViewAndroidViewOnClickListener);

            ClickUtils.setDebouncedClickListener(actionLayoutThree, viewModelOnThirdActionClickAndroidViewViewAndroidViewOnClickListener);

            ClickUtils.setDebouncedClickListener(cardView, viewModelOnCardClickAndroidViewViewAndroidViewOnClickListener);
        }
        // Runs the title's pending bindings on every pass, even when this binding had no dirty
        // bits.
        executeBindingsOn(commentTitleBinding);
    }
    // callback impls
    public static class FirstActionClickListener implements View.OnClickListener{
        /**
         * The model that onClick forwards to; it is replaced on each bind.
         */
        public CommentItem2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onFirstActionClick(arg0); 
        }
        /**
         * Returns null for a null model, so the caller passes no listener at all rather than a
         * holder with no target.
         */
        public FirstActionClickListener setValue(CommentItem2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as FirstActionClickListener, forwarding clicks to onThirdActionClick.
     */
    public static class ThirdActionClickListener implements View.OnClickListener{
        public CommentItem2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onThirdActionClick(arg0); 
        }
        public ThirdActionClickListener setValue(CommentItem2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to onSecondActionClick.
     */
    public static class SecondActionClickListener implements View.OnClickListener{
        public CommentItem2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onSecondActionClick(arg0); 
        }
        public SecondActionClickListener setValue(CommentItem2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on the whole card to onCardClick.
     */
    public static class CardClickListener implements View.OnClickListener{
        public CommentItem2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onCardClick(arg0); 
        }
        public CardClickListener setValue(CommentItem2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
