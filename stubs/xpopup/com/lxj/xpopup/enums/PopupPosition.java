/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the side a popup opens on. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
