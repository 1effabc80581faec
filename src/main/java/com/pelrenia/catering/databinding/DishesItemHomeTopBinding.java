/*
 * Binds one second-level category chip. inflate builds dishes_item_home_top, and bind fetches its
 * single text view by id. If that view is missing, bind throws a NullPointerException naming it.
 * The root must be a LinearLayout.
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
 * Holds the views of one second-level category chip (dishes_item_home_top).
 */
public final class DishesItemHomeTopBinding implements ViewBinding {
  /**
   * The chip's top LinearLayout, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private DishesItemHomeTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the chip's XML root loses its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; adding the view is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.dishes_item_home_top, parent, false);
    // A list adapter passes false here because the list adds the view. true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemHomeTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, the only id that can be reported is tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the chip's root is not a LinearLayout.
      return new DishesItemHomeTopBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
