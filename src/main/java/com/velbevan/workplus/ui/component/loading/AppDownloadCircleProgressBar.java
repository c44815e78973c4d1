/*
 * Each setter stores its value and calls invalidate. onDraw then paints a light gray full ring
 * and, only in Loading, a blue arc from the top whose sweep follows the progress.
 */
package com.velbevan.workplus.ui.component.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The download state of an app icon: an empty ring while waiting, an arc that fills with the
 * download progress (0 to 100) while loading.
 */
public class AppDownloadCircleProgressBar extends View {

    public enum Status {
        Waiting,
        Loading
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mOval = new RectF();

    private Status mStatus = Status.Waiting;

    private int mProgress;

    public AppDownloadCircleProgressBar(Context context) {
        this(context, null);
    }

    public AppDownloadCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamped so the sweep stays within 0 to 360 degrees: 150 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One twelfth of the shorter side, at least 2 px: a 48 px view draws a 4 px ring.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        mPaint.setStrokeWidth(stroke);
        // The oval is inset by the stroke width, so the stroke, drawn centered on the oval, stays
        // inside the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (Status.Loading == mStatus) {
            mPaint.setColor(Color.rgb(0x1a, 0x73, 0xe8));
            // Starting angle -90 is the top; progress 25 sweeps 360 * 25 / 100 = 90 degrees
            // clockwise.
            canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
        }
    }
}
