/*
 * Binds the discount dialog's views: the entry field, the info text, the back icon, two
 * RecyclerViews and the title text. inflate builds dialog_discount, and bind finds each view by id
 * in that order, stopping at the first missing one with a NullPointerException that names it. The
 * root is cast to LinearLayout. Nothing here sets an adapter, layout manager or listener; the
 * caller has to set them on the fields.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of the discount dialog (dialog_discount); its keypad is an include without an id,
 * so its keys have no fields here.
 */
public final class DialogDiscountBinding implements ViewBinding {
  /**
   * The dialog's top LinearLayout, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final TextView etInfo;

  @NonNull
  public final ImageView ivBack;

  /**
   * rv and rvTopDis are separate lists. Each needs its own adapter and layout manager before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTopDis;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only instances are the ones bind builds after all six lookups succeed.
   */
  private DialogDiscountBinding(@NonNull LinearLayout rootView, @NonNull EditText etDiscount,
      @NonNull TextView etInfo, @NonNull ImageView ivBack, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTopDis, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etInfo = etInfo;
    this.ivBack = ivBack;
    this.rv = rv;
    this.rvTopDis = rvTopDis;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the layout_ attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view is attached below, and only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in field order: et_discount, et_info, iv_back, rv, rv_top_dis, tv_name. For
    // example, a layout lacking rv_top_dis passes four checks and fails on the fifth.
    missingId: {
      id = R.id.et_discount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_info;
      TextView etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_top_dis;
      RecyclerView rvTopDis = rootView.findViewById(id);
      if (rvTopDis == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogDiscountBinding((LinearLayout) rootView, etDiscount, etInfo, ivBack, rv,
          rvTopDis, tvName);
    }
    // The reported name belongs to the id last set in the block, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
