/*
 * Draws a circular progress ring on a 0 to 100 scale with a text label in its center, and can
 * animate from the shown value to a new target. setProgress records the start value, target, start
 * time and duration. onDraw paints either the foreground drawable or a full ring in a fixed
 * background color, then calls drawProgress. drawProgress interpolates the current value from the
 * elapsed time and keeps invalidating until the animation ends. onMeasure computes the ring bounds
 * and text size that drawing relies on, so bounds stay empty until the first measure.
 */
package com.selrevan.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import util.AppContext;

/**
 * 自定义圆形ProgressBar
 */
public class ProgressCircleView extends View {

	/**
	 * Receives the displayed value on every drawn frame while it is above 0, not only the final
	 * target.
	 */
	public interface ProgressChangeListener {
		void onProgressChanged(float progress);
	}

	public boolean useCenter = false;
	public Drawable foregroundDrawable;
	public int foregroundResId;
	public float targetProgress; // 目标进度
	public float startProgress; // 开始动画时显示的进度
	public float currentProgress; // 当前显示的进度
	public long startTime; // 开始时间
	public long duration; // 进度值变化持续时间
	public Paint progressPaint;
	public Paint textPaint;
	public RectF bounds; // 显示圆的范围
	public int strokeWidth; // 圆环环的宽度
	public ProgressChangeListener progressChangeListener;

	public ProgressCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public ProgressCircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public void drawProgress(Canvas canvas) {
		long time = System.currentTimeMillis();
		// passedTime is the animation fraction from 0 to 1. It stays 1 when the target is 100 or
		// there is no duration, so those cases jump straight to the target.
		float passedTime = 1;
		if (targetProgress != 100 && duration > 0) {
			// A negative elapsed time counts as not started, and anything past the duration is
			// clamped to finished.
			if (time - startTime < 0) {
				passedTime = 0;
			} else if (time - startTime > duration) {
				passedTime = 1;
			} else {
				passedTime = ((float) (time - startTime)) / duration;
			}
		}
		// Linear interpolation: starting at 20 toward 60 with 500 of 1000 ms passed gives 20 + 40
		// * 0.5 = 40, drawn as a 144-degree arc beginning at the top (-90 degrees).
		currentProgress = startProgress + (targetProgress - startProgress) * passedTime;

		float sweepAngle = currentProgress * 360 / 100;
		canvas.drawArc(bounds, -90, sweepAngle, useCenter, progressPaint);
		
		String text = null;
		// The exact value 100 shows a fixed label instead of a percentage.
		if (currentProgress == 100) {
		    text = "完成";
		} else {
		    text = (int) currentProgress + "%";  	
		}
		// Values above 9 shift the text further left, by a fifth of the width instead of a
		// seventh, to leave room for the wider label.
		if (currentProgress >9) {
			canvas.drawText(text,
				bounds.centerX() - bounds.width()/5, bounds.centerY() + bounds.width()/9, textPaint);
		} else {
			canvas.drawText(text,
				bounds.centerX() - bounds.width()/7, bounds.centerY() + bounds.width()/9, textPaint);
		}
		// Each frame that is not the last schedules another; this is what drives the animation.
		if (passedTime != 1) {
			invalidate();
		}

		if (currentProgress > 0) {
			notifyProgressChanged(currentProgress);
		}
	}

	public final void initPaints() {
		// The ring width is 12 dip converted to pixels, and onMeasure insets the bounds by half of
		// it.
		strokeWidth = AppContext.dipToPx(12);
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setColor((int)0xFFFF8800);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor((int)0xFFFF8800);

		bounds = new RectF();

	}

	public final void invalidateSafely(){
		// invalidate must run on the UI thread, so calls from other threads use postInvalidate.
		if(AppContext.mainThreadId()==Thread.currentThread().getId()){
			invalidate();
		}else{
			postInvalidate();
		}
	}
	
	public final void notifyProgressChanged(float progress) {
		if (progressChangeListener != null) {
			progressChangeListener.onProgressChanged(progress);
		}
	}

	public void setForegroundResource(int resId) {
		// Repeating the current id does nothing; because the field starts at 0, an initial call
		// with 0 is also ignored.
		if (foregroundResId == resId)
			return;

		foregroundResId = resId;
		foregroundDrawable = getContext().getResources().getDrawable(
				foregroundResId);
		invalidateSafely();
	}

	public void setProgress(float progress, boolean anim) {
		this.targetProgress = progress;
		// A zero target also resets the shown value, so the next animation starts from 0 rather
		// than from the old value.
		if (progress == 0) {
			currentProgress = 0;
		}
		// Animating from the currently shown value keeps the ring continuous when a new target
		// arrives mid-animation.
		startProgress = currentProgress;
		startTime = System.currentTimeMillis();

		if (anim) {
			// A duration of 1000 ms animates; 0 makes drawProgress jump straight to the target.
			duration = 1000;
		} else {
			duration = 0;
		}

		invalidateSafely();
	}

	public void setProgressChangeListener(ProgressChangeListener listener) {
		this.progressChangeListener = listener;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The drawable is stretched to the measured size. Without one, a full 360-degree track is
		// drawn with the progress paint, whose color is restored afterward so drawProgress uses
		// the right one.
		if (foregroundDrawable != null) {
			foregroundDrawable.setBounds(0, 0, getMeasuredWidth(),
					getMeasuredHeight());
			foregroundDrawable.draw(canvas);
		} else {
			// 圆的背景
			int oldColor = progressPaint.getColor();
			progressPaint.setColor((int)0xFFF8F8F8);
			canvas.drawArc(bounds, -90, 360, useCenter, progressPaint);
			progressPaint.setColor(oldColor);
		}

		drawProgress(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		int targetWidth = 0;
		int targetHeight = 0;

		// Outside EXACTLY the size comes from the drawable's intrinsic size, or 0 when there is no
		// drawable, capped by any AT_MOST limit.
		if (specModeWidth != MeasureSpec.EXACTLY) {
			targetWidth = foregroundDrawable == null ? 0 : foregroundDrawable
					.getIntrinsicWidth();
			if (specModeWidth == MeasureSpec.AT_MOST) {
				targetWidth = Math.min(targetWidth, specSizeWidth);
			}
		} else {
			targetWidth = specSizeWidth;
		}
		if (specModeHeight != MeasureSpec.EXACTLY) {
			targetHeight = foregroundDrawable == null ? 0 : foregroundDrawable
					.getIntrinsicHeight();
			if (specModeHeight == MeasureSpec.AT_MOST) {
				targetHeight = Math.min(targetHeight, specSizeHeight);
			}
		} else {
			targetHeight = specSizeHeight;
		}

		// The stroke is centered on the bounds, so an inset of half its width plus 1 keeps the
		// ring inside the view. With a 24 px stroke and a 200 px width, the bounds run from 13 to
		// 187 and the text size is 40.
		int strokeSpace = strokeWidth / 2 + 1;
		bounds.left = strokeSpace;
		bounds.top = strokeSpace;
		bounds.right = targetWidth - strokeSpace;
		bounds.bottom = targetHeight - strokeSpace;
		textPaint.setTextSize(targetWidth/5f);
		setMeasuredDimension(targetWidth, targetHeight);
	}


	public void setProgressColor(int color) {
		// Neither color setter redraws; the change shows at the next draw.
		progressPaint.setColor(color);
	}
	public void setTextColor(int color) {
		textPaint.setColor(color);
	}
}
