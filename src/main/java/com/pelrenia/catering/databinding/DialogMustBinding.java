/*
 * Binds the dialog_must layout, whose root is a LinearLayout, to typed fields for a close
 * container, a RecyclerView and two labels. Creation always goes through bind, whether it starts
 * from an inflate overload or from a caller holding an existing root view. bind either returns an
 * instance with every field non-null or throws.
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

public final class DialogMustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView rvCook;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvName;

  private DialogMustBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull RecyclerView rvCook, @NonNull TextView tvAddCart, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.rvCook = rvCook;
    this.tvAddCart = tvAddCart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by addView instead,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_must, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rv_cook;
      RecyclerView rvCook = rootView.findViewById(id);
      if (rvCook == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than a missing-id error.
      return new DialogMustBinding((LinearLayout) rootView, llClose, rvCook, tvAddCart, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was missing, such as the entry tv_add_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
