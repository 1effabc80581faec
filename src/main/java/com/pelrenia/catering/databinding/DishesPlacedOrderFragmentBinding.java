/*
 * Wraps the views of the dishes_placed_order_fragment layout in one object, so callers reach them
 * as typed fields instead of repeating lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds the included not-data view and the RecyclerView by ID and
 * wraps the included view in a nested LayoutNotDataBinding. It then stores both alongside the
 * LinearLayout root. The private constructor sets every field once, so a binding always refers to
 * the views of a single inflated tree.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DishesPlacedOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding built from the included view, not the view itself, so the included
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final LayoutNotDataBinding includedNotData;

  @NonNull
  public final RecyclerView rvPlace;

  private DishesPlacedOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotDataBinding includedNotData, @NonNull RecyclerView rvPlace) {
    this.rootView = rootView;
    this.includedNotData = includedNotData;
    this.rvPlace = rvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesPlacedOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesPlacedOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, because attaching would
    // make it return the parent instead of the layout root that bind needs. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dishes_placed_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesPlacedOrderFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    missingId: {
      // If both views are missing, the error names included_not_data, because it is checked first.
      View includedNotData = rootView.findViewById(R.id.included_not_data);
      if (includedNotData == null) {
        id = R.id.included_not_data;
        break missingId;
      }
      LayoutNotDataBinding binding_includedNotData = LayoutNotDataBinding.bind(includedNotData);

      RecyclerView rvPlace = rootView.findViewById(R.id.rv_place);
      if (rvPlace == null) {
        id = R.id.rv_place;
        break missingId;
      }

      return new DishesPlacedOrderFragmentBinding((LinearLayout) rootView, binding_includedNotData,
          rvPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
