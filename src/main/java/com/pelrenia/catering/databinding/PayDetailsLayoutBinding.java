/*
 * Binds the tree of pay_details_layout: a root LinearLayout, a RecyclerView and a TextView. The
 * root is also exposed as payDetailsItem. Callers get an instance from either inflate method or
 * from bind on an existing tree. bind returns the instance only if both child lookups succeed.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class PayDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout payDetailsItem;

  @NonNull
  public final RecyclerView payTypeRecyclerView;

  @NonNull
  public final TextView tvHsAmt;

  private PayDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payDetailsItem, @NonNull RecyclerView payTypeRecyclerView,
      @NonNull TextView tvHsAmt) {
    this.rootView = rootView;
    this.payDetailsItem = payDetailsItem;
    this.payTypeRecyclerView = payTypeRecyclerView;
    this.tvHsAmt = tvHsAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters during inflation. When attachToParent is true it must
    // also be non-null, since the root is then added to it.
    View root = inflater.inflate(R.layout.pay_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // This step runs before id is first assigned. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is searched. Every break follows an assignment,
      // so id is always set when the throw below is reached.
      LinearLayout payDetailsItem = (LinearLayout) rootView;

      id = R.id.payType_recyclerView;
      RecyclerView payTypeRecyclerView = rootView.findViewById(id);
      if (payTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hsAmt;
      TextView tvHsAmt = rootView.findViewById(id);
      if (tvHsAmt == null) {
        break missingId;
      }

      // Both rootView and payDetailsItem receive the root.
      return new PayDetailsLayoutBinding((LinearLayout) rootView, payDetailsItem, payTypeRecyclerView,
          tvHsAmt);
    }
    // The failed id resolves to either payType_recyclerView or tv_hsAmt, the only two ids searched
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
