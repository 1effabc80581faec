/*
 * Gives callers typed references to the views of the member_layout resource: one image view, five
 * text views and the root LinearLayout. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required view by id and stops at the first one absent; only when all
 * are found does it call the private constructor. bind can also be called directly on a tree that
 * was inflated elsewhere. All fields are final and set once, so a binding stays tied to the one
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * A view binding class for the Android layout resource,
 * specifically for the 'member_layout' resource file.
 * <p>
 * This binding class provides directly accessible references to views
 * defined in the XML layout, eliminating the need for findViewById calls.
 */
public final class MemberLayoutBinding implements ViewBinding {
    
    /**
     * This is the same object as mermberItem; bind casts the tree root to LinearLayout for both,
     * so a root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView imgVip;
    
    @NonNull
    public final LinearLayout mermberItem;
    
    @NonNull
    public final TextView tvMemberNO;
    
    @NonNull
    public final TextView tvMermberOut;
    
    @NonNull
    public final TextView tvVipJf;
    
    @NonNull
    public final TextView tvVipYe;
    
    @NonNull
    public final TextView tvVipYhq;

    private MemberLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVip,
            @NonNull LinearLayout mermberItem, @NonNull TextView tvMemberNO,
            @NonNull TextView tvMermberOut, @NonNull TextView tvVipJf, @NonNull TextView tvVipYe,
            @NonNull TextView tvVipYhq) {
        this.rootView = rootView;
        this.imgVip = imgVip;
        this.mermberItem = mermberItem;
        this.tvMemberNO = tvMemberNO;
        this.tvMermberOut = tvMermberOut;
        this.tvVipJf = tvVipJf;
        this.tvVipYe = tvVipYe;
        this.tvVipYhq = tvVipYhq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater generates no layout params for the root view and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated with attach set to false even when the caller asked to attach, so
        // the parent only supplies layout params for the root. Attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.member_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing. For example, if img_vip is found but tv_memberNO is not, the loop breaks there,
        // no later lookups run, and the message reports tv_memberNO.
        int id;
        missingId: {
            id = R.id.img_vip;
            ImageView imgVip = rootView.findViewById(id);
            if (imgVip == null) {
                break missingId;
            }

            // mermberItem is not looked up: it is the root itself, which is why id is left
            // unchanged here.
            LinearLayout mermberItem = (LinearLayout) rootView;

            id = R.id.tv_memberNO;
            TextView tvMemberNO = rootView.findViewById(id);
            if (tvMemberNO == null) {
                break missingId;
            }

            id = R.id.tv_mermber_out;
            TextView tvMermberOut = rootView.findViewById(id);
            if (tvMermberOut == null) {
                break missingId;
            }

            id = R.id.tv_vipJf;
            TextView tvVipJf = rootView.findViewById(id);
            if (tvVipJf == null) {
                break missingId;
            }

            id = R.id.tv_VipYe;
            TextView tvVipYe = rootView.findViewById(id);
            if (tvVipYe == null) {
                break missingId;
            }

            id = R.id.tv_vipYhq;
            TextView tvVipYhq = rootView.findViewById(id);
            if (tvVipYhq == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing child is
            // reported before a wrong root type would be.
            return new MemberLayoutBinding((LinearLayout) rootView, imgVip, mermberItem, tvMemberNO,
                    tvMermberOut, tvVipJf, tvVipYe, tvVipYhq);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
