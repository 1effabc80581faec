/*
 * Stand-in for EasyWindow (com.hjq.window), which no registry here serves: a view of its own shown
 * in a window over the activity (through the activity's WindowManager), placed by gravity and
 * offset, that a draggable can move. cancelByTag closes the shown windows with that tag.
 */
package com.hjq.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {
    private static final List<EasyWindow<?>> SHOWING = new ArrayList<>();

    private final WindowManager windowManager;
    private final WindowLayout decorView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private BaseDraggable draggable;
    private String tag;
    private boolean showing;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    /**
     * Real EasyWindow ties a window made for an activity to that activity's lifecycle and cancels
     * it when the activity is destroyed; this stub does not, so the window stays added and in
     * SHOWING until cancel() runs.
     */
    public EasyWindow(Activity activity) {
        windowManager = activity.getWindowManager();
        decorView = new WindowLayout(activity);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.CENTER;
    }

    public X setContentView(int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(decorView.getContext()).inflate(layoutId, decorView, true);
        return (X) this;
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        draggable.start(this);
        return (X) this;
    }

    public X setTag(String tag) {
        this.tag = tag;
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        update();
        return (X) this;
    }

    public X setYOffset(int y) {
        params.y = y;
        update();
        return (X) this;
    }

    public X setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
        return (X) this;
    }

    public <V extends View> V findViewById(int id) {
        return decorView.findViewById(id);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        windowManager.addView(decorView, params);
        showing = true;
        SHOWING.add(this);
    }

    public void cancel() {
        if (!showing) {
            return;
        }
        windowManager.removeViewImmediate(decorView);
        showing = false;
        SHOWING.remove(this);
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(SHOWING)) {
            if (tag != null && tag.equals(window.tag)) {
                window.cancel();
            }
        }
    }

    /** Moves the window's top left corner to (x, y) on the screen; draggables call this. */
    public void updateLocation(int x, int y) {
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        update();
    }

    private void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
    }

    /** The window's root: lets the draggable see touches first and take them over once it drags. */
    private final class WindowLayout extends FrameLayout {
        WindowLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return draggable != null && draggable.onTouch(this, event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (draggable == null) {
                return super.onTouchEvent(event);
            }
            draggable.onTouch(this, event);
            return true;
        }
    }
}
