package app.base;

public class BR {
  public static final int rightText = com.selrevan.ycjy.BR.rightText;
  public static final int showBack = com.selrevan.ycjy.BR.showBack;
  public static final int titleText = com.selrevan.ycjy.BR.titleText;
}
