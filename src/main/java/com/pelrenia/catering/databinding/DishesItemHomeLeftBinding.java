/*
 * Binds one first-level category row. inflate builds dishes_item_home_left, and bind fetches the
 * name text and then the number text by id, handing both to the caller through final fields. A
 * missing view ends in a NullPointerException that names it, and the root must be a LinearLayout.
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
 * Holds the views of one first-level category row (dishes_item_home_left).
 */
public final class DishesItemHomeLeftBinding implements ViewBinding {
  /**
   * The row's top LinearLayout, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private DishesItemHomeLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemHomeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row loses the layout_ attributes set on its XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemHomeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a RecyclerView adapter creates the row, attachToParent must be false, because the list
    // adds the view itself and a view can have only one parent.
    View root = inflater.inflate(R.layout.dishes_item_home_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemHomeLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // tv_name is checked before tv_num, so a row lacking both reports tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new DishesItemHomeLeftBinding((LinearLayout) rootView, tvName, tvNum);
    }
    // The message carries the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
