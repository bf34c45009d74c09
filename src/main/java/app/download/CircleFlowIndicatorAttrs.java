/*
 * Re-exports the CircleFlowIndicator styleable array and its attribute indexes under short names
 * for this package. CIRCLE_FLOW_INDICATOR and STYLEABLE refer to the same array. Each index
 * constant locates one attribute inside the typed array returned when a view reads that styleable.
 */
package app.download;

import com.selrevan.base.R;

public final class CircleFlowIndicatorAttrs {
    public static final int[] CIRCLE_FLOW_INDICATOR = R.styleable.CircleFlowIndicator;
    public static final int[] STYLEABLE = R.styleable.CircleFlowIndicator;
    public static final int FILL_STYLE = R.styleable.CircleFlowIndicator_fillStyle;
    public static final int FILL_COLOR = R.styleable.CircleFlowIndicator_fillColor;
    public static final int STROKE_STYLE = R.styleable.CircleFlowIndicator_strokeStyle;
    public static final int STROKE_COLOR = R.styleable.CircleFlowIndicator_strokeColor;
    public static final int RADIUS = R.styleable.CircleFlowIndicator_radius;
    public static final int SPACING = R.styleable.CircleFlowIndicator_spacing;
    public static final int CIRCULAR = R.styleable.CircleFlowIndicator_circular;
    public static final int RADIUS_TOP_LEFT = R.styleable.CircleFlowIndicator_radiusTopLeft;
    public static final int RADIUS_TOP_RIGHT = R.styleable.CircleFlowIndicator_radiusTopRight;
    public static final int RADIUS_BOTTOM_LEFT = R.styleable.CircleFlowIndicator_radiusBottomLeft;
    public static final int RADIUS_BOTTOM_RIGHT = R.styleable.CircleFlowIndicator_radiusBottomRight;
}
