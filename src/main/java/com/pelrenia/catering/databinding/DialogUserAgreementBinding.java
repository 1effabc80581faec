/*
 * Gives typed access to the four text views of the dialog_user_agreement layout. inflate builds
 * the tree and hands its root to bind. bind resolves each text view by ID in a fixed order and
 * then calls the private constructor. Binding stops at the first missing view with an exception
 * naming it, so a returned object always has all four fields set.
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

public final class DialogUserAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind once every lookup has succeeded.
     */
    private DialogUserAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvQuit, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvQuit = tvQuit;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller attaches or shows getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the layout's root rather than the parent; a
        // non-null parent still decides the root's layout params. attachToParent true needs a
        // non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserAgreementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // If tv_content and tv_quit are present but tv_sure is missing, the break leaves id as
            // R.id.tv_sure, and tv_title is not searched.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView tvQuit = rootView.findViewById(id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new DialogUserAgreementBinding((LinearLayout) rootView, tvContent, tvQuit,
                    tvSure, tvTitle);
        }
        // The message shows the resource name, e.g. "com.pelrenia.catering:id/tv_quit", rather than
        // the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
