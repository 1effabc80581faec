/*
 * Gives callers typed references to the views of the member_layoutv2 resource: a container, an
 * image and seven text views, plus the root LinearLayout. The inflate overloads create the tree
 * and hand it to bind. bind checks nine ids in a fixed order and throws on the first one it cannot
 * find. Otherwise it passes every view to the private constructor, which stores them in final
 * fields. The root is exposed twice, through getRoot and as mermberItem.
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
 * specifically for the 'member_layoutv2' resource file.
 * <p>
 * This binding class provides directly accessible references to views
 * defined in the XML layout, eliminating the need for findViewById calls.
 */
public final class MemberLayoutv2Binding implements ViewBinding {
    
    /**
     * This holds the same object as mermberItem, since bind passes the cast tree root for both.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout illVip;
    
    @NonNull
    public final ImageView imgVip;
    
    @NonNull
    public final LinearLayout mermberItem;
    
    @NonNull
    public final TextView tvMermberName;
    
    @NonNull
    public final TextView tvMermberPhone;
    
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

    private MemberLayoutv2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout illVip,
            @NonNull ImageView imgVip, @NonNull LinearLayout mermberItem,
            @NonNull TextView tvMermberName, @NonNull TextView tvMermberPhone,
            @NonNull TextView tvNowAmt, @NonNull TextView tvVipBjYe, @NonNull TextView tvVipJf,
            @NonNull TextView tvVipYhq, @NonNull TextView tvVipZjYe) {
        this.rootView = rootView;
        this.illVip = illVip;
        this.imgVip = imgVip;
        this.mermberItem = mermberItem;
        this.tvMermberName = tvMermberName;
        this.tvMermberPhone = tvMermberPhone;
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
    public static MemberLayoutv2Binding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and no attach, so the root gets no layout params from
        // a container and the caller adds it wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberLayoutv2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only for layout params; attach is always false
        // here, and the real attaching happens in the addView call below.
        View root = inflater.inflate(R.layout.member_layoutv2, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberLayoutv2Binding bind(@NonNull View rootView) {
        // id tracks the most recent lookup, so the exception can name the first view that was
        // absent. For example, with ill_vip present and img_vip missing, control breaks out right
        // after the second lookup and the message reports img_vip.
        int id;
        missingId: {
            id = R.id.ill_vip;
            // findViewById is generic, so the assignment casts the result. A view of another type
            // under ill_vip throws a ClassCastException here instead of being reported as missing.
            LinearLayout illVip = rootView.findViewById(id);
            if (illVip == null) {
                break missingId;
            }

            id = R.id.img_vip;
            ImageView imgVip = rootView.findViewById(id);
            if (imgVip == null) {
                break missingId;
            }

            // This is the root itself, not a looked-up child, so it cannot be missing and id is
            // not changed.
            LinearLayout mermberItem = (LinearLayout) rootView;

            id = R.id.tv_mermberName;
            TextView tvMermberName = rootView.findViewById(id);
            if (tvMermberName == null) {
                break missingId;
            }

            id = R.id.tv_mermberPhone;
            TextView tvMermberPhone = rootView.findViewById(id);
            if (tvMermberPhone == null) {
                break missingId;
            }

            id = R.id.tv_nowAmt;
            TextView tvNowAmt = rootView.findViewById(id);
            if (tvNowAmt == null) {
                break missingId;
            }

            // Resource id names are case-sensitive: tv_VipBjYe and tv_VipZjYe use a capital V
            // while tv_vipJf and tv_vipYhq do not, and these R fields exist only if the layout
            // uses the same spelling.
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

            id = R.id.tv_VipZjYe;
            TextView tvVipZjYe = rootView.findViewById(id);
            if (tvVipZjYe == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed.
            return new MemberLayoutv2Binding((LinearLayout) rootView, illVip, imgVip, mermberItem,
                    tvMermberName, tvMermberPhone, tvNowAmt, tvVipBjYe, tvVipJf, tvVipYhq,
                    tvVipZjYe);
        }
        // The numeric id is converted to its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
