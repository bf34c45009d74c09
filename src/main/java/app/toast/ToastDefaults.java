/*
 * Supplies fixed toast placement defaults: centered gravity, zero offsets and zero margins. Each
 * method returns its constant and never reads the factory passed to it.
 */
package app.toast;

public final class ToastDefaults {
	// 17 is Gravity.CENTER
	public static int defaultGravity(ToastViewFactory<?> form) { return 17; }
	public static int defaultXOffset(ToastViewFactory<?>  form) { return 0; }
	public static int defaultYOffset(ToastViewFactory<?> form) { return 0; }
	public static float defaultHorizontalMargin(ToastViewFactory<?> form) { return 0;}
	public static float defaultVerticalMargin(ToastViewFactory<?> form) { return 0; }
}
