/*
 * Gives typed access to the tree of order_details_layout_v2: a root LinearLayout, one ImageView,
 * two nested LinearLayouts and three TextViews. A further field, mermberItem, is the root itself
 * rather than a child. Callers inflate the layout or pass an existing tree, and every path goes
 * through bind. bind verifies the children in order and builds the instance only when none is
 * missing.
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

public final class OrderDetailsLayoutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgYj;

  @NonNull
  public final LinearLayout llYj;

  @NonNull
  public final LinearLayout llYjView;

  /**
   * Same object as rootView. bind assigns the root to this field instead of looking up a child, so
   * getRoot() and mermberItem return one view.
   */
  @NonNull
  public final LinearLayout mermberItem;

  @NonNull
  public final TextView tvYjSyAmt;

  @NonNull
  public final TextView tvYjUserAmt;

  @NonNull
  public final TextView tvYjamt;

  private OrderDetailsLayoutV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgYj,
      @NonNull LinearLayout llYj, @NonNull LinearLayout llYjView, @NonNull LinearLayout mermberItem,
      @NonNull TextView tvYjSyAmt, @NonNull TextView tvYjUserAmt, @NonNull TextView tvYjamt) {
    this.rootView = rootView;
    this.imgYj = imgYj;
    this.llYj = llYj;
    this.llYjView = llYjView;
    this.mermberItem = mermberItem;
    this.tvYjSyAmt = tvYjSyAmt;
    this.tvYjUserAmt = tvYjUserAmt;
    this.tvYjamt = tvYjamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds the returned root to a
    // container if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, is used only for layout parameters during inflation. Attaching
    // happens below, and only when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.order_details_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsLayoutV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Children are checked in the order img_yj, ll_yj, ll_yjView, tv_yjSyAmt, tv_yjUserAmt,
      // tv_yjamt, and the first absent one decides the message.
      id = R.id.img_yj;
      ImageView imgYj = rootView.findViewById(id);
      if (imgYj == null) {
        break missingId;
      }

      id = R.id.ll_yj;
      LinearLayout llYj = rootView.findViewById(id);
      if (llYj == null) {
        break missingId;
      }

      id = R.id.ll_yjView;
      LinearLayout llYjView = rootView.findViewById(id);
      if (llYjView == null) {
        break missingId;
      }

      // This step has no lookup and no null check, and it leaves id unchanged. The root becomes
      // mermberItem, so the step can fail only with ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout mermberItem = (LinearLayout) rootView;

      id = R.id.tv_yjSyAmt;
      TextView tvYjSyAmt = rootView.findViewById(id);
      if (tvYjSyAmt == null) {
        break missingId;
      }

      id = R.id.tv_yjUserAmt;
      TextView tvYjUserAmt = rootView.findViewById(id);
      if (tvYjUserAmt == null) {
        break missingId;
      }

      id = R.id.tv_yjamt;
      TextView tvYjamt = rootView.findViewById(id);
      if (tvYjamt == null) {
        break missingId;
      }

      // The same root reference fills both rootView and mermberItem.
      return new OrderDetailsLayoutV2Binding((LinearLayout) rootView, imgYj, llYj, llYjView,
          mermberItem, tvYjSyAmt, tvYjUserAmt, tvYjamt);
    }
    // id keeps the value of the failed lookup, for example R.id.tv_yjUserAmt if that TextView is
    // absent, and it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
