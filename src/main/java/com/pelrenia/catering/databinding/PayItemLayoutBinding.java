/*
 * Binds pay_item_layout, whose root is a CardView, to typed fields for two ImageViews, a
 * LinearLayout and a TextView. The root is exposed a second time as mermberItem. Both inflate
 * methods hand the new tree to bind. bind searches for each child in turn and creates the instance
 * only when all are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class PayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPay;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Same CardView as rootView. It is typed as CardView here, unlike the LinearLayout roots that
   * the other layouts expose under this name.
   */
  @NonNull
  public final CardView mermberItem;

  @NonNull
  public final TextView tvPayName;

  private PayItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imgPay,
      @NonNull ImageView imgSelect, @NonNull LinearLayout llItem, @NonNull CardView mermberItem,
      @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.imgPay = imgPay;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.mermberItem = mermberItem;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters during inflation and, when attachToParent is true, as
    // the container the root is added to. It must then be non-null.
    View root = inflater.inflate(R.layout.pay_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The order is img_pay, img_select, ll_item, tv_payName. For example, with ll_item absent,
      // the message names ll_item even if tv_payName is also missing.
      id = R.id.img_pay;
      ImageView imgPay = rootView.findViewById(id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The root becomes mermberItem without a lookup. This cast throws ClassCastException if the
      // root is not a CardView.
      CardView mermberItem = (CardView) rootView;

      id = R.id.tv_payName;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      // The root reference fills both rootView and mermberItem.
      return new PayItemLayoutBinding((CardView) rootView, imgPay, imgSelect, llItem, mermberItem,
          tvPayName);
    }
    // id still holds the id of the failed lookup and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
