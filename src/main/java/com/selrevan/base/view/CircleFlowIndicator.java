/*
 * Draws a row of page-indicator dots: one outlined circle per item, plus a filled circle over the
 * item at the current position. The constructor reads radius, spacing, colors and paint styles
 * from XML attributes. setupPaints then configures the two paints and shrinks each circle's radius
 * to allow for its stroke. onMeasure derives the size from radius, spacing and count unless the
 * parent fixes it, and onDraw places circles with the same values. For that reason setCount
 * triggers a new layout, while the position and color setters only redraw.
 */
package com.selrevan.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.download.CircleFlowIndicatorAttrs;

public class CircleFlowIndicator extends View {

	/**
	 * Outer radius of each dot in pixels. strokeRadius and fillRadius start equal to it and are
	 * reduced in setupPaints, so that a stroked outline stays within this radius.
	 */
	public float radius = 4.0f;
    public float strokeRadius = radius;
    public float fillRadius = radius;
    /**
     * After the constructor this holds the center-to-center distance between dots, not the gap: it
     * is the gap from the attribute plus one dot diameter.
     */
    public float spacing = 4.0f;

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index of the dot that gets the filled circle; it is not checked against count.
     */
    public int currentPosition = 0;
    public int count = 1;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray extra = context.obtainStyledAttributes(attrs, CircleFlowIndicatorAttrs.CIRCLE_FLOW_INDICATOR);
        // Style attributes: 1 = fill, 0 = stroke
        int fillStyle = extra.getInt(CircleFlowIndicatorAttrs.FILL_STYLE, 1);
        int fillColor = extra.getColor(CircleFlowIndicatorAttrs.FILL_COLOR, 0xff0066ff);
        int strokeStyle = extra.getInt(CircleFlowIndicatorAttrs.STROKE_STYLE, 0);
        int strokeColor = extra.getColor(CircleFlowIndicatorAttrs.STROKE_COLOR, 0xff999999);
        radius = extra.getDimension(CircleFlowIndicatorAttrs.RADIUS, 4.0f);
        strokeRadius = radius;
        fillRadius = radius;
        spacing = extra.getDimension(CircleFlowIndicatorAttrs.SPACING, 4.0f);
        extra.recycle();
	    // Turns the gap into a center distance: with radius 4 and spacing 4, dots end up 4 + 2*4 =
	    // 12 pixels apart.
	    spacing += fillRadius * 2;
        setupPaints(fillColor, strokeColor, fillStyle, strokeStyle);
    }

    public final void setupPaints(int fillColor, int strokeColor, int fillStyle, int strokeStyle) {
        // Init stroke paint
        if (strokeStyle != 1) {
            // Any style value other than 1 gives an outline. The radius is cut by half the stroke
            // width because a stroke is drawn centred on the circle's edge.
            strokePaint.setStyle(Paint.Style.STROKE);
            float width = strokePaint.getStrokeWidth();
            // A zero stroke width means a one-pixel hairline, converted to the radius's units: at
            // density 2 it is 0.5, so a radius of 4 drops by 0.25 to 3.75.
            if (width == 0) {
                // Hairline stroke
                width = 1.0f / getResources().getDisplayMetrics().density;
            }
            // The subtraction applies to the current value, so every call to this method shrinks
            // the radius again.
            strokeRadius -= width / 2.0f;
        } else {
            strokePaint.setStyle(Paint.Style.FILL);
        }
        strokePaint.setColor(strokeColor);

        // Init fill paint
        if (fillStyle != 0) {
            fillPaint.setStyle(Paint.Style.FILL);
        } else {
            fillPaint.setStyle(Paint.Style.STROKE);
            float width = fillPaint.getStrokeWidth();
            if (width == 0) {
                // Hairline stroke
                width = 1.0f / getResources().getDisplayMetrics().density;
            }
            fillRadius -= width / 2.0f;
        }
        fillPaint.setColor(fillColor);
	}
    
    public final int measureHeight(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY takes the parent's size as is. Otherwise the height is one diameter plus
        // padding plus 1: radius 4 with no padding gives 9, which an AT_MOST of 6 cuts to 6.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Calculate the height from the radius
            result = (int) (1 + getPaddingTop() + getPaddingBottom() + 2 * radius);
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Outside EXACTLY the width spans the first to the last dot center plus one diameter:
        // count 3, spacing 12, radius 4 and no padding give 2*12 + 8 = 32.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Calculate the width according the views count
            result = (int) (getPaddingLeft() + getPaddingRight() 
                    + (count - 1) * spacing + 2 * radius);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circle centers start one radius in from the left padding and step by spacing; the
        // vertical center is one radius below the top padding, matching measureHeight.
        int width = getPaddingLeft();
        
        // Draw stroked circles
        for (int iLoop = 0; iLoop < count; iLoop++) {
            canvas.drawCircle(width + radius + 0 + iLoop * spacing,
                    getPaddingTop() + radius, strokeRadius, strokePaint);
        }
        // Draw the filled circle at the current position
        float cx = currentPosition * spacing;
        // The filled circle is drawn after the outlines, so it sits on top of the outline with
        // index currentPosition.
        canvas.drawCircle(width + radius + 0 + cx, getPaddingTop() + radius, 
                fillRadius, fillPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    public void setCount(int count) {
        this.count = count;
        // Count changes the measured width, so a new layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        // Position only moves the filled circle within the existing size, so a redraw is enough.
        currentPosition = position;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }
}
