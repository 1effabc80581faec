/*
 * Binds the views of dishes_fragment_select_product to final fields, wrapping an included
 * sub-layout in its own LayoutNotDataBinding rather than exposing it as a raw View. Both inflate
 * overloads end in bind, which checks six IDs in order and builds the binding only when every one
 * is found.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.view.RBCallbkRecyclerView;

public final class DishesFragmentSelectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view; its root is the view found under included_not_data, and
   * its children are reached through its own fields.
   */
  @NonNull
  public final LayoutNotDataBinding includedNotData;

  @NonNull
  public final LinearLayout llImgDown;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RBCallbkRecyclerView rvRight;

  @NonNull
  public final RecyclerView rvTop;

  private DishesFragmentSelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotDataBinding includedNotData, @NonNull LinearLayout llImgDown,
      @NonNull LinearLayout llType, @NonNull SwipeRefreshLayout refresh,
      @NonNull RBCallbkRecyclerView rvRight, @NonNull RecyclerView rvTop) {
    this.rootView = rootView;
    this.includedNotData = includedNotData;
    this.llImgDown = llImgDown;
    this.llType = llType;
    this.refresh = refresh;
    this.rvRight = rvRight;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesFragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesFragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done below, so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dishes_fragment_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesFragmentSelectProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.included_not_data;
      // Fetched as a plain View because it is only handed on to the nested bind, and only when it
      // is non-null.
      View includedNotData = rootView.findViewById(id);
      if (includedNotData == null) {
        break missingId;
      }
      // Runs the included layout's bind at once, before ll_img_down and the later IDs are looked
      // up, so any failure inside LayoutNotDataBinding.bind surfaces first.
      LayoutNotDataBinding binding_includedNotData = LayoutNotDataBinding.bind(includedNotData);

      id = R.id.ll_img_down;
      LinearLayout llImgDown = rootView.findViewById(id);
      if (llImgDown == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_right;
      // The view under rv_right must be an RBCallbkRecyclerView or a subclass for this assignment
      // to succeed.
      RBCallbkRecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root that is not a LinearLayout then
      // fails with ClassCastException.
      return new DishesFragmentSelectProductBinding((LinearLayout) rootView,
          binding_includedNotData, llImgDown, llType, refresh, rvRight, rvTop);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
