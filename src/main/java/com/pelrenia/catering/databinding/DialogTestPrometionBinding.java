/*
 * Gives typed access to the views of the dialog_test_prometion layout. inflate builds the view
 * tree and passes its root to bind. bind resolves six required child views by ID in a fixed order,
 * then the private constructor stores them together with the root. A missing view stops binding
 * with an exception, so any returned object has every field set.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogTestPrometionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSettle;

    /**
     * Private so that bind is the only way in, which guarantees all six children were found first.
     */
    private DialogTestPrometionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llClose, @NonNull RecyclerView rv, @NonNull TextView tvHint,
            @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull TextView tvSettle) {
        this.rootView = rootView;
        this.llClose = llClose;
        this.rv = rv;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvSettle = tvSettle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTestPrometionBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree; the caller adds getRoot() wherever the dialog shows it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTestPrometionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned View is the layout's own root, which bind needs.
        // A non-null parent only shapes the root's layout params. attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_test_prometion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTestPrometionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so the failure message can name the view. With
            // ll_close, rv and tv_hint present but tv_name absent, the break leaves id as
            // R.id.tv_name, and tv_ok and tv_settle are never searched.
            id = R.id.ll_close;
            // findViewById searches rootView and its descendants and returns the first match, so a
            // repeated ID in the layout would bind whichever view comes first.
            LinearLayout llClose = rootView.findViewById(id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_settle;
            TextView tvSettle = rootView.findViewById(id);
            if (tvSettle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; a different root type
            // throws ClassCastException after all lookups passed.
            return new DialogTestPrometionBinding((LinearLayout) rootView, llClose, rv, tvHint,
                    tvName, tvOk, tvSettle);
        }
        // The message carries the resource name, for example "com.pelrenia.catering:id/rv", instead
        // of the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
