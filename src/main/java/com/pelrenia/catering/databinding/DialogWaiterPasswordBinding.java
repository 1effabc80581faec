/*
 * Gives typed access to the views of the dialog_waiter_password layout, including the bound
 * included keyboard layout. inflate creates the tree and passes its root to bind. bind resolves
 * seven IDs in a fixed order and binds the keyboard include as soon as its view is found. Only
 * then does it call the private constructor, so a returned binding has every field set. A missing
 * ID ends binding with an exception naming it.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogWaiterPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDiscount;

    /**
     * Created in bind from the view under R.id.included_key; the keys inside the included layout
     * are reached through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutKeyboardTwoBinding includedKey;

    @NonNull
    public final ImageView ivCloseText;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvWaiterName;

    /**
     * Typed as plain View, as is vChange, so bind accepts any view class at these IDs and only the
     * null check can fail.
     */
    @NonNull
    public final View vBack;

    @NonNull
    public final View vChange;

    /**
     * bind is the only caller, which guarantees all lookups and the nested bind finished first.
     */
    private DialogWaiterPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etDiscount, @NonNull LayoutKeyboardTwoBinding includedKey,
            @NonNull ImageView ivCloseText, @NonNull LinearLayout llName,
            @NonNull TextView tvWaiterName, @NonNull View vBack, @NonNull View vChange) {
        this.rootView = rootView;
        this.etDiscount = etDiscount;
        this.includedKey = includedKey;
        this.ivCloseText = ivCloseText;
        this.llName = llName;
        this.tvWaiterName = tvWaiterName;
        this.vBack = vBack;
        this.vChange = vChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaiterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree unattached; the caller is responsible for showing getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaiterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the layout's root instead of the parent, while a
        // non-null parent still provides layout params. attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.dialog_waiter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaiterPasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each ID is stored before its lookup. With et_discount and included_key found but
            // iv_close_text missing, id is R.id.iv_close_text at the break and the later views are
            // never searched.
            id = R.id.et_discount;
            EditText etDiscount = rootView.findViewById(id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.included_key;
            // Found as a plain View and bound right after, so the keyboard layout's own views are
            // resolved before ll_name and the later lookups.
            View includedKey = rootView.findViewById(id);
            if (includedKey == null) {
                break missingId;
            }
            LayoutKeyboardTwoBinding binding_includedKey = LayoutKeyboardTwoBinding.bind(
                    includedKey);

            id = R.id.iv_close_text;
            ImageView ivCloseText = rootView.findViewById(id);
            if (ivCloseText == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.tv_waiter_name;
            TextView tvWaiterName = rootView.findViewById(id);
            if (tvWaiterName == null) {
                break missingId;
            }

            id = R.id.v_back;
            View vBack = rootView.findViewById(id);
            if (vBack == null) {
                break missingId;
            }

            id = R.id.v_change;
            View vChange = rootView.findViewById(id);
            if (vChange == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException
            // here.
            return new DialogWaiterPasswordBinding((LinearLayout) rootView, etDiscount,
                    binding_includedKey, ivCloseText, llName, tvWaiterName, vBack, vChange);
        }
        // The message names the missing view, e.g. "com.pelrenia.catering:id/v_change".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
