/*
 * Gives typed access to the three text views of the dialog_total_cost_pop layout. inflate builds
 * the view tree and passes its root to bind. bind resolves each text view by ID in order and then
 * calls the private constructor, so a returned binding always has all three set. A missing view
 * raises an exception naming its ID.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogTotalCostPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCpPrice;

    @NonNull
    public final TextView tvDxPrice;

    @NonNull
    public final TextView tvFwPrice;

    /**
     * bind is the only caller, so every field here was found before construction.
     */
    private DialogTotalCostPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCpPrice,
            @NonNull TextView tvDxPrice, @NonNull TextView tvFwPrice) {
        this.rootView = rootView;
        this.tvCpPrice = tvCpPrice;
        this.tvDxPrice = tvDxPrice;
        this.tvFwPrice = tvFwPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTotalCostPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree that the caller must attach or show itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTotalCostPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned View is the layout root needed by bind; a non-null
        // parent only provides the root's layout params. attachToParent true needs a non-null
        // parent for the addView call.
        View root = inflater.inflate(R.layout.dialog_total_cost_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTotalCostPopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // With tv_cp_price found but tv_dx_price missing, the break leaves id as
            // R.id.tv_dx_price, and tv_fw_price is never searched.
            id = R.id.tv_cp_price;
            TextView tvCpPrice = rootView.findViewById(id);
            if (tvCpPrice == null) {
                break missingId;
            }

            id = R.id.tv_dx_price;
            TextView tvDxPrice = rootView.findViewById(id);
            if (tvDxPrice == null) {
                break missingId;
            }

            id = R.id.tv_fw_price;
            TextView tvFwPrice = rootView.findViewById(id);
            if (tvFwPrice == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, otherwise
            // ClassCastException is thrown here.
            return new DialogTotalCostPopBinding((LinearLayout) rootView, tvCpPrice, tvDxPrice,
                    tvFwPrice);
        }
        // The message names the resource, e.g. "com.pelrenia.catering:id/tv_dx_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
