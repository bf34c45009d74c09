package app;

public class BR {
  public static final int downloading = com.selrevan.ycjy.BR.downloading;
  public static final int progress = com.selrevan.ycjy.BR.progress;
}
