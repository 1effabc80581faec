/*
 * Gives typed access to the views of the dialog_url layout: one EditText, three radio buttons,
 * their RadioGroup field and two text views. inflate creates the tree and passes its root to bind.
 * bind resolves all seven by ID in a fixed order before the private constructor stores them. The
 * first missing ID aborts binding with an exception, so a returned instance never holds a null
 * view.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogUrlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etUrl;

    @NonNull
    public final RadioButton rbDev;

    @NonNull
    public final RadioButton rbInput;

    @NonNull
    public final RadioButton rbLine;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so instances come only from bind, after all seven lookups succeeded.
     */
    private DialogUrlBinding(@NonNull LinearLayout rootView, @NonNull EditText etUrl,
            @NonNull RadioButton rbDev, @NonNull RadioButton rbInput, @NonNull RadioButton rbLine,
            @NonNull RadioGroup rg, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etUrl = etUrl;
        this.rbDev = rbDev;
        this.rbInput = rbInput;
        this.rbLine = rbLine;
        this.rg = rg;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree detached; the caller decides where getRoot() is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned View the layout root that bind expects,
        // while a non-null parent still sets the root's layout params. A true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUrlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before each search. If et_url, rb_dev and rb_input are found but
            // rb_line is not, id is R.id.rb_line at the break and the remaining lookups do not
            // run.
            id = R.id.et_url;
            EditText etUrl = rootView.findViewById(id);
            if (etUrl == null) {
                break missingId;
            }

            id = R.id.rb_dev;
            RadioButton rbDev = rootView.findViewById(id);
            if (rbDev == null) {
                break missingId;
            }

            id = R.id.rb_input;
            RadioButton rbInput = rootView.findViewById(id);
            if (rbInput == null) {
                break missingId;
            }

            id = R.id.rb_line;
            RadioButton rbLine = rootView.findViewById(id);
            if (rbLine == null) {
                break missingId;
            }

            // The group is found by its own ID, separate from the three buttons; nothing in bind
            // checks that the buttons sit inside it.
            id = R.id.rg;
            RadioGroup rg = rootView.findViewById(id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException even
            // though every lookup passed.
            return new DialogUrlBinding((LinearLayout) rootView, etUrl, rbDev, rbInput, rbLine, rg,
                    tvCancel, tvSave);
        }
        // Turns the numeric ID into a readable name such as "com.pelrenia.catering:id/et_url".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
