/*
 * Gives typed references to the views of the member_v2_layout resource, whose root is a
 * RelativeLayout rather than a LinearLayout. It covers two image views, a LinearLayout and four
 * text views. The inflate overloads create the tree and pass it to bind. bind looks up seven ids
 * in order and stops at the first one missing; the root is not looked up but cast directly and
 * exposed both through getRoot and as mermberItem. The private constructor runs only once every
 * lookup has succeeded, and it fills final fields.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * A view binding class for the Android layout resource,
 * specifically for the 'member_v2_layout' resource file.
 * <p>
 * This binding class provides directly accessible references to views
 * defined in the XML layout, eliminating the need for findViewById calls.
 */
public final class MemberV2LayoutBinding implements ViewBinding {
    
    /**
     * This is the same object as mermberItem; bind casts the tree root to RelativeLayout for both.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView ivProfile;
    
    @NonNull
    public final ImageView ivSelect;
    
    @NonNull
    public final LinearLayout llNumber;
    
    @NonNull
    public final RelativeLayout mermberItem;
    
    @NonNull
    public final TextView tvMemberDetail;
    
    @NonNull
    public final TextView tvVipJf;
    
    @NonNull
    public final TextView tvVipYe;
    
    @NonNull
    public final TextView tvVipYhq;

    private MemberV2LayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProfile,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llNumber,
            @NonNull RelativeLayout mermberItem, @NonNull TextView tvMemberDetail,
            @NonNull TextView tvVipJf, @NonNull TextView tvVipYe, @NonNull TextView tvVipYhq) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.ivSelect = ivSelect;
        this.llNumber = llNumber;
        this.mermberItem = mermberItem;
        this.tvMemberDetail = tvMemberDetail;
        this.tvVipJf = tvVipJf;
        this.tvVipYe = tvVipYe;
        this.tvVipYhq = tvVipYhq;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and the parent serves only to build the root's layout
        // params; attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.member_v2_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberV2LayoutBinding bind(@NonNull View rootView) {
        // id holds the id of the latest lookup, so a break leaves it on the view that was not
        // found. For example, if iv_profile and iv_select exist but ll_number does not, the
        // exception reports ll_number and the root is never cast.
        int id;
        missingId: {
            id = R.id.iv_profile;
            ImageView ivProfile = rootView.findViewById(id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = rootView.findViewById(id);
            if (llNumber == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so id keeps ll_number's value. A
            // non-RelativeLayout root throws a ClassCastException here, not the missing-view
            // exception.
            RelativeLayout mermberItem = (RelativeLayout) rootView;

            id = R.id.tv_member_detail;
            TextView tvMemberDetail = rootView.findViewById(id);
            if (tvMemberDetail == null) {
                break missingId;
            }

            id = R.id.tv_vipJf;
            TextView tvVipJf = rootView.findViewById(id);
            if (tvVipJf == null) {
                break missingId;
            }

            // tv_VipYe has a capital V while tv_vipJf and tv_vipYhq do not; id names are
            // case-sensitive, so these R fields exist only with the layout's exact spelling.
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

            // Because the root was already cast for mermberItem, this second cast cannot fail.
            return new MemberV2LayoutBinding((RelativeLayout) rootView, ivProfile, ivSelect,
                    llNumber, mermberItem, tvMemberDetail, tvVipJf, tvVipYe, tvVipYhq);
        }
        // getResourceName converts the integer id into the package:type/entry name shown in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
