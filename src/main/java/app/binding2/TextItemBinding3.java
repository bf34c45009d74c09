/*
 * Binds a TagItem's content text to a single TextView. setItem registers and stores the item,
 * onFieldChange reacts only to whole-object notifications, and executeBindings writes getContent()
 * into the view, or null when no item is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.item.TagItem;
import adapters.TextBindingAdapter;

public class TextItemBinding3 extends SourceItemBinding {

  public static final SparseIntArray unusedViewsWithIds = null;
  public static final ViewDataBinding.IncludedLayouts unusedIncludes = null;

  /**
   * 0x1 means the item was replaced or fully changed, and 0x2 means a full rebind; the initial -1
   * holds until the constructor's invalidateAll sets 0x2.
   */
  public long dirtyFlags = -1L;

  public final TextView textView;

  public TextItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
            unusedIncludes, unusedViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onItemFieldChanged((TagItem) object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (38 == variableId) {
      setItem((TagItem) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only field id 0 marks the view dirty. Notifications for individual properties return false, so
   * a content change reaches the view only through a whole-object notification or a new setItem.
   */
  public final boolean onItemFieldChanged(TagItem item, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public void setItem(TagItem item) {
    updateRegistration(0, item);
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the pending bits under the lock; either bit (0x3) rereads the content.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TagItem item = this.item;
    String contentItem = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        contentItem = item.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.textView, contentItem);
    }
  }

  /**
   * Called by the first constructor after one view is mapped; it observes one field (the item),
   * clears the mapping tag and schedules the initial full bind.
   */
  public TextItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    textView = (TextView) bindings[0];
    textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
