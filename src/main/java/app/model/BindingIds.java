/*
 * Repeats four int fields of BR as public constants of this class, under the same names.
 */
package app.model;

import com.selrevan.ycjy.BR;

public class BindingIds {
  public static final int _all = BR._all;
  public static final int item = BR.item;
  public static final int model = BR.model;
  public static final int options = BR.options;
}
