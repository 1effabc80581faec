/*
 * Binds the fragment_home layout: a LinearLayout root, one list of the custom RBCallbkRecyclerView
 * type and two plain RecyclerViews. inflate creates the layout and passes its root to bind. bind
 * looks each list up by ID in a fixed order and either returns a binding holding all three or
 * throws for the first one not found. After that, callers use typed fields and never repeat the
 * lookups.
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
import com.pelrenia.catering.view.RBCallbkRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RBCallbkRecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvTypeChildren;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RBCallbkRecyclerView rvProduct, @NonNull RecyclerView rvType,
      @NonNull RecyclerView rvTypeChildren) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.rvType = rvType;
    this.rvTypeChildren = rvTypeChildren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the returned root is the layout's own
    // LinearLayout rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block to the code after it,
    // which builds the error. For example, if rv_type is absent, rv_type_children is never
    // searched and the message names rv_type.
    missingId: {
      // findViewById is generic, so the result is cast by assignment. A view with this ID that is
      // not an RBCallbkRecyclerView throws ClassCastException here.
      RBCallbkRecyclerView rvProduct = rootView.findViewById(R.id.rv_product);
      if (rvProduct == null) {
        id = R.id.rv_product;
        break missingId;
      }

      RecyclerView rvType = rootView.findViewById(R.id.rv_type);
      if (rvType == null) {
        id = R.id.rv_type;
        break missingId;
      }

      RecyclerView rvTypeChildren = rootView.findViewById(R.id.rv_type_children);
      if (rvTypeChildren == null) {
        id = R.id.rv_type_children;
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, rvProduct, rvType, rvTypeChildren);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // missing view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
