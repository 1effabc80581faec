/*
 * Binds pay_details_item_layout, whose root LinearLayout holds two ImageViews, a RelativeLayout
 * and two TextViews, and exposes them as typed fields. mermberItem is not a child: it is the root
 * itself. Both inflate methods produce the tree and pass it to bind. bind looks up the children in
 * a fixed order and either constructs the instance or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class PayDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPay;

  @NonNull
  public final ImageView ivPayCashSelest;

  /**
   * Refers to the same view as rootView. It is never searched for, so it cannot be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout mermberItem;

  @NonNull
  public final RelativeLayout rlPayCash;

  @NonNull
  public final TextView tvPayCash;

  @NonNull
  public final TextView tvPayName;

  private PayDetailsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPay,
      @NonNull ImageView ivPayCashSelest, @NonNull LinearLayout mermberItem,
      @NonNull RelativeLayout rlPayCash, @NonNull TextView tvPayCash, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.imgPay = imgPay;
    this.ivPayCashSelest = ivPayCashSelest;
    this.mermberItem = mermberItem;
    this.rlPayCash = rlPayCash;
    this.tvPayCash = tvPayCash;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation. This requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pay_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookup order is imgPay, iv_pay_cash_selest, rl_pay_cash, tv_pay_cash, tv_payName. If, say,
      // both rl_pay_cash and tv_payName are absent, the message names rl_pay_cash.
      id = R.id.imgPay;
      ImageView imgPay = rootView.findViewById(id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_cash_selest;
      ImageView ivPayCashSelest = rootView.findViewById(id);
      if (ivPayCashSelest == null) {
        break missingId;
      }

      // The root is reused as mermberItem between two lookups without updating id. A wrong root
      // type surfaces here as ClassCastException, not as a missing-view error.
      LinearLayout mermberItem = (LinearLayout) rootView;

      id = R.id.rl_pay_cash;
      RelativeLayout rlPayCash = rootView.findViewById(id);
      if (rlPayCash == null) {
        break missingId;
      }

      id = R.id.tv_pay_cash;
      TextView tvPayCash = rootView.findViewById(id);
      if (tvPayCash == null) {
        break missingId;
      }

      id = R.id.tv_payName;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      // The root reference is passed twice, once as rootView and once as mermberItem.
      return new PayDetailsItemLayoutBinding((LinearLayout) rootView, imgPay, ivPayCashSelest,
          mermberItem, rlPayCash, tvPayCash, tvPayName);
    }
    // Reached only through a break, so id always holds the id that was just searched for and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
