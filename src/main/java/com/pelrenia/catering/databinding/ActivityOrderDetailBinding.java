/*
 * Holds typed references to the views of the order detail layout, so callers reach them without
 * doing their own lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * resolves every required id under that root and wraps the included tab section in its own
 * binding. Only then does it call the private constructor, so no instance exists with a missing
 * view. A failed lookup makes bind throw a NullPointerException that names the id, and getRoot
 * returns the same LinearLayout that bind received.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTablnfoBinding includedTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final FrameLayout settleFragment;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddDishes;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvDishesNum;

  @NonNull
  public final TextView tvLoginModel;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvToTable;

  @NonNull
  public final TextView tvYd;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTablnfoBinding includedTab, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvOrder, @NonNull FrameLayout settleFragment, @NonNull TextView tvAdd,
      @NonNull TextView tvAddDishes, @NonNull TextView tvAllOrder, @NonNull TextView tvDishesNum,
      @NonNull TextView tvLoginModel, @NonNull TextView tvOperation, @NonNull TextView tvPay,
      @NonNull TextView tvToTable, @NonNull TextView tvYd) {
    this.rootView = rootView;
    this.includedTab = includedTab;
    this.ivBack = ivBack;
    this.rvOrder = rvOrder;
    this.settleFragment = settleFragment;
    this.tvAdd = tvAdd;
    this.tvAddDishes = tvAddDishes;
    this.tvAllOrder = tvAllOrder;
    this.tvDishesNum = tvDishesNum;
    this.tvLoginModel = tvLoginModel;
    this.tvOperation = tvOperation;
    this.tvPay = tvPay;
    this.tvToTable = tvToTable;
    this.tvYd = tvYd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent;
    // parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its findViewById, so after a break id holds the view that failed.
    // Lookups run in the order written, so when several views are absent the earliest one is
    // reported.
    missingId: {
      id = R.id.included_tab;
      View includedTab = rootView.findViewById(id);
      if (includedTab == null) {
        break missingId;
      }
      // Finding the include is not enough: the nested bind can still throw if one of the included
      // layout's own required children is missing.
      LayoutTablnfoBinding binding_includedTab = LayoutTablnfoBinding.bind(includedTab);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.settle_fragment;
      FrameLayout settleFragment = rootView.findViewById(id);
      if (settleFragment == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_dishes;
      TextView tvAddDishes = rootView.findViewById(id);
      if (tvAddDishes == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = rootView.findViewById(id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_dishes_num;
      TextView tvDishesNum = rootView.findViewById(id);
      if (tvDishesNum == null) {
        break missingId;
      }

      id = R.id.tv_login_model;
      TextView tvLoginModel = rootView.findViewById(id);
      if (tvLoginModel == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_to_table;
      TextView tvToTable = rootView.findViewById(id);
      if (tvToTable == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TextView tvYd = rootView.findViewById(id);
      if (tvYd == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, binding_includedTab, ivBack,
          rvOrder, settleFragment, tvAdd, tvAddDishes, tvAllOrder, tvDishesNum, tvLoginModel,
          tvOperation, tvPay, tvToTable, tvYd);
    }
    // Turns the int id into its readable package:type/entry name so the message names the view,
    // e.g. ending in id/tv_yd if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
