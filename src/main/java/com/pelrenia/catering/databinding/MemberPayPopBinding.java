/*
 * Gives typed references to the thirteen child views of the member_pay_pop resource. These include
 * two application views, CouponListView and MemberLayout, alongside plain text, edit and image
 * views. Inflation and lookup are split: the inflate overloads only create the tree and optionally
 * attach it, and bind does all the checking before the private constructor stores each view in a
 * final field. The root LinearLayout is reachable only through getRoot. No other field refers to
 * the root.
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
import com.pelrenia.catering.ui.settle.view.CouponListView;
import com.pelrenia.catering.ui.settle.view.MemberLayout;

/**
 * A view binding class for the Android layout resource,
 * specifically for the 'member_pay_pop' resource file.
 * <p>
 * This binding class provides directly accessible references to views
 * defined in the XML layout, eliminating the need for findViewById calls.
 */
public final class MemberPayPopBinding implements ViewBinding {
    
    /**
     * The root is reached only through getRoot; unlike the other member bindings, no public field
     * refers to it.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final CouponListView couponListView;
    
    @NonNull
    public final EditText etDiscount;
    
    /**
     * Although its id is et_num, this is looked up and typed as a TextView. Any TextView subclass
     * at that id satisfies bind, but callers see only TextView methods.
     */
    @NonNull
    public final TextView etNum;
    
    @NonNull
    public final ImageView imgAdd;
    
    @NonNull
    public final ImageView imgClear;
    
    @NonNull
    public final ImageView imgJian;
    
    @NonNull
    public final LinearLayout llView;
    
    @NonNull
    public final MemberLayout memberLayout;
    
    @NonNull
    public final TextView tvBj;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvUserYhqNum;
    
    @NonNull
    public final TextView tvYhqNum;
    
    @NonNull
    public final TextView tvYhqname;

    private MemberPayPopBinding(@NonNull LinearLayout rootView,
            @NonNull CouponListView couponListView, @NonNull EditText etDiscount,
            @NonNull TextView etNum, @NonNull ImageView imgAdd, @NonNull ImageView imgClear,
            @NonNull ImageView imgJian, @NonNull LinearLayout llView,
            @NonNull MemberLayout memberLayout, @NonNull TextView tvBj, @NonNull TextView tvName,
            @NonNull TextView tvUserYhqNum, @NonNull TextView tvYhqNum, @NonNull TextView tvYhqname) {
        this.rootView = rootView;
        this.couponListView = couponListView;
        this.etDiscount = etDiscount;
        this.etNum = etNum;
        this.imgAdd = imgAdd;
        this.imgClear = imgClear;
        this.imgJian = imgJian;
        this.llView = llView;
        this.memberLayout = memberLayout;
        this.tvBj = tvBj;
        this.tvName = tvName;
        this.tvUserYhqNum = tvUserYhqNum;
        this.tvYhqNum = tvYhqNum;
        this.tvYhqname = tvYhqname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberPayPopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root has no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberPayPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater uses the parent only to build the root's
        // layout params; attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.member_pay_pop, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberPayPopBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so a break leaves it on the view that was missing.
        // For example, if couponListView is found but et_discount is not, the remaining eleven
        // lookups are skipped and the exception names et_discount.
        int id;
        missingId: {
            id = R.id.couponListView;
            // The result is cast to CouponListView by the generic findViewById. A view of another
            // class under that id raises a ClassCastException rather than the missing-view
            // exception.
            CouponListView couponListView = rootView.findViewById(id);
            if (couponListView == null) {
                break missingId;
            }

            id = R.id.et_discount;
            EditText etDiscount = rootView.findViewById(id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.et_num;
            TextView etNum = rootView.findViewById(id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = rootView.findViewById(id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.img_clear;
            ImageView imgClear = rootView.findViewById(id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.img_jian;
            ImageView imgJian = rootView.findViewById(id);
            if (imgJian == null) {
                break missingId;
            }

            id = R.id.ll_view;
            LinearLayout llView = rootView.findViewById(id);
            if (llView == null) {
                break missingId;
            }

            id = R.id.memberLayout;
            // MemberLayout is an application view whose constructor runs during inflation, so any
            // failure inside it surfaces from inflate before bind is reached.
            MemberLayout memberLayout = rootView.findViewById(id);
            if (memberLayout == null) {
                break missingId;
            }

            id = R.id.tvBj;
            TextView tvBj = rootView.findViewById(id);
            if (tvBj == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_userYhqNum;
            TextView tvUserYhqNum = rootView.findViewById(id);
            if (tvUserYhqNum == null) {
                break missingId;
            }

            id = R.id.tv_yhqNum;
            TextView tvYhqNum = rootView.findViewById(id);
            if (tvYhqNum == null) {
                break missingId;
            }

            id = R.id.tv_yhqname;
            TextView tvYhqname = rootView.findViewById(id);
            if (tvYhqname == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all thirteen lookups succeed, so a
            // missing child is always reported before a wrong root type.
            return new MemberPayPopBinding((LinearLayout) rootView, couponListView, etDiscount,
                    etNum, imgAdd, imgClear, imgJian, llView, memberLayout, tvBj, tvName,
                    tvUserYhqNum, tvYhqNum, tvYhqname);
        }
        // getResourceName maps the integer id to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
