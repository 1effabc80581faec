/*
 * Gives typed access to the views of the dishes_await_order_fragment layout, including the bound
 * included_not_data layout. inflate builds the tree and hands its root to bind. bind resolves five
 * IDs in order, binding the include first. It then calls the private constructor, so a returned
 * object always has every field set. The first missing ID aborts binding with an exception naming
 * it.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DishesAwaitOrderFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built in bind from the view under R.id.included_not_data; views of that included layout are
     * reached through this object.
     */
    @NonNull
    public final LayoutNotDataBinding includedNotData;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final RecyclerView rvAwait;

    @NonNull
    public final TextView tvEdit;

    /**
     * Only bind constructs this class, and only after every lookup succeeded.
     */
    private DishesAwaitOrderFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNotDataBinding includedNotData, @NonNull ImageView ivEdit,
            @NonNull LinearLayout llEdit, @NonNull RecyclerView rvAwait,
            @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.includedNotData = includedNotData;
        this.ivEdit = ivEdit;
        this.llEdit = llEdit;
        this.rvAwait = rvAwait;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DishesAwaitOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree for the caller to place, for example as a fragment's view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DishesAwaitOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that bind receives the layout's root and not the parent. A
        // non-null parent still shapes the root's layout params, and attachToParent true requires
        // that parent to be non-null.
        View root = inflater.inflate(R.layout.dishes_await_order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DishesAwaitOrderFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The include comes first, so its nested binding is built before iv_edit is checked.
            // If iv_edit and ll_edit are found but rv_await is absent, id holds R.id.rv_await at
            // the break and tv_edit is never searched.
            id = R.id.included_not_data;
            View includedNotData = rootView.findViewById(id);
            if (includedNotData == null) {
                break missingId;
            }
            LayoutNotDataBinding binding_includedNotData = LayoutNotDataBinding.bind(includedNotData);

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rv_await;
            RecyclerView rvAwait = rootView.findViewById(id);
            if (rvAwait == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DishesAwaitOrderFragmentBinding((LinearLayout) rootView,
                    binding_includedNotData, ivEdit, llEdit, rvAwait, tvEdit);
        }
        // The message carries the resource name, e.g. "com.pelrenia.catering:id/rv_await".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
