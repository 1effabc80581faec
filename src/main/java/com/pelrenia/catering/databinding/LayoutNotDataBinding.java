/*
 * Binds a layout consisting of a single ImageView, which is both the root and the one exposed
 * view. bind performs no id lookup: it checks for null, casts the root, and stores it in both
 * fields.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class LayoutNotDataBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final ImageView ivNoProduct;

  private LayoutNotDataBinding(@NonNull ImageView rootView, @NonNull ImageView ivNoProduct) {
    this.rootView = rootView;
    this.ivNoProduct = ivNoProduct;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_not_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotDataBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only null guard. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the tree is not an ImageView.
    ImageView ivNoProduct = (ImageView) rootView;

    return new LayoutNotDataBinding((ImageView) rootView, ivNoProduct);
  }
}
