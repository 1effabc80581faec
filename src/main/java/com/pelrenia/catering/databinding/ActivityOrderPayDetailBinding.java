/*
 * Gives typed access to the views of the order payment detail layout: the cash and member payment
 * rows, the order list and many price and info text fields. inflate builds the layout and hands
 * its root to bind. bind looks up all twenty-one required views in a fixed order and builds the
 * nested binding for the included tab section. It calls the private constructor only after every
 * lookup succeeds, and the first missing id ends the process with a NullPointerException that
 * names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ActivityOrderPayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTablnfoBinding includedTab;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as LinearLayout, so the element under ll_cash_pay must be a LinearLayout or a
   * subclass; findViewById's generic result is cast on assignment in bind, and a mismatch throws
   * ClassCastException there instead of a missing-view error.
   */
  @NonNull
  public final LinearLayout llCashPay;

  /**
   * Same type rule as llCashPay applies to the element under ll_member_pay.
   */
  @NonNull
  public final LinearLayout llMemberPay;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvAllPayPrice;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCashPrice;

  @NonNull
  public final TextView tvCashier;

  @NonNull
  public final TextView tvDisInfo;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvDisPricePay;

  @NonNull
  public final TextView tvDishesMoney;

  @NonNull
  public final TextView tvDixiaoPrice;

  @NonNull
  public final TextView tvGatheringPrice;

  @NonNull
  public final TextView tvLoginModel;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServerPrice;

  /**
   * Private, so bind is the only way to create an instance, and every field holds a non-null view
   * that was checked before this call.
   */
  private ActivityOrderPayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTablnfoBinding includedTab, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCashPay, @NonNull LinearLayout llMemberPay,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvAllPayPrice, @NonNull TextView tvAllPrice,
      @NonNull TextView tvCashPrice, @NonNull TextView tvCashier, @NonNull TextView tvDisInfo,
      @NonNull TextView tvDisPrice, @NonNull TextView tvDisPricePay, @NonNull TextView tvDishesMoney,
      @NonNull TextView tvDixiaoPrice, @NonNull TextView tvGatheringPrice,
      @NonNull TextView tvLoginModel, @NonNull TextView tvMemberPrice, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPeopleNum, @NonNull TextView tvRemark, @NonNull TextView tvServerPrice) {
    this.rootView = rootView;
    this.includedTab = includedTab;
    this.ivBack = ivBack;
    this.llCashPay = llCashPay;
    this.llMemberPay = llMemberPay;
    this.rvOrder = rvOrder;
    this.tvAllPayPrice = tvAllPayPrice;
    this.tvAllPrice = tvAllPrice;
    this.tvCashPrice = tvCashPrice;
    this.tvCashier = tvCashier;
    this.tvDisInfo = tvDisInfo;
    this.tvDisPrice = tvDisPrice;
    this.tvDisPricePay = tvDisPricePay;
    this.tvDishesMoney = tvDishesMoney;
    this.tvDixiaoPrice = tvDixiaoPrice;
    this.tvGatheringPrice = tvGatheringPrice;
    this.tvLoginModel = tvLoginModel;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvPeopleNum = tvPeopleNum;
    this.tvRemark = tvRemark;
    this.tvServerPrice = tvServerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root and must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the returned view is the layout root;
    // parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_order_pay_detail, parent, false);
    if (attachToParent) {
      // Adding the view here requires a non-null parent whenever attachToParent is true; a null
      // parent makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup writes id first, so a break leaves id pointing at the view that failed and the
    // code after the block can report it.
    missingId: {
      id = R.id.included_tab;
      View includedTab = rootView.findViewById(id);
      if (includedTab == null) {
        break missingId;
      }
      // Runs only after the include was found, yet can still throw from inside the nested bind if
      // the included layout lacks one of its own children.
      LayoutTablnfoBinding binding_includedTab = LayoutTablnfoBinding.bind(includedTab);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cash_pay;
      LinearLayout llCashPay = rootView.findViewById(id);
      if (llCashPay == null) {
        break missingId;
      }

      id = R.id.ll_member_pay;
      LinearLayout llMemberPay = rootView.findViewById(id);
      if (llMemberPay == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_all_pay_price;
      TextView tvAllPayPrice = rootView.findViewById(id);
      if (tvAllPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_cash_price;
      TextView tvCashPrice = rootView.findViewById(id);
      if (tvCashPrice == null) {
        break missingId;
      }

      // Order decides the report: if tv_cashier and tv_remark were both absent, bind stops here at
      // tv_cashier and the message names only that id.
      id = R.id.tv_cashier;
      TextView tvCashier = rootView.findViewById(id);
      if (tvCashier == null) {
        break missingId;
      }

      id = R.id.tv_dis_info;
      TextView tvDisInfo = rootView.findViewById(id);
      if (tvDisInfo == null) {
        break missingId;
      }

      id = R.id.tv_dis_price;
      TextView tvDisPrice = rootView.findViewById(id);
      if (tvDisPrice == null) {
        break missingId;
      }

      id = R.id.tv_dis_price_pay;
      TextView tvDisPricePay = rootView.findViewById(id);
      if (tvDisPricePay == null) {
        break missingId;
      }

      id = R.id.tv_dishes_money;
      TextView tvDishesMoney = rootView.findViewById(id);
      if (tvDishesMoney == null) {
        break missingId;
      }

      id = R.id.tv_dixiao_price;
      TextView tvDixiaoPrice = rootView.findViewById(id);
      if (tvDixiaoPrice == null) {
        break missingId;
      }

      id = R.id.tv_gathering_price;
      TextView tvGatheringPrice = rootView.findViewById(id);
      if (tvGatheringPrice == null) {
        break missingId;
      }

      id = R.id.tv_login_model;
      TextView tvLoginModel = rootView.findViewById(id);
      if (tvLoginModel == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = rootView.findViewById(id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_server_price;
      TextView tvServerPrice = rootView.findViewById(id);
      if (tvServerPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new ActivityOrderPayDetailBinding((LinearLayout) rootView, binding_includedTab, ivBack,
          llCashPay, llMemberPay, rvOrder, tvAllPayPrice, tvAllPrice, tvCashPrice, tvCashier,
          tvDisInfo, tvDisPrice, tvDisPricePay, tvDishesMoney, tvDixiaoPrice, tvGatheringPrice,
          tvLoginModel, tvMemberPrice, tvPayPrice, tvPeopleNum, tvRemark, tvServerPrice);
    }
    // Converts the int id held at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so the failure surfaces at the call to bind or inflate
    // and callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
