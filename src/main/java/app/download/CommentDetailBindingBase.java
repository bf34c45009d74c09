package app.download;

import com.selrevan.base.R;

public final class CommentDetailBindingBase {
    public static final int placeholder = R.drawable.shape_corners_2;
}
