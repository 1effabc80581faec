/*
 * Holds typed references to the views of the activity_search layout, whose root is a LinearLayout.
 * inflate builds the layout and hands the root to bind. bind finds each required view by id in
 * declaration order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. The included cart view is exposed as a nested
 * CartBtnLayoutBinding, not as a plain view.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.view.RBCallbkRecyclerView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding over the included cart layout, built in bind from the view with id
   * included_cart.
   */
  @NonNull
  public final CartBtnLayoutBinding includedCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RBCallbkRecyclerView rvSearch;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull CartBtnLayoutBinding includedCart, @NonNull ImageView ivBack,
      @NonNull ImageView ivX, @NonNull LinearLayout llSearch,
      @NonNull RBCallbkRecyclerView rvSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includedCart = includedCart;
    this.ivBack = ivBack;
    this.ivX = ivX;
    this.llSearch = llSearch;
    this.rvSearch = rvSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added at most once, by addView below, when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id the error reports. With et_search and tv_search both absent,
      // it names et_search.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.included_cart;
      View includedCart = rootView.findViewById(id);
      if (includedCart == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding.
      CartBtnLayoutBinding binding_includedCart = CartBtnLayoutBinding.bind(includedCart);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = rootView.findViewById(id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      // The declared type drives the cast, so a view with this id that is not an
      // RBCallbkRecyclerView throws ClassCastException.
      RBCallbkRecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, and
      // because it runs last, a missing view is reported first.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, binding_includedCart,
          ivBack, ivX, llSearch, rvSearch, tvSearch);
    }
    // id holds the id whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
