/*
 * Binds one remark or reason chip. inflate builds dishes_item_remark_grid_pop, and bind fetches
 * the check icon and then the text view by id, so the caller can show the label and its checked
 * state. A missing view ends in a NullPointerException naming its id. The root must be a
 * RelativeLayout.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of one remark or reason chip (dishes_item_remark_grid_pop).
 */
public final class DishesItemRemarkGridPopBinding implements ViewBinding {
  /**
   * The chip's top RelativeLayout, returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvSize;

  private DishesItemRemarkGridPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemRemarkGridPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the chip's XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemRemarkGridPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent builds fitting layout params; whether to attach is decided
    // below.
    View root = inflater.inflate(R.layout.dishes_item_remark_grid_pop, parent, false);
    // This must stay false when a list or grid adapter creates the chip, because the container
    // adds it. true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemRemarkGridPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // iv_check is looked up before tv_size, so a chip missing both reports iv_check.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the chip's root is a RelativeLayout.
      return new DishesItemRemarkGridPopBinding((RelativeLayout) rootView, ivCheck, tvSize);
    }
    // The message names the id that was not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
