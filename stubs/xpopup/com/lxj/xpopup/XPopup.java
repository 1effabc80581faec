/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves. The Builder collects the
 * options and hands them to the popup it builds or is given.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The stub stores isViewMode, hasStatusBar, enableDrag, moveUpToKeyboard,
         * autoFocusEditText and autoOpenSoftInput, but its popups never read them, so they change
         * nothing here; in XPopup they choose between dialog and view mode, allow dragging to
         * dismiss, lift the popup above the keyboard, and focus the text field or open the
         * keyboard for it.
         */
        public Builder isViewMode(boolean v) { info.isViewMode = v; return this; }
        public Builder dismissOnTouchOutside(boolean v) { info.dismissOnTouchOutside = v; return this; }
        public Builder dismissOnBackPressed(boolean v) { info.dismissOnBackPressed = v; return this; }
        public Builder isDestroyOnDismiss(boolean v) { info.isDestroyOnDismiss = v; return this; }
        public Builder hasShadowBg(boolean v) { info.hasShadowBg = v; return this; }
        public Builder hasStatusBar(boolean v) { info.hasStatusBar = v; return this; }
        public Builder enableDrag(boolean v) { info.enableDrag = v; return this; }
        public Builder moveUpToKeyboard(boolean v) { info.moveUpToKeyboard = v; return this; }
        public Builder isRequestFocus(boolean v) { info.isRequestFocus = v; return this; }
        public Builder autoFocusEditText(boolean v) { info.autoFocusEditText = v; return this; }
        public Builder autoOpenSoftInput(boolean v) { info.autoOpenSoftInput = v; return this; }
        public Builder popupPosition(PopupPosition v) { info.popupPosition = v; return this; }
        public Builder atView(View v) { info.atView = v; return this; }

        private <T extends BasePopupView> T apply(T popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return apply(popupView);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context);
            popup.setTitleContent(title, content, null);
            popup.setCancelText(cancelBtnText);
            popup.setConfirmText(confirmBtnText);
            popup.setListener(confirmListener, cancelListener);
            popup.isHideCancel = isHideCancel;
            return apply(popup);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener listener) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context);
            popup.setTitleContent(title, content, hint);
            popup.inputContent = inputContent;
            popup.setListener(listener);
            return apply(popup);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            return apply(popup);
        }
    }
}
