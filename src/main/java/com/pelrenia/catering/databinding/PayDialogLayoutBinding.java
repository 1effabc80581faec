/*
 * Gives typed access to pay_dialog_layout: its root LinearLayout, which is also exposed as
 * mermberItem, plus an ImageView, a RecyclerView and a TextView. Instances come from inflating the
 * layout or from binding an existing tree. Both routes go through bind, which checks the three
 * children in order and throws for the first one that is absent.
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

public final class PayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout mermberItem;

  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final TextView tvPayture;

  private PayDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout mermberItem, @NonNull RecyclerView payRecyclerView,
      @NonNull TextView tvPayture) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mermberItem = mermberItem;
    this.payRecyclerView = payRecyclerView;
    this.tvPayture = tvPayture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and with no parent; the caller is responsible for adding it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. A true attachToParent with a null parent throws
    // a NullPointerException from addView.
    View root = inflater.inflate(R.layout.pay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookups run as img_close, pay_recyclerView, tv_payture, and the first absent id decides
      // the message.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and reused as mermberItem. No lookup is made and id is
      // not changed, so a wrong root type fails with ClassCastException rather than with a
      // missing-view error.
      LinearLayout mermberItem = (LinearLayout) rootView;

      id = R.id.pay_recyclerView;
      RecyclerView payRecyclerView = rootView.findViewById(id);
      if (payRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_payture;
      TextView tvPayture = rootView.findViewById(id);
      if (tvPayture == null) {
        break missingId;
      }

      // The same root reference is passed for both rootView and mermberItem.
      return new PayDialogLayoutBinding((LinearLayout) rootView, imgClose, mermberItem,
          payRecyclerView, tvPayture);
    }
    // id still names the view whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
