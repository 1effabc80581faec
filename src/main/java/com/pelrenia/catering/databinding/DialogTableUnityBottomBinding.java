/*
 * Gives typed access to the views of the dialog_table_unity_bottom layout, so callers never look
 * them up by ID themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each required view in a fixed order and binds the nested includeEmpty layout, then
 * calls the private constructor. getRoot hands back the root for a dialog or parent to show. A
 * binding object exists only when all nine IDs were found.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.TableUnityRecycleView;

public final class DialogTableUnityBottomBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, and is exposed only through getRoot
     * as the ViewBinding contract requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableUnityRecycleView TableUnityRecycleView;

    /**
     * 取消
     */
    @NonNull
    public final Button btClose;

    /**
     * 并台
     */
    @NonNull
    public final Button btSure;

    /**
     * Built in bind from the view found under R.id.includeEmpty, so views inside the included
     * layout are reached through this object rather than through fields of this class.
     */
    @NonNull
    public final EmptyDataLayoutBinding includeEmpty;

    /**
     * 关闭
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * 按钮布局
     */
    @NonNull
    public final LinearLayout llBt;

    @NonNull
    public final LinearLayout llClose;

    /**
     * 内容
     */
    @NonNull
    public final ConstraintLayout llContent2;

    @NonNull
    public final TextView tvTableInfo;

    private DialogTableUnityBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TableUnityRecycleView TableUnityRecycleView, @NonNull Button btClose,
            @NonNull Button btSure, @NonNull EmptyDataLayoutBinding includeEmpty,
            @NonNull ImageView ivClose, @NonNull LinearLayout llBt,
            @NonNull LinearLayout llClose, @NonNull ConstraintLayout llContent2,
            @NonNull TextView tvTableInfo) {
        this.rootView = rootView;
        this.TableUnityRecycleView = TableUnityRecycleView;
        this.btClose = btClose;
        this.btSure = btSure;
        this.includeEmpty = includeEmpty;
        this.ivClose = ivClose;
        this.llBt = llBt;
        this.llClose = llClose;
        this.llContent2 = llContent2;
        this.tvTableInfo = tvTableInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTableUnityBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTableUnityBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false; a non-null parent still lets the inflater give the
        // root layout params suited to it. Attaching is done separately below because inflate
        // returns the parent rather than the layout's root when it attaches, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.dialog_table_unity_bottom, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTableUnityBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
        // view. If TableUnityRecycleView and bt_close are found but iv_close is absent, id holds
        // R.id.iv_close at the break and ll_bt through tv_table_info are never searched.
        missingId: {
            id = R.id.TableUnityRecycleView;
            TableUnityRecycleView TableUnityRecycleView = rootView.findViewById(id);
            if (TableUnityRecycleView == null) {
                break missingId;
            }

            id = R.id.bt_close;
            Button btClose = rootView.findViewById(id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            Button btSure = rootView.findViewById(id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.includeEmpty;
            // The include is found as a plain View, and its root is handed to
            // EmptyDataLayoutBinding.bind right away, so the nested views are resolved before the
            // remaining lookups here.
            View includeEmpty = rootView.findViewById(id);
            if (includeEmpty == null) {
                break missingId;
            }
            EmptyDataLayoutBinding binding_includeEmpty = EmptyDataLayoutBinding.bind(includeEmpty);

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_bt;
            LinearLayout llBt = rootView.findViewById(id);
            if (llBt == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = rootView.findViewById(id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_content2;
            ConstraintLayout llContent2 = rootView.findViewById(id);
            if (llContent2 == null) {
                break missingId;
            }

            id = R.id.tv_table_info;
            TextView tvTableInfo = rootView.findViewById(id);
            if (tvTableInfo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException even when every child was found.
            return new DialogTableUnityBottomBinding((LinearLayout) rootView,
                    TableUnityRecycleView, btClose, btSure, binding_includeEmpty, ivClose, llBt,
                    llClose, llContent2, tvTableInfo);
        }
        // Reached only through a break. The full resource name, e.g.
        // "com.pelrenia.catering:id/bt_sure", is clearer in the message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so callers get an exception instead of a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
