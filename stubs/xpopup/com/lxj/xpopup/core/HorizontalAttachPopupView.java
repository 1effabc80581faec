/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: content beside the
 * Builder's atView, to its right when there is room on the screen, else to its left.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int[] place(int[] anchor, int w, int h) {
        int x = anchor[2] + w <= getWidth() ? anchor[2] : Math.max(0, anchor[0] - w);
        int y = Math.max(0, Math.min(anchor[1], getHeight() - h));
        return new int[]{x, y};
    }
}
