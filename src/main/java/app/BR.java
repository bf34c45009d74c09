/*
 * Re-exports the app module's binding variable ids so code can reach them through app.BR.
 */
package app;

public class BR {
  public static final int downloading = com.selrevan.ycjy.BR.downloading;
  public static final int progress = com.selrevan.ycjy.BR.progress;
  public static final int rightText = com.selrevan.ycjy.BR.rightText;
  public static final int showBack = com.selrevan.ycjy.BR.showBack;
  public static final int titleText = com.selrevan.ycjy.BR.titleText;
}
