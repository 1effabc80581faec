/*
 * Wraps one option chip's view tree. inflate builds the tree from
 * R.layout.dishes_item_specification_grid_pop and passes it to bind, which finds the two
 * LinearLayouts and two TextViews by id and keeps them in final fields. The binding holds only
 * references, so any change made through a field acts on the live views. bind also accepts a tree
 * inflated elsewhere, as long as that tree carries all four ids.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of one option chip of a spec, cook or set-meal group
 * (dishes_item_specification_grid_pop).
 */
public final class DishesItemSpecificationGridPopBinding implements ViewBinding {
  /**
   * getRoot returns this field. The cast in bind comes after all four lookups, so a top element
   * that is not a RelativeLayout fails with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSize;

  private DishesItemSpecificationGridPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llMinus, @NonNull TextView tvNum,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llMinus = llMinus;
    this.tvNum = tvNum;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemSpecificationGridPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemSpecificationGridPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params.
    // The root is then added by hand only when asked, so calling with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dishes_item_specification_grid_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemSpecificationGridPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in field order. If ll_minus and tv_size are both missing, id still holds
    // R.id.ll_minus at the break, and only that name is reported.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_minus;
      LinearLayout llMinus = rootView.findViewById(id);
      if (llMinus == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new DishesItemSpecificationGridPopBinding((RelativeLayout) rootView, llAdd, llMinus,
          tvNum, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
