/*
 * Binds the views of the activity_inner_print_set layout to final fields. inflate produces the
 * root, and bind looks up each required ID in order, wraps the TitleLayout include in an
 * IncludeTitleBackBinding, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Built only through bind, directly or through inflate, because the constructor is private; fields
 * are set once and never reassigned.
 */
public final class ActivityInnerPrintSetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * 标题
     */
    @NonNull
    public final IncludeTitleBackBinding TitleLayout;
    @NonNull
    public final Button btTestPrint;
    @NonNull
    public final ConstraintLayout clPrintName;
    @NonNull
    public final ConstraintLayout clPrintStatus;
    /**
     * The same object as rootView: bind casts the root for it rather than looking up an ID.
     */
    @NonNull
    public final RelativeLayout drawerLayout;
    @NonNull
    public final ImageView ivPrintName;
    @NonNull
    public final ImageView ivPrintStatus;
    @NonNull
    public final TextView tvPrintName;
    @NonNull
    public final TextView tvPrintStatus;
    /**
     * tvShowPrintName and tvShowPrintStatus come from their own IDs, tv_show_print_name and
     * tv_show_print_status, separate from tvPrintName and tvPrintStatus.
     */
    @NonNull
    public final TextView tvShowPrintName;
    @NonNull
    public final TextView tvShowPrintStatus;

    /**
     * Called only from bind, after every argument has been checked non-null.
     */
    private ActivityInnerPrintSetBinding(@NonNull RelativeLayout rootView,
                                         @NonNull IncludeTitleBackBinding TitleLayout,
                                         @NonNull Button btTestPrint,
                                         @NonNull ConstraintLayout clPrintName,
                                         @NonNull ConstraintLayout clPrintStatus,
                                         @NonNull RelativeLayout drawerLayout,
                                         @NonNull ImageView ivPrintName,
                                         @NonNull ImageView ivPrintStatus,
                                         @NonNull TextView tvPrintName,
                                         @NonNull TextView tvPrintStatus,
                                         @NonNull TextView tvShowPrintName,
                                         @NonNull TextView tvShowPrintStatus) {
        this.rootView = rootView;
        this.TitleLayout = TitleLayout;
        this.btTestPrint = btTestPrint;
        this.clPrintName = clPrintName;
        this.clPrintStatus = clPrintStatus;
        this.drawerLayout = drawerLayout;
        this.ivPrintName = ivPrintName;
        this.ivPrintStatus = ivPrintStatus;
        this.tvPrintName = tvPrintName;
        this.tvPrintStatus = tvPrintStatus;
        this.tvShowPrintName = tvShowPrintName;
        this.tvShowPrintStatus = tvShowPrintStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInnerPrintSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called. The
     * layout is always inflated with attach false, so bind gets the layout's root and not parent.
     */
    @NonNull
    public static ActivityInnerPrintSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_inner_print_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInnerPrintSetBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final exception can name the first missing view.
        // With ten lookups, a layout missing only tv_print_status reports tv_print_status.
        int id;
        id = R.id.TitleLayout;
        View TitleLayout = rootView.findViewById(R.id.TitleLayout);
        if (TitleLayout != null) {
            // The include is bound before the other lookups, so a failure inside it surfaces ahead
            // of any later missing view.
            IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);
            id = R.id.bt_test_print;
            Button btTestPrint = rootView.findViewById(R.id.bt_test_print);
            if (btTestPrint != null) {
                id = R.id.cl_print_name;
                ConstraintLayout clPrintName = rootView.findViewById(R.id.cl_print_name);
                if (clPrintName != null) {
                    id = R.id.cl_print_status;
                    ConstraintLayout clPrintStatus = rootView.findViewById(R.id.cl_print_status);
                    if (clPrintStatus != null) {
                        // Cast once the first four lookups pass; a root that is not a
                        // RelativeLayout throws ClassCastException here instead of the missing-ID
                        // exception.
                        RelativeLayout drawerLayout = (RelativeLayout) rootView;
                        id = R.id.iv_print_name;
                        ImageView ivPrintName = rootView.findViewById(R.id.iv_print_name);
                        if (ivPrintName != null) {
                            id = R.id.iv_print_status;
                            ImageView ivPrintStatus = rootView.findViewById(R.id.iv_print_status);
                            if (ivPrintStatus != null) {
                                id = R.id.tv_print_name;
                                TextView tvPrintName = rootView.findViewById(R.id.tv_print_name);
                                if (tvPrintName != null) {
                                    id = R.id.tv_print_status;
                                    TextView tvPrintStatus = rootView.findViewById(R.id.tv_print_status);
                                    if (tvPrintStatus != null) {
                                        id = R.id.tv_show_print_name;
                                        TextView tvShowPrintName = rootView.findViewById(R.id.tv_show_print_name);
                                        if (tvShowPrintName != null) {
                                            id = R.id.tv_show_print_status;
                                            TextView tvShowPrintStatus = rootView.findViewById(R.id.tv_show_print_status);
                                            if (tvShowPrintStatus != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root is passed twice, as rootView and as
                                                // drawerLayout.
                                                return new ActivityInnerPrintSetBinding((RelativeLayout) rootView, binding_TitleLayout, btTestPrint, clPrintName, clPrintStatus, drawerLayout, ivPrintName, ivPrintStatus, tvPrintName, tvPrintStatus, tvShowPrintName, tvShowPrintStatus);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check; getResourceName gives the package:type/entry name
        // of the stored ID, and only the first missing one in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
