/*
 * Gives typed access to the views of the dialog_tips_v3 layout. inflate creates the tree and hands
 * its root to bind. bind finds six child views by ID in a fixed order and reuses the root itself
 * as llTipsRoot, then builds the object through the private constructor. The first missing ID ends
 * binding with an exception naming it, so no instance ever has a null field.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogTipsV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btSure;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Holds the same object as getRoot(), because bind assigns the root here instead of searching
     * for it, so any change made through one is seen through the other.
     */
    @NonNull
    public final LinearLayout llTipsRoot;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind reaches this, after every required lookup succeeded.
     */
    private DialogTipsV3Binding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
            @NonNull Button btSure, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llTipsRoot, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.llTipsRoot = llTipsRoot;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipsV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree; showing it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind gets the layout's root rather than the parent.
        // A given parent still supplies the root's layout params, and attachToParent true requires
        // that parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_tips_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipsV3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Every lookup records its ID first. If bt_cancel and bt_sure are found but iv_close
            // is not, id equals R.id.iv_close at the break, and iv_icon, tv_message and tv_title
            // are skipped.
            id = R.id.bt_cancel;
            Button btCancel = rootView.findViewById(id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            Button btSure = rootView.findViewById(id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // There is no search and no update of id here, so this step can never cause a failed
            // bind, and a later failure still reports the later view's ID.
            LinearLayout llTipsRoot = (LinearLayout) rootView;

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast twice, once for the root field and once already above for
            // llTipsRoot, so both fields share one LinearLayout and a non-LinearLayout root fails
            // with ClassCastException.
            return new DialogTipsV3Binding((LinearLayout) rootView, btCancel, btSure, ivClose,
                    ivIcon, llTipsRoot, tvMessage, tvTitle);
        }
        // id names the view whose lookup broke out, e.g. "com.pelrenia.catering:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
