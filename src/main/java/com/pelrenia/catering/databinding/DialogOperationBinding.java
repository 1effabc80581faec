/*
 * Maps the dialog_operation layout, rooted in a LinearLayout, onto 26 typed view references: 20
 * LinearLayouts, one ImageView and five TextViews. Both inflate overloads route through bind. bind
 * walks the ids one after another and remembers the current id, so the first missing view can be
 * named in the thrown exception. The constructor is private and only bind calls it, so every
 * public field of an instance is a non-null view from the same inflated tree. Callers read the
 * fields directly; the class keeps no other state.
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

public final class DialogOperationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id cv_print must be one. Otherwise the implicit cast
   * in the findViewById assignment throws ClassCastException. The same holds for every field's
   * declared type.
   */
  @NonNull
  public final LinearLayout cvPrint;

  @NonNull
  public final ImageView ivBack;

  /**
   * The ll fields that follow are all LinearLayouts, filled by bind in the same order as they are
   * declared.
   */
  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final LinearLayout llBz;

  @NonNull
  public final LinearLayout llCc;

  @NonNull
  public final LinearLayout llChangeTab;

  @NonNull
  public final LinearLayout llDb;

  @NonNull
  public final LinearLayout llDisAndChange;

  @NonNull
  public final LinearLayout llDishes;

  @NonNull
  public final LinearLayout llGq;

  @NonNull
  public final LinearLayout llJg;

  @NonNull
  public final LinearLayout llMultiDishes;

  @NonNull
  public final LinearLayout llQc;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTc;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llXt;

  @NonNull
  public final LinearLayout llYd;

  @NonNull
  public final LinearLayout llYj;

  @NonNull
  public final LinearLayout llZt;

  /**
   * The five TextView fields come last. Like every field here, none is null once bind has
   * returned.
   */
  @NonNull
  public final TextView tvDishes;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvZdzk;

  @NonNull
  public final TextView tvZscp;

  /**
   * Takes every view as an argument so all fields can be final. Only bind supplies them, after
   * each has passed its null check.
   */
  private DialogOperationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvPrint,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBt, @NonNull LinearLayout llBz,
      @NonNull LinearLayout llCc, @NonNull LinearLayout llChangeTab, @NonNull LinearLayout llDb,
      @NonNull LinearLayout llDisAndChange, @NonNull LinearLayout llDishes,
      @NonNull LinearLayout llGq, @NonNull LinearLayout llJg, @NonNull LinearLayout llMultiDishes,
      @NonNull LinearLayout llQc, @NonNull LinearLayout llSc, @NonNull LinearLayout llTable,
      @NonNull LinearLayout llTc, @NonNull LinearLayout llTop, @NonNull LinearLayout llXt,
      @NonNull LinearLayout llYd, @NonNull LinearLayout llYj, @NonNull LinearLayout llZt,
      @NonNull TextView tvDishes, @NonNull TextView tvTc, @NonNull TextView tvTitleName,
      @NonNull TextView tvZdzk, @NonNull TextView tvZscp) {
    this.rootView = rootView;
    this.cvPrint = cvPrint;
    this.ivBack = ivBack;
    this.llBt = llBt;
    this.llBz = llBz;
    this.llCc = llCc;
    this.llChangeTab = llChangeTab;
    this.llDb = llDb;
    this.llDisAndChange = llDisAndChange;
    this.llDishes = llDishes;
    this.llGq = llGq;
    this.llJg = llJg;
    this.llMultiDishes = llMultiDishes;
    this.llQc = llQc;
    this.llSc = llSc;
    this.llTable = llTable;
    this.llTc = llTc;
    this.llTop = llTop;
    this.llXt = llXt;
    this.llYd = llYd;
    this.llYj = llYj;
    this.llZt = llZt;
    this.tvDishes = tvDishes;
    this.tvTc = tvTc;
    this.tvTitleName = tvTitleName;
    this.tvZdzk = tvZdzk;
    this.tvZscp = tvZscp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as cast in bind, with no new lookup.
    return rootView;
  }

  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by addView below,
    // which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the same checks apply however the layout was inflated.
    return bind(root);
  }

  @NonNull
  public static DialogOperationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path.
    // At that moment id holds the id that was just looked up.
    missingId: {
      id = R.id.cv_print;
      // findViewById searches rootView and its descendants. A null result means no view in this
      // tree carries the id.
      LinearLayout cvPrint = rootView.findViewById(id);
      if (cvPrint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_bz;
      LinearLayout llBz = rootView.findViewById(id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.ll_cc;
      LinearLayout llCc = rootView.findViewById(id);
      if (llCc == null) {
        break missingId;
      }

      id = R.id.ll_change_tab;
      LinearLayout llChangeTab = rootView.findViewById(id);
      if (llChangeTab == null) {
        break missingId;
      }

      id = R.id.ll_db;
      LinearLayout llDb = rootView.findViewById(id);
      if (llDb == null) {
        break missingId;
      }

      id = R.id.ll_dis_and_change;
      LinearLayout llDisAndChange = rootView.findViewById(id);
      if (llDisAndChange == null) {
        break missingId;
      }

      id = R.id.ll_dishes;
      LinearLayout llDishes = rootView.findViewById(id);
      if (llDishes == null) {
        break missingId;
      }

      id = R.id.ll_gq;
      LinearLayout llGq = rootView.findViewById(id);
      if (llGq == null) {
        break missingId;
      }

      id = R.id.ll_jg;
      LinearLayout llJg = rootView.findViewById(id);
      if (llJg == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id, look up, then break on null. Adding a view
      // means adding a step like this plus a field and a constructor argument in matching
      // positions.
      id = R.id.ll_multi_dishes;
      LinearLayout llMultiDishes = rootView.findViewById(id);
      if (llMultiDishes == null) {
        break missingId;
      }

      id = R.id.ll_qc;
      LinearLayout llQc = rootView.findViewById(id);
      if (llQc == null) {
        break missingId;
      }

      id = R.id.ll_sc;
      LinearLayout llSc = rootView.findViewById(id);
      if (llSc == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = rootView.findViewById(id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_tc;
      LinearLayout llTc = rootView.findViewById(id);
      if (llTc == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_xt;
      LinearLayout llXt = rootView.findViewById(id);
      if (llXt == null) {
        break missingId;
      }

      id = R.id.ll_yd;
      LinearLayout llYd = rootView.findViewById(id);
      if (llYd == null) {
        break missingId;
      }

      id = R.id.ll_yj;
      LinearLayout llYj = rootView.findViewById(id);
      if (llYj == null) {
        break missingId;
      }

      id = R.id.ll_zt;
      LinearLayout llZt = rootView.findViewById(id);
      if (llZt == null) {
        break missingId;
      }

      id = R.id.tv_dishes;
      TextView tvDishes = rootView.findViewById(id);
      if (tvDishes == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both ll_tc and tv_tc were missing, only ll_tc would be
      // reported, because it is checked earlier.
      id = R.id.tv_tc;
      TextView tvTc = rootView.findViewById(id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_zdzk;
      TextView tvZdzk = rootView.findViewById(id);
      if (tvZdzk == null) {
        break missingId;
      }

      id = R.id.tv_zscp;
      TextView tvZscp = rootView.findViewById(id);
      if (tvZscp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because many parameters share
      // the LinearLayout type and the compiler cannot catch a swap. The cast fails if the root is
      // not a LinearLayout.
      return new DialogOperationBinding((LinearLayout) rootView, cvPrint, ivBack, llBt, llBz, llCc,
          llChangeTab, llDb, llDisAndChange, llDishes, llGq, llJg, llMultiDishes, llQc, llSc,
          llTable, llTc, llTop, llXt, llYd, llYj, llZt, tvDishes, tvTc, tvTitleName, tvZdzk,
          tvZscp);
    }
    // Reached only through a break. getResourceName converts the remembered id into its
    // package:type/entry name; if only tv_zscp were missing, its entry would appear in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
