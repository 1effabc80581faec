/*
 * Binds one waiter row. inflate creates the tree from R.layout.item_waiter_pop, and bind takes the
 * root as llItemview and finds tvName by id. The layout therefore needs a LinearLayout as its top
 * element and a tv_name inside it.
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
 * Holds the views of one waiter row (item_waiter_pop). llItemview is the root itself.
 */
public final class ItemWaiterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemview;

  @NonNull
  public final TextView tvName;

  private ItemWaiterPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemview,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItemview = llItemview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaiterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaiterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params. addView runs only for attachToParent true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waiter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaiterPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The root cast runs before id is first set and cannot break, so tv_name is the only id the
    // message can name. A wrong root type throws ClassCastException instead.
    missingId: {
      // llItemview is the root itself, not a looked-up child.
      LinearLayout llItemview = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWaiterPopBinding((LinearLayout) rootView, llItemview, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
