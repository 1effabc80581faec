/*
 * Binds the views of the activity_print_template layout into typed fields. inflate builds the tree
 * from that layout and calls bind, which finds each required view by id, throws on the first one
 * it cannot find, and otherwise passes them all to the private constructor. The root
 * RelativeLayout is returned by getRoot and also stored as drawerLayout.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.set.view.PrintTemplateRecycleView;

public final class ActivityPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as its type, so inside this class and in bind the bare name refers
   * to the field or local variable, not the class.
   */
  @NonNull
  public final PrintTemplateRecycleView PrintTemplateRecycleView;

  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final ConstraintLayout clPrintType;

  @NonNull
  public final ConstraintLayout clProductStore;

  /**
   * Same object as rootView; bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgJian;

  @NonNull
  public final ImageView ivPrintType;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvPrintTypeShow;

  @NonNull
  public final TextView tvProductStoreShow;

  /**
   * Private, so instances come only from bind after all required views were found.
   */
  private ActivityPrintTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull PrintTemplateRecycleView PrintTemplateRecycleView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull Button btAdd,
      @NonNull ConstraintLayout clPrintType, @NonNull ConstraintLayout clProductStore,
      @NonNull RelativeLayout drawerLayout, @NonNull EditText etNum, @NonNull ImageView imgAdd,
      @NonNull ImageView imgJian, @NonNull ImageView ivPrintType, @NonNull LinearLayout ll1,
      @NonNull TextView tvPrintType, @NonNull TextView tvPrintTypeShow,
      @NonNull TextView tvProductStoreShow) {
    this.rootView = rootView;
    this.PrintTemplateRecycleView = PrintTemplateRecycleView;
    this.TitleLayout = TitleLayout;
    this.btAdd = btAdd;
    this.clPrintType = clPrintType;
    this.clProductStore = clProductStore;
    this.drawerLayout = drawerLayout;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgJian = imgJian;
    this.ivPrintType = ivPrintType;
    this.ll1 = ll1;
    this.tvPrintType = tvPrintType;
    this.tvPrintTypeShow = tvPrintTypeShow;
    this.tvProductStoreShow = tvProductStoreShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent by hand; when attachToParent
    // is true parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintTemplateBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exception after the labelled block names the view
    // that was missing.
    int id;
    missingId: {
      // Unlike the other lookups, this one runs before and outside the TitleLayout check, so a
      // missing list view is reported first.
      id = R.id.PrintTemplateRecycleView;
      PrintTemplateRecycleView PrintTemplateRecycleView = rootView.findViewById(id);
      if (PrintTemplateRecycleView == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      View TitleLayout = rootView.findViewById(id);
      // A missing title layout skips every remaining lookup and falls through to the throw with id
      // equal to R.id.TitleLayout.
      if (TitleLayout != null) {
        IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);
        id = R.id.bt_add;
        Button btAdd = rootView.findViewById(id);
        if (btAdd == null) {
          break missingId;
        }

        id = R.id.cl_print_type;
        ConstraintLayout clPrintType = rootView.findViewById(id);
        if (clPrintType == null) {
          break missingId;
        }

        id = R.id.cl_product_store;
        ConstraintLayout clProductStore = rootView.findViewById(id);
        if (clProductStore == null) {
          break missingId;
        }

        // A cast of the root, not a lookup; a root of another type throws ClassCastException here.
        RelativeLayout drawerLayout = (RelativeLayout) rootView;

        id = R.id.et_Num;
        EditText etNum = rootView.findViewById(id);
        if (etNum == null) {
          break missingId;
        }

        id = R.id.img_add;
        ImageView imgAdd = rootView.findViewById(id);
        if (imgAdd == null) {
          break missingId;
        }

        id = R.id.img_jian;
        ImageView imgJian = rootView.findViewById(id);
        if (imgJian == null) {
          break missingId;
        }

        id = R.id.iv_print_type;
        ImageView ivPrintType = rootView.findViewById(id);
        if (ivPrintType == null) {
          break missingId;
        }

        id = R.id.ll1;
        LinearLayout ll1 = rootView.findViewById(id);
        if (ll1 == null) {
          break missingId;
        }

        id = R.id.tv_print_type;
        TextView tvPrintType = rootView.findViewById(id);
        if (tvPrintType == null) {
          break missingId;
        }

        id = R.id.tv_print_type_show;
        TextView tvPrintTypeShow = rootView.findViewById(id);
        if (tvPrintTypeShow == null) {
          break missingId;
        }

        id = R.id.tv_product_store_show;
        TextView tvProductStoreShow = rootView.findViewById(id);
        if (tvProductStoreShow == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded; the root is cast again and is the same object
        // as drawerLayout.
        return new ActivityPrintTemplateBinding((RelativeLayout) rootView,
            PrintTemplateRecycleView, binding_TitleLayout, btAdd, clPrintType, clProductStore,
            drawerLayout, etNum, imgAdd, imgJian, ivPrintType, ll1, tvPrintType, tvPrintTypeShow,
            tvProductStoreShow);
      }
    }
    // For example, if the ll1 view is absent, id still equals R.id.ll1 and getResourceName
    // supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
