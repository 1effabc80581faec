/*
 * Binds the cart bar's views. inflate turns cart_btn_layout into views, and bind looks up its six
 * children by id, returning an object whose final fields point at them for the caller to fill in.
 * bind checks the ids in a fixed order, so when several are missing the error names only the first
 * of them. On success the root is cast to FrameLayout.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of the cart bar (cart_btn_layout), included by the ordering screens and shown as
 * a floating window.
 */
public final class CartBtnLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCartView;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvGoOrder;

  @NonNull
  public final TextView tvOPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to get an instance, and it does so only after every lookup
   * has succeeded.
   */
  private CartBtnLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCartView,
      @NonNull RelativeLayout rlCart, @NonNull TextView tvCartNum, @NonNull TextView tvGoOrder,
      @NonNull TextView tvOPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llCartView = llCartView;
    this.rlCart = rlCart;
    this.tvCartNum = tvCartNum;
    this.tvGoOrder = tvGoOrder;
    this.tvOPrice = tvOPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the XML root, so the caller
    // has to give the view layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params that suit
    // the parent, without adding the view yet; the view is added below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.cart_btn_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBtnLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if both tv_cart_num and tv_price are missing, the lookups stop at tv_cart_num,
    // the third one, and only that id is reported.
    missingId: {
      id = R.id.ll_cart_view;
      LinearLayout llCartView = rootView.findViewById(id);
      if (llCartView == null) {
        break missingId;
      }

      id = R.id.rl_cart;
      RelativeLayout rlCart = rootView.findViewById(id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      TextView tvCartNum = rootView.findViewById(id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tv_go_order;
      TextView tvGoOrder = rootView.findViewById(id);
      if (tvGoOrder == null) {
        break missingId;
      }

      id = R.id.tv_o_price;
      TextView tvOPrice = rootView.findViewById(id);
      if (tvOPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new CartBtnLayoutBinding((FrameLayout) rootView, llCartView, rlCart, tvCartNum,
          tvGoOrder, tvOPrice, tvPrice);
    }
    // getResourceName returns the full package:type/entry name of the id that was last assigned,
    // which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
