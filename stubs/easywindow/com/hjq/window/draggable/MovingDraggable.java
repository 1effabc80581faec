/*
 * Stand-in for EasyWindow's MovingDraggable (com.hjq.window.draggable), which no registry here
 * serves: once a touch moves past the touch slop, the window follows the finger.
 */
package com.hjq.window.draggable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * `ACTION_DOWN` records the raw touch point and the window's screen origin. Once a move passes
 * touch slop, the window follows at origin plus offset, and `onTouch` then returns true.
 */
public class MovingDraggable extends BaseDraggable {
    private float downX;
    private float downY;
    private final int[] start = new int[2];
    private boolean moving;

    @Override
    public boolean onTouch(View windowView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                windowView.getLocationOnScreen(start);
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!moving && Math.hypot(dx, dy) > ViewConfiguration.get(windowView.getContext()).getScaledTouchSlop()) {
                    moving = true;
                }
                if (moving) {
                    updateLocation(start[0] + dx, start[1] + dy);
                }
                break;
            default:
                break;
        }
        return moving;
    }
}
