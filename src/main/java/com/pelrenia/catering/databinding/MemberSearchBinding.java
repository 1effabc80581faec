/*
 * Gives typed references to the views of the member_search resource: a MemberListView, a search
 * EditText, two image views, a container and a text view, plus the root LinearLayout through
 * getRoot. The inflate overloads build the tree and forward it to bind. bind checks six ids in
 * order and throws on the first one absent; only a complete set reaches the private constructor.
 * Every reference is final, fixed to the one tree passed to bind.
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
import com.pelrenia.catering.ui.table.view.MemberListView;

/**
 * A view binding class for the Android layout resource,
 * specifically for the 'member_search' resource file.
 * <p>
 * This binding class provides directly accessible references to views
 * defined in the XML layout, eliminating the need for findViewById calls.
 */
public final class MemberSearchBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * The field has the same name as its type. Within expressions the name resolves to the field,
     * because Java prefers a variable over a type of the same simple name.
     */
    @NonNull
    public final MemberListView MemberListView;
    
    @NonNull
    public final EditText etSearch;
    
    @NonNull
    public final ImageView imgDel;
    
    @NonNull
    public final ImageView ivBack;
    
    @NonNull
    public final LinearLayout llSearch;
    
    @NonNull
    public final TextView tvSearch;

    private MemberSearchBinding(@NonNull LinearLayout rootView,
            @NonNull MemberListView MemberListView, @NonNull EditText etSearch,
            @NonNull ImageView imgDel, @NonNull ImageView ivBack, @NonNull LinearLayout llSearch,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.MemberListView = MemberListView;
        this.etSearch = etSearch;
        this.imgDel = imgDel;
        this.ivBack = ivBack;
        this.llSearch = llSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent and does not attach, so the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only informs the root's layout params;
        // attaching happens in the addView call below, and requires a non-null parent.
        View root = inflater.inflate(R.layout.member_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberSearchBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so the exception names the first missing view. For
        // example, with MemberListView present and et_search absent, control breaks after the
        // second lookup and reports et_search.
        int id;
        missingId: {
            id = R.id.MemberListView;
            // The local variable likewise shares its type's name; from here on in this block, the
            // simple name refers to the variable.
            MemberListView MemberListView = rootView.findViewById(id);
            if (MemberListView == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.img_del;
            ImageView imgDel = rootView.findViewById(id);
            if (imgDel == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed; any other root
            // type throws a ClassCastException.
            return new MemberSearchBinding((LinearLayout) rootView, MemberListView, etSearch, imgDel,
                    ivBack, llSearch, tvSearch);
        }
        // The numeric id is turned into its resource name so the message shows which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
