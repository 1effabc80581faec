/*
 * Binds one option group's view tree. inflate creates the tree from
 * R.layout.dishes_item_specification_title_pop, and bind finds the RecyclerView and the two
 * TextViews by id before building the binding. If any of the three ids is absent, bind throws
 * instead of returning a partly filled binding.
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

/**
 * Holds the views of one option group with its title (dishes_item_specification_title_pop).
 */
public final class DishesItemSpecificationTitlePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvSize is only found here, and the binding attaches no adapter to it, so the list stays empty
   * until the caller sets one.
   */
  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvItemTitle;

  private DishesItemSpecificationTitlePopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSize, @NonNull TextView tvHint, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rvSize = rvSize;
    this.tvHint = tvHint;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemSpecificationTitlePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemSpecificationTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params
    // without adding it. addView follows only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dishes_item_specification_title_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemSpecificationTitlePopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the message names the first
      // one. For example, with tv_hint and tv_item_title both gone, it reports tv_hint.
      id = R.id.rv_size;
      RecyclerView rvSize = rootView.findViewById(id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new DishesItemSpecificationTitlePopBinding((LinearLayout) rootView, rvSize, tvHint,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
