/*
 * Stand-in for EasyWindow's draggable (com.hjq.window.draggable), which no registry here serves:
 * receives the window's touches and moves the window.
 */
package com.hjq.window.draggable;

import android.view.MotionEvent;
import android.view.View;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable {
    private EasyWindow<?> window;

    /** Called by EasyWindow.setDraggable. */
    public void start(EasyWindow<?> window) {
        this.window = window;
    }

    /** Sees each touch on the window; returns true while the touch is a drag. */
    public abstract boolean onTouch(View windowView, MotionEvent event);

    protected void updateLocation(float x, float y) {
        window.updateLocation((int) x, (int) y);
    }
}
