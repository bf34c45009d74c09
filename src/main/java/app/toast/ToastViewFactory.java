/*
 * Describes a custom toast: its gravity, offsets and margins, and how to build its view of type V
 * for a given Context.
 */
package app.toast;

import android.content.Context;
import android.view.View;

public interface ToastViewFactory<V extends View> {
	int getGravity();

	int getXOffset();

	int getYOffset();

	float getHorizontalMargin();

	float getVerticalMargin();

	V createView(Context context);
}
