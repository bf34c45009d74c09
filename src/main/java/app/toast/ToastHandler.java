/*
 * Declares how toasts are set up with the Application and shown, either as plain text or through a
 * custom view factory.
 */
package app.toast;

import android.app.Application;

public interface ToastHandler {
    void show(CharSequence message);

    void showCustom(ToastViewFactory<?> toastView);

    void init(Application application);
}
