package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrevan.ycjy.model.UserPerfect;

public abstract class UserPerfectBinding extends ViewDataBinding {

  /**
  * The user perfect associated with this layout.
  */
  public UserPerfect userPerfect;

  /**
  * Instantiates a new binder for the given view hierarchy.

  * @param bindingComponent compile-time component provided for binding setup.
  * @param root The root view of the inflated view hierarchy.
  * @param localFieldCount The number of fields for the userPerfect listener for the given
  *                        properties.
  */
  public UserPerfectBinding(Object bindingComponent, View root, int localFieldCount) {
    // localFieldCount goes to ViewDataBinding, which reserves that many observed-field slots for
    // userPerfect.
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Concrete bindings implement this to take a new UserPerfect for the layout.
   */
  public abstract void setUserPerfect(UserPerfect UserPerfect);

}
