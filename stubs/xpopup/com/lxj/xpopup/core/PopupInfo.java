/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options a Builder sets. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isViewMode;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public PopupPosition popupPosition;
    public View atView;
}
