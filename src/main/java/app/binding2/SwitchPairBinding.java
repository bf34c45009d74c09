/*
 * Binds a ListItem to a row that holds two switches and an included title layout. setData observes
 * the item in slot 0, so the item's property changes arrive in onFieldChange and set bits in
 * dirtyFlags. executeBindings later takes and clears those bits and writes only the views whose
 * bits are set. It creates the two click-forwarding listeners once and reuses them. The included
 * title binding is invalidated, checked for pending work and executed together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingCheckedAdapter;
import com.selrevan.base.ClickUtils;
import com.selrevan.ycjy.R;
import memodel.ListItem;

public class SwitchPairBinding extends ItemBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includeBindings;
  public static final SparseIntArray includeViewIds;
  static {
    includeBindings = new ViewDataBinding.IncludedLayouts(4);
    // There are four binding slots; the root at slot 0 includes the comment_title layout, and that
    // layout's binding is placed in slot 3.
    includeBindings.setIncludes(0, new String[] {"comment_title"}, new int[] {3}, new int[] {R.layout.comment_title});
    // No views are tracked by id alone, so every slot comes from a binding tag or the include.
    includeViewIds = null;
  }
  // views
  public final CommentBaseBinding titleBinding;
  public final Switch likeSwitch;
  public final Switch notifySwitch;
  public final LinearLayout rootLayout;
  // listeners
  public LikeClickListener likeListener;
  public UnlikeClickListener unlikeListener;
  // state
  public long dirtyFlags = -1L;

  public SwitchPairBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns the four views in slot order, and the second
    // constructor casts them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeBindings, includeViewIds));
  }
  public SwitchPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleBinding = (CommentBaseBinding) bindings[3];
    // Marks the included title binding as a child of this binding.
    setContainedBinding(this.titleBinding);
    this.likeSwitch = (Switch) bindings[1];
    // Clears the binding tag that mapBindings used to locate the view; the same is done for the
    // other views.
    this.likeSwitch.setTag(null);
    this.notifySwitch = (Switch) bindings[2];
    this.notifySwitch.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Makes the first pass bind every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title layout also counts.
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs: 0x8 is part of every mask that executeBindings tests, so
      // this bit alone rebinds every view.
      dirtyFlags = 0x8L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the ListItem that setData registers; the superclass was given a field count of
        // 1, so there is no other slot.
        return onViewModelFieldChange((ListItem) object, fieldId);
    }
    return false;
  }
  /**
   * Bits in dirtyFlags: 0x1 means a new item or all properties changed, 0x2 the liked property,
   * 0x4 the notified property, and 0x8 a full invalidation. The constructor replaces the initial
   * -1 with 0x8.
   */
  public final boolean onViewModelFieldChange(ListItem ViewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 means every property may have changed, so it is handled like a new item.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      // liked state
      case 83: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      // notified state
      case 60: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only variable id 47 is accepted; any other id returns false and changes nothing.
      if (47 == variableId) {
         setData((ListItem) variable);
      }
      else {
         variableSet = false;
      }
    
    return variableSet;
  }

  @Override
  public void setData(ListItem Data) {
    // Moves observation to the new item so that its property changes reach onFieldChange.
    updateRegistration(0, Data);
    this.data = Data;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    View.OnClickListener bindLikeClickListener = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxJAVA_CLASS_BooleanLiked = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxJAVA_CLASS_BooleanNotified = false;
    UnlikeClickListener dataUnlikeClickListener = null;

    synchronized(this) {
      // Takes and clears the flags under the lock, so a change that arrives during the pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ListItem data = this.data;
    // 0xf covers every bit. 0xb, 0x9 and 0xd each add the liked bit, no extra bit, or the notified
    // bit to the item and full-invalidation bits. Example: a liked change sets 0x2, which only 0xb
    // matches, so only the liked switch's checked state is rewritten.
    if ((dirtyFlags & 0xfL) != 0) {
      // With a null item both booleans stay false, so both switches are written as unchecked.
      if ((dirtyFlags & 0xbL) != 0 && data != null) {
        // read data.liked
        androidxDatabindingViewDataBindingSafeUnboxJAVA_CLASS_BooleanLiked = data.isLiked();
      }
      // Each listener object is created on first use and then reused; setValue only swaps the item
      // it forwards to and returns null for a null item.
      if ((dirtyFlags & 0x9L) != 0 && data != null) {
        LikeClickListener like = likeListener;
        if (like == null) {
          like = new LikeClickListener();
          likeListener = like;
        }
        bindLikeClickListener = like.setValue(data);
        UnlikeClickListener unlike = unlikeListener;
        if (unlike == null) {
          unlike = new UnlikeClickListener();
          unlikeListener = unlike;
        }
        dataUnlikeClickListener = unlike.setValue(data);
      }
      if ((dirtyFlags & 0xdL) != 0 && data != null) {
        // read data.notified
        androidxDatabindingViewDataBindingSafeUnboxJAVA_CLASS_BooleanNotified = data.isNotified();
      }
    }
    // Runs for a new item or a full invalidation: the title layout receives the same item, and
    // both switches get debounced click listeners, which are null when the item is null.
    if ((dirtyFlags & 0x9L) != 0) {
                titleBinding.setComment(data);

            ClickUtils.setDebouncedClickListener(likeSwitch, dataUnlikeClickListener);
            ClickUtils.setDebouncedClickListener(notifySwitch, bindLikeClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        BindingCheckedAdapter.setChecked(likeSwitch, androidxDatabindingViewDataBindingSafeUnboxJAVA_CLASS_BooleanLiked);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            BindingCheckedAdapter.setChecked(notifySwitch, androidxDatabindingViewDataBindingSafeUnboxJAVA_CLASS_BooleanNotified);
    }
    // Runs the included binding's pending work now, so the title updates in the same pass.
    ViewDataBinding.executeBindingsOn(titleBinding);
  }
  // Listener Stub Implementations
  public static class LikeClickListener implements android.view.View.OnClickListener{
    public ListItem value;
    /**
     * Returns null for a null item, so no listener object is handed out in that case.
     */
    public LikeClickListener setValue(ListItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click, together with the clicked view, to the current item's onLikeClick.
      this.value.onLikeClick(arg0);
    }
  }
  public static class UnlikeClickListener implements android.view.View.OnClickListener{
    public ListItem value;
    public UnlikeClickListener setValue(ListItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click, together with the clicked view, to the current item's onUnlikeClick.
      this.value.onUnlikeClick(arg0);
    }
  }
}
