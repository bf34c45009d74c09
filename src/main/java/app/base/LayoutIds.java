/*
 * Exposes the library's dialog_alert layout id in this package.
 */
package app.base;

import com.selrevan.mylibrary.R;

public final class LayoutIds {
    public static final int dialogAlert = R.layout.dialog_alert;
}
