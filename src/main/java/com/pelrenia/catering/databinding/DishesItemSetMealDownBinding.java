/*
 * Binds one set-meal child row. inflate builds dishes_item_set_meal_down, and bind takes the root
 * as llItemview, then fetches the name, size and sku texts by id. llItemview and getRoot() are the
 * same object, so a listener or background set through one applies to the other. A missing text
 * view ends in a NullPointerException naming its id.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of one set-meal child row (dishes_item_set_meal_down). llItemview is the root
 * itself.
 */
public final class DishesItemSetMealDownBinding implements ViewBinding {
  /**
   * The row's top LinearLayout; llItemview refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSku;

  private DishesItemSetMealDownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemview, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.llItemview = llItemview;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemSetMealDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML root loses its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemSetMealDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below when the flag asks for it.
    View root = inflater.inflate(R.layout.dishes_item_set_meal_down, parent, false);
    // A list adapter passes false because the list attaches the row itself. true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemSetMealDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The root is cast before any id is checked, so a root that is not a LinearLayout fails with
    // ClassCastException even if all three text views exist.
    missingId: {
      // llItemview is the root itself, not a looked-up child.
      LinearLayout llItemview = (LinearLayout) rootView;

      // Only the three text views can be missing. They are checked as tv_name, tv_size and then
      // tv_sku, so a row lacking tv_size and tv_sku reports tv_size.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      // rootView and llItemview are passed as the same object, so both fields end up pointing at
      // one view.
      return new DishesItemSetMealDownBinding((LinearLayout) rootView, llItemview, tvName, tvSize,
          tvSku);
    }
    // The reported name comes from the last id assigned, which is the text view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
