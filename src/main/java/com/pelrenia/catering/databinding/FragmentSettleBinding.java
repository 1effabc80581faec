/*
 * Collects every view that the fragment_settle layout exposes into one object of final fields, so
 * code using the settle screen reaches them without lookups. inflate creates the layout and passes
 * its root to bind. bind runs 31 lookups in field order, covering the custom YjLayout and
 * PayDetailsLayout views, cards, images, linear and relative layouts, and text views. The one
 * included layout, included_m_top, is wrapped in a nested LayoutMemberTopBinding. The first lookup
 * that comes back null stops the search and throws a NullPointerException naming that ID.
 * Otherwise the private constructor receives all the views positionally.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.settle.view.PayDetailsLayout;
import com.pelrenia.catering.ui.settle.view.YjLayout;

public final class FragmentSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type, so code in this class that writes YjLayout in an
   * expression means this field, not the class.
   */
  @NonNull
  public final YjLayout YjLayout;

  @NonNull
  public final CardView cbRootPay;

  @NonNull
  public final CardView cvYj;

  @NonNull
  public final ImageView imgDy;

  @NonNull
  public final ImageView imgYj;

  /**
   * This holds a nested binding built from the included view, so the included layout's views are
   * reached through its fields, not through this class.
   */
  @NonNull
  public final LayoutMemberTopBinding includedMTop;

  @NonNull
  public final ImageView ivPayCashSelest;

  @NonNull
  public final ImageView ivPayMamberSelest;

  @NonNull
  public final ImageView ivPayMoreSelect;

  @NonNull
  public final ImageView ivPaySanSelect;

  @NonNull
  public final LinearLayout llDy;

  @NonNull
  public final LinearLayout llGoPay;

  @NonNull
  public final LinearLayout llYj;

  @NonNull
  public final PayDetailsLayout payDetailsLayout;

  @NonNull
  public final RelativeLayout rlPayCash;

  @NonNull
  public final RelativeLayout rlPayMember;

  @NonNull
  public final RelativeLayout rlPayMore;

  @NonNull
  public final RelativeLayout rlPayScan;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvDisInfo;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvDishesMoney;

  @NonNull
  public final TextView tvDixiaoPrice;

  @NonNull
  public final TextView tvDsamt;

  @NonNull
  public final TextView tvDsnfo;

  @NonNull
  public final TextView tvGatheringPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayCash;

  @NonNull
  public final TextView tvPayMember;

  @NonNull
  public final TextView tvServerPrice;

  @NonNull
  public final TextView tvTotaCost;

  /**
   * Only bind calls this constructor. Its parameter order has to match both the argument list in
   * bind and the assignments below.
   */
  private FragmentSettleBinding(@NonNull LinearLayout rootView,
      @NonNull YjLayout YjLayout, @NonNull CardView cbRootPay, @NonNull CardView cvYj,
      @NonNull ImageView imgDy, @NonNull ImageView imgYj,
      @NonNull LayoutMemberTopBinding includedMTop, @NonNull ImageView ivPayCashSelest,
      @NonNull ImageView ivPayMamberSelest, @NonNull ImageView ivPayMoreSelect,
      @NonNull ImageView ivPaySanSelect, @NonNull LinearLayout llDy,
      @NonNull LinearLayout llGoPay, @NonNull LinearLayout llYj,
      @NonNull PayDetailsLayout payDetailsLayout, @NonNull RelativeLayout rlPayCash,
      @NonNull RelativeLayout rlPayMember, @NonNull RelativeLayout rlPayMore,
      @NonNull RelativeLayout rlPayScan, @NonNull TextView tvAllPrice,
      @NonNull TextView tvDisInfo, @NonNull TextView tvDisPrice,
      @NonNull TextView tvDishesMoney, @NonNull TextView tvDixiaoPrice, @NonNull TextView tvDsamt,
      @NonNull TextView tvDsnfo, @NonNull TextView tvGatheringPrice,
      @NonNull TextView tvPay, @NonNull TextView tvPayCash, @NonNull TextView tvPayMember,
      @NonNull TextView tvServerPrice, @NonNull TextView tvTotaCost) {
    this.rootView = rootView;
    this.YjLayout = YjLayout;
    this.cbRootPay = cbRootPay;
    this.cvYj = cvYj;
    this.imgDy = imgDy;
    this.imgYj = imgYj;
    this.includedMTop = includedMTop;
    this.ivPayCashSelest = ivPayCashSelest;
    this.ivPayMamberSelest = ivPayMamberSelest;
    this.ivPayMoreSelect = ivPayMoreSelect;
    this.ivPaySanSelect = ivPaySanSelect;
    this.llDy = llDy;
    this.llGoPay = llGoPay;
    this.llYj = llYj;
    this.payDetailsLayout = payDetailsLayout;
    this.rlPayCash = rlPayCash;
    this.rlPayMember = rlPayMember;
    this.rlPayMore = rlPayMore;
    this.rlPayScan = rlPayScan;
    this.tvAllPrice = tvAllPrice;
    this.tvDisInfo = tvDisInfo;
    this.tvDisPrice = tvDisPrice;
    this.tvDishesMoney = tvDishesMoney;
    this.tvDixiaoPrice = tvDixiaoPrice;
    this.tvDsamt = tvDsamt;
    this.tvDsnfo = tvDsnfo;
    this.tvGatheringPrice = tvGatheringPrice;
    this.tvPay = tvPay;
    this.tvPayCash = tvPayCash;
    this.tvPayMember = tvPayMember;
    this.tvServerPrice = tvServerPrice;
    this.tvTotaCost = tvTotaCost;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast. bind guarantees the root
   * is a LinearLayout, because it casts the root before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater returns the layout's own root and not the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettleBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Each failed lookup stores its ID and breaks to the code after this labeled block, so only
    // one error is ever raised and the lookups after it are skipped.
    missingId: {
      // The local variable shares its type's name. Java resolves a simple name in an expression to
      // the variable first, so later uses here mean the view that was found.
      YjLayout YjLayout = rootView.findViewById(R.id.YjLayout);
      if (YjLayout == null) {
        id = R.id.YjLayout;
        break missingId;
      }

      CardView cbRootPay = rootView.findViewById(R.id.cb_root_pay);
      if (cbRootPay == null) {
        id = R.id.cb_root_pay;
        break missingId;
      }

      CardView cvYj = rootView.findViewById(R.id.cv_yj);
      if (cvYj == null) {
        id = R.id.cv_yj;
        break missingId;
      }

      ImageView imgDy = rootView.findViewById(R.id.img_dy);
      if (imgDy == null) {
        id = R.id.img_dy;
        break missingId;
      }

      ImageView imgYj = rootView.findViewById(R.id.img_yj);
      if (imgYj == null) {
        id = R.id.img_yj;
        break missingId;
      }

      // The included root is searched as a plain View and then handed to
      // LayoutMemberTopBinding.bind, which is why the constructor receives a binding here and not
      // a view.
      View includedMTop = rootView.findViewById(R.id.included_m_top);
      if (includedMTop == null) {
        id = R.id.included_m_top;
        break missingId;
      }
      LayoutMemberTopBinding binding_includedMTop = LayoutMemberTopBinding.bind(includedMTop);

      // The lookups are independent of each other; their order only decides which missing ID is
      // reported when several are absent.
      ImageView ivPayCashSelest = rootView.findViewById(R.id.iv_pay_cash_selest);
      if (ivPayCashSelest == null) {
        id = R.id.iv_pay_cash_selest;
        break missingId;
      }

      ImageView ivPayMamberSelest = rootView.findViewById(R.id.iv_pay_mamber_selest);
      if (ivPayMamberSelest == null) {
        id = R.id.iv_pay_mamber_selest;
        break missingId;
      }

      ImageView ivPayMoreSelect = rootView.findViewById(R.id.iv_pay_more_select);
      if (ivPayMoreSelect == null) {
        id = R.id.iv_pay_more_select;
        break missingId;
      }

      ImageView ivPaySanSelect = rootView.findViewById(R.id.iv_pay_san_select);
      if (ivPaySanSelect == null) {
        id = R.id.iv_pay_san_select;
        break missingId;
      }

      LinearLayout llDy = rootView.findViewById(R.id.ll_dy);
      if (llDy == null) {
        id = R.id.ll_dy;
        break missingId;
      }

      LinearLayout llGoPay = rootView.findViewById(R.id.ll_go_pay);
      if (llGoPay == null) {
        id = R.id.ll_go_pay;
        break missingId;
      }

      LinearLayout llYj = rootView.findViewById(R.id.ll_yj);
      if (llYj == null) {
        id = R.id.ll_yj;
        break missingId;
      }

      PayDetailsLayout payDetailsLayout = rootView.findViewById(R.id.payDetailsLayout);
      if (payDetailsLayout == null) {
        id = R.id.payDetailsLayout;
        break missingId;
      }

      // The four RelativeLayouts are searched in the same order as their fields, so reordering
      // these blocks changes only which ID a broken layout reports.
      RelativeLayout rlPayCash = rootView.findViewById(R.id.rl_pay_cash);
      if (rlPayCash == null) {
        id = R.id.rl_pay_cash;
        break missingId;
      }

      RelativeLayout rlPayMember = rootView.findViewById(R.id.rl_pay_member);
      if (rlPayMember == null) {
        id = R.id.rl_pay_member;
        break missingId;
      }

      RelativeLayout rlPayMore = rootView.findViewById(R.id.rl_pay_more);
      if (rlPayMore == null) {
        id = R.id.rl_pay_more;
        break missingId;
      }

      RelativeLayout rlPayScan = rootView.findViewById(R.id.rl_pay_scan);
      if (rlPayScan == null) {
        id = R.id.rl_pay_scan;
        break missingId;
      }

      // For example, if tv_dsamt and tv_pay are both absent, the error names tv_dsamt, because it
      // is searched earlier in this run of TextView lookups.
      TextView tvAllPrice = rootView.findViewById(R.id.tv_all_price);
      if (tvAllPrice == null) {
        id = R.id.tv_all_price;
        break missingId;
      }

      TextView tvDisInfo = rootView.findViewById(R.id.tv_dis_info);
      if (tvDisInfo == null) {
        id = R.id.tv_dis_info;
        break missingId;
      }

      TextView tvDisPrice = rootView.findViewById(R.id.tv_dis_price);
      if (tvDisPrice == null) {
        id = R.id.tv_dis_price;
        break missingId;
      }

      TextView tvDishesMoney = rootView.findViewById(R.id.tv_dishes_money);
      if (tvDishesMoney == null) {
        id = R.id.tv_dishes_money;
        break missingId;
      }

      TextView tvDixiaoPrice = rootView.findViewById(R.id.tv_dixiao_price);
      if (tvDixiaoPrice == null) {
        id = R.id.tv_dixiao_price;
        break missingId;
      }

      TextView tvDsamt = rootView.findViewById(R.id.tv_dsamt);
      if (tvDsamt == null) {
        id = R.id.tv_dsamt;
        break missingId;
      }

      TextView tvDsnfo = rootView.findViewById(R.id.tv_dsnfo);
      if (tvDsnfo == null) {
        id = R.id.tv_dsnfo;
        break missingId;
      }

      TextView tvGatheringPrice = rootView.findViewById(R.id.tv_gathering_price);
      if (tvGatheringPrice == null) {
        id = R.id.tv_gathering_price;
        break missingId;
      }

      TextView tvPay = rootView.findViewById(R.id.tv_pay);
      if (tvPay == null) {
        id = R.id.tv_pay;
        break missingId;
      }

      TextView tvPayCash = rootView.findViewById(R.id.tv_pay_cash);
      if (tvPayCash == null) {
        id = R.id.tv_pay_cash;
        break missingId;
      }

      TextView tvPayMember = rootView.findViewById(R.id.tv_pay_member);
      if (tvPayMember == null) {
        id = R.id.tv_pay_member;
        break missingId;
      }

      TextView tvServerPrice = rootView.findViewById(R.id.tv_server_price);
      if (tvServerPrice == null) {
        id = R.id.tv_server_price;
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 31 lookups found a view.
      TextView tvTotaCost = rootView.findViewById(R.id.tv_totaCost);
      if (tvTotaCost == null) {
        id = R.id.tv_totaCost;
        break missingId;
      }

      // The arguments are positional. Two neighbours of the same type, such as tvDisInfo and
      // tvDisPrice, would still compile if swapped but would be bound to each other's views, so
      // this list has to follow the constructor's order exactly.
      return new FragmentSettleBinding((LinearLayout) rootView, YjLayout, cbRootPay, cvYj, imgDy,
          imgYj, binding_includedMTop, ivPayCashSelest, ivPayMamberSelest, ivPayMoreSelect,
          ivPaySanSelect, llDy, llGoPay, llYj, payDetailsLayout, rlPayCash, rlPayMember, rlPayMore,
          rlPayScan, tvAllPrice, tvDisInfo, tvDisPrice, tvDishesMoney, tvDixiaoPrice, tvDsamt,
          tvDsnfo, tvGatheringPrice, tvPay, tvPayCash, tvPayMember, tvServerPrice, tvTotaCost);
    }
    // The stored ID is resolved to its package:id/name form, so a missing tv_pay shows up in the
    // message by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
