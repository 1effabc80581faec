/*
 * Gives typed references to the views of the member_v3_layout resource: two image views, a
 * LinearLayout container and eight text views, plus the root LinearLayout. The inflate overloads
 * build the tree and hand it to bind. bind runs ten id lookups in a fixed order and throws on the
 * first one missing. The root is taken directly rather than looked up, and it is stored both as
 * rootView and as mermberItem. The private constructor only ever receives a complete set of views
 * and keeps them in final fields.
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
 * specifically for the 'member_v3_layout' resource file.
 * <p>
 * This binding class provides directly accessible references to views
 * defined in the XML layout, eliminating the need for findViewById calls.
 */
public final class MemberV3LayoutBinding implements ViewBinding {
    
    /**
     * This is the same object as mermberItem; bind passes the cast tree root for both.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView ivProfile;
    
    @NonNull
    public final ImageView ivSelect;
    
    @NonNull
    public final LinearLayout llNumber;
    
    @NonNull
    public final TextView membenName;
    
    @NonNull
    public final LinearLayout mermberItem;
    
    @NonNull
    public final TextView tvMemberDetail;
    
    @NonNull
    public final TextView tvNowAmt;
    
    @NonNull
    public final TextView tvVipBjYe;
    
    @NonNull
    public final TextView tvVipJf;
    
    @NonNull
    public final TextView tvVipYhq;
    
    @NonNull
    public final TextView tvVipZjYe;

    private MemberV3LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfile,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llNumber,
            @NonNull TextView membenName, @NonNull LinearLayout mermberItem,
            @NonNull TextView tvMemberDetail, @NonNull TextView tvNowAmt,
            @NonNull TextView tvVipBjYe, @NonNull TextView tvVipJf, @NonNull TextView tvVipYhq,
            @NonNull TextView tvVipZjYe) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.ivSelect = ivSelect;
        this.llNumber = llNumber;
        this.membenName = membenName;
        this.mermberItem = mermberItem;
        this.tvMemberDetail = tvMemberDetail;
        this.tvNowAmt = tvNowAmt;
        this.tvVipBjYe = tvVipBjYe;
        this.tvVipJf = tvVipJf;
        this.tvVipYhq = tvVipYhq;
        this.tvVipZjYe = tvVipZjYe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberV3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberV3LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies the root's layout params; the
        // addView below performs any attaching.
        View root = inflater.inflate(R.layout.member_v3_layout, parent, false);
        // A true attachToParent with a null parent fails at addView, so parent must be non-null in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberV3LayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the first view that was
        // absent. For example, with iv_profile, iv_select and ll_number found but membenName
        // missing, the last six lookups never run and the exception reports membenName.
        int id;
        missingId: {
            id = R.id.iv_profile;
            // The generic findViewById casts on assignment, so a view of the wrong class under an
            // id throws a ClassCastException instead of being reported as missing.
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

            id = R.id.membenName;
            TextView membenName = rootView.findViewById(id);
            if (membenName == null) {
                break missingId;
            }

            // mermberItem is the root cast to LinearLayout; nothing is looked up, so id still
            // holds membenName's value, and a root of another type throws a ClassCastException
            // here.
            LinearLayout mermberItem = (LinearLayout) rootView;

            id = R.id.tv_member_detail;
            TextView tvMemberDetail = rootView.findViewById(id);
            if (tvMemberDetail == null) {
                break missingId;
            }

            id = R.id.tv_nowAmt;
            TextView tvNowAmt = rootView.findViewById(id);
            if (tvNowAmt == null) {
                break missingId;
            }

            id = R.id.tv_VipBjYe;
            TextView tvVipBjYe = rootView.findViewById(id);
            if (tvVipBjYe == null) {
                break missingId;
            }

            id = R.id.tv_vipJf;
            TextView tvVipJf = rootView.findViewById(id);
            if (tvVipJf == null) {
                break missingId;
            }

            id = R.id.tv_vipYhq;
            TextView tvVipYhq = rootView.findViewById(id);
            if (tvVipYhq == null) {
                break missingId;
            }

            // tv_VipZjYe and tv_VipBjYe are capitalised differently from tv_vipJf and tv_vipYhq;
            // the R field names must match the layout's id spelling exactly.
            id = R.id.tv_VipZjYe;
            TextView tvVipZjYe = rootView.findViewById(id);
            if (tvVipZjYe == null) {
                break missingId;
            }

            // The second cast of the root repeats the one made for mermberItem, so it cannot fail
            // at this point.
            return new MemberV3LayoutBinding((LinearLayout) rootView, ivProfile, ivSelect,
                    llNumber, membenName, mermberItem, tvMemberDetail, tvNowAmt, tvVipBjYe,
                    tvVipJf, tvVipYhq, tvVipZjYe);
        }
        // The numeric id is mapped to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
