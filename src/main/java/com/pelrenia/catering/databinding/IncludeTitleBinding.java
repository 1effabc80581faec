/*
 * Binds the include_title layout: a ConstraintLayout root, exposed again as rootHeadLayout,
 * together with two ImageViews, an ImageButton, three TextViews and a plain View, all found by ID.
 * inflate creates the layout and passes its root to bind. bind searches for each child in field
 * order and stops at the first one not found, turning its ID into a resource name for the thrown
 * NullPointerException. A binding is only created once all seven lookups have succeeded, so every
 * field is non-null.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageButton ibConnection;

  @NonNull
  public final ImageView ivSetting;

  /**
   * This field is never searched for: it is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootHeadLayout;

  @NonNull
  public final TextView tvBusname;

  @NonNull
  public final TextView tvDevt;

  @NonNull
  public final TextView tvLoginModel;

  /**
   * It is typed only as View, so callers get just the View API on it unless they cast.
   */
  @NonNull
  public final View vShow;

  private IncludeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageButton ibConnection,
      @NonNull ImageView ivSetting, @NonNull ConstraintLayout rootHeadLayout,
      @NonNull TextView tvBusname, @NonNull TextView tvDevt, @NonNull TextView tvLoginModel,
      @NonNull View vShow) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.ibConnection = ibConnection;
    this.ivSetting = ivSetting;
    this.rootHeadLayout = rootHeadLayout;
    this.tvBusname = tvBusname;
    this.tvDevt = tvDevt;
    this.tvLoginModel = tvLoginModel;
    this.vShow = vShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind gets the layout's own
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // A failed check stores the missing ID and breaks out of this labeled block to the error code
    // after it, skipping the remaining lookups.
    missingId: {
      ImageView backImageView = rootView.findViewById(R.id.backImageView);
      if (backImageView == null) {
        id = R.id.backImageView;
        break missingId;
      }

      ImageButton ibConnection = rootView.findViewById(R.id.ib_connection);
      if (ibConnection == null) {
        id = R.id.ib_connection;
        break missingId;
      }

      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        id = R.id.iv_setting;
        break missingId;
      }

      // This cast needs no lookup, but it runs only after the first three lookups succeed. A
      // missing view among those three is therefore reported before a root of the wrong type would
      // throw ClassCastException.
      ConstraintLayout rootHeadLayout = (ConstraintLayout) rootView;

      TextView tvBusname = rootView.findViewById(R.id.tv_busname);
      if (tvBusname == null) {
        id = R.id.tv_busname;
        break missingId;
      }

      TextView tvDevt = rootView.findViewById(R.id.tv_devt);
      if (tvDevt == null) {
        id = R.id.tv_devt;
        break missingId;
      }

      TextView tvLoginModel = rootView.findViewById(R.id.tv_login_model);
      if (tvLoginModel == null) {
        id = R.id.tv_login_model;
        break missingId;
      }

      // This lookup is typed as a plain View, so any view class carrying this ID is accepted
      // without a cast failure.
      View vShow = rootView.findViewById(R.id.v_show);
      if (vShow == null) {
        id = R.id.v_show;
        break missingId;
      }

      // rootView is cast again here. It is the same object as rootHeadLayout, so the root and
      // rootHeadLayout fields always hold one view.
      return new IncludeTitleBinding((ConstraintLayout) rootView, backImageView, ibConnection,
          ivSetting, rootHeadLayout, tvBusname, tvDevt, tvLoginModel, vShow);
    }
    // For example, a missing tv_devt produces a message ending in its package:id/tv_devt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
