/*
 * Stand-in for the Lock9View gesture-lock widget (not served by a registry): only the members the
 * app calls. A 3x3 grid of nodes; a drag connects the nodes it passes over, and lifting the finger
 * reports the connected nodes, numbered 1 to 9 row by row, as a string such as "1235".
 */
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout attributes are ignored: nodes are plain circles in a fixed grey and blue, sized from
 * the view's own size, whereas the library draws its nodes from the drawables and styling given in
 * the layout.
 */
public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private final List<Integer> connected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack callBack;
    private float touchX = -1f;
    private float touchY = -1f;

    public Lock9View(Context context) {
        super(context);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    /** The node (0..8) whose inner circle holds the point, or -1. */
    private int nodeAt(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return -1;
        }
        int column = (int) (x / cellWidth());
        int row = (int) (y / cellHeight());
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return -1;
        }
        float centerX = (column + 0.5f) * cellWidth();
        float centerY = (row + 0.5f) * cellHeight();
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        float dx = x - centerX;
        float dy = y - centerY;
        return dx * dx + dy * dy <= radius * radius ? row * 3 + column : -1;
    }

    private void connect(int node) {
        if (node < 0 || connected.contains(node)) {
            return;
        }
        if (!connected.isEmpty()) {
            // A node lying exactly between the last one and this one is passed over and joins too.
            int last = connected.get(connected.size() - 1);
            int middle = (last + node) / 2;
            boolean between = (last + node) % 2 == 0
                    && (last / 3 + node / 3) % 2 == 0 && (last % 3 + node % 3) % 2 == 0;
            if (between && !connected.contains(middle)) {
                connected.add(middle);
            }
        }
        connected.add(node);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                connected.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                connect(nodeAt(touchX, touchY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = -1f;
                touchY = -1f;
                if (!connected.isEmpty() && callBack != null) {
                    StringBuilder password = new StringBuilder();
                    for (int node : connected) {
                        password.append(node + 1);
                    }
                    callBack.onFinish(password.toString());
                }
                connected.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                connected.clear();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        paint.setStrokeWidth(radius / 6f);
        for (int node = 0; node < 9; node++) {
            paint.setStyle(connected.contains(node) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(connected.contains(node) ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
            canvas.drawCircle((node % 3 + 0.5f) * cellWidth(), (node / 3 + 0.5f) * cellHeight(), radius, paint);
        }
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        for (int i = 1; i < connected.size(); i++) {
            int a = connected.get(i - 1);
            int b = connected.get(i);
            canvas.drawLine((a % 3 + 0.5f) * cellWidth(), (a / 3 + 0.5f) * cellHeight(),
                    (b % 3 + 0.5f) * cellWidth(), (b / 3 + 0.5f) * cellHeight(), paint);
        }
        if (!connected.isEmpty() && touchX >= 0) {
            int last = connected.get(connected.size() - 1);
            canvas.drawLine((last % 3 + 0.5f) * cellWidth(), (last / 3 + 0.5f) * cellHeight(), touchX, touchY, paint);
        }
    }
}
