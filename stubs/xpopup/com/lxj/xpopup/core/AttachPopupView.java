/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: content placed next to the
 * Builder's atView, below it when there is room on the screen, else above it.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams implLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    /** The anchor's bounds relative to this layer: left, top, right, bottom. */
    protected int[] anchorBounds() {
        View at = popupInfo.atView;
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationInWindow(mine);
        if (at == null) {
            return new int[]{0, 0, 0, 0};
        }
        at.getLocationInWindow(its);
        int left = its[0] - mine[0];
        int top = its[1] - mine[1];
        return new int[]{left, top, left + at.getWidth(), top + at.getHeight()};
    }

    /** Top-left corner of content of the given size. */
    protected int[] place(int[] anchor, int w, int h) {
        int x = Math.max(0, Math.min(anchor[0], getWidth() - w));
        int y = anchor[3] + h <= getHeight() ? anchor[3] : Math.max(0, anchor[1] - h);
        return new int[]{x, y};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getImplContainer();
        if (content != null) {
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            int[] at = place(anchorBounds(), w, h);
            content.layout(at[0], at[1], at[0] + w, at[1] + h);
        }
    }
}
