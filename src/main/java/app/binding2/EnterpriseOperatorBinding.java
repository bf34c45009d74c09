/*
 * Shows an operator's name, phone and merger name in three text views, read through an
 * EnterpriseOperatorItem model. Setting the model, or a change reported for the whole model, marks
 * bit 0x1, and invalidateAll sets 0x2. executeBindings acts when either bit is set: it reads the
 * operator once and writes all three texts together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.item.EnterpriseOperatorItem;
import com.selrevan.ycjy.bean.EnterpriseOperator;

public class EnterpriseOperatorBinding extends

TextDataBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  public static final SparseIntArray VIEWS_WITH_IDS = null;

  public final LinearLayout rootLayout;
  public final TextView nameText;
  public final TextView phoneText;
  public final TextView mergerNameText;

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public EnterpriseOperatorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  public EnterpriseOperatorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);

    this.phoneText = (TextView) bindings[2];
    this.phoneText.setTag(null);
    this.mergerNameText = (TextView) bindings[3];
    this.mergerNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x0002L;
    }

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeOperator((EnterpriseOperatorItem) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeOperator(EnterpriseOperatorItem operator, int fieldId) {
    // Only property id 0, meaning the whole model changed, is tracked; changes to single
    // properties return false and schedule nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setOperatorViewModel(EnterpriseOperatorItem operator) {
    updateRegistration(0, operator);
    // Stored in the inherited data field, which executeBindings reads.
    this.data = operator;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 38 matches the id that setVariable routes here.
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 38:
        setOperatorViewModel((EnterpriseOperatorItem) variable);
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String operatorName = null;
    String operatorPhone = null;
    String operatorMergerName = null;
    EnterpriseOperatorItem model = data;
    EnterpriseOperator operator = null;

    // 0x3 covers both the model bit and the full-rebind bit. A null model, or a model without an
    // operator, leaves all three strings null, so the texts are cleared.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read operatorViewModel.operator
          operator = model.getOperator();
        }


      if (operator != null) {
        // read operator.phone
        operatorPhone = operator.getPhone();
        // read operator.name
        operatorName = operator.getName();
        // read operator.mergerName
        operatorMergerName = operator.getMergerName();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, operatorName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, operatorPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mergerNameText, operatorMergerName);
    }
  }


}
