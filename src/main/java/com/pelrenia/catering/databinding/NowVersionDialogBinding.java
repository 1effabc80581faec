/*
 * Holds typed references to the root ConstraintLayout of now_version_dialog and four of its
 * children. The tree is either inflated here or passed in already built. Both inflate methods lead
 * into bind, which searches for each child id in a fixed order. It then either returns a filled
 * instance or throws with the name of the first id it could not find.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class NowVersionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPwd;

  /**
   * Declared as ImageView, so the view with id ll_top must be an ImageView or a subclass;
   * otherwise the typed findViewById result fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final ImageView llTop;

  @NonNull
  public final TextView tvTure;

  private NowVersionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPwd, @NonNull ImageView llTop,
      @NonNull TextView tvTure) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llPwd = llPwd;
    this.llTop = llTop;
    this.tvTure = tvTure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters at this point. It is attached in the next
    // step when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.now_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowVersionDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookups run in the order ll_bottom, ll_pwd, ll_top, tv_ture, so when several are absent
      // the message names the earliest of these.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ImageView llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_ture;
      TextView tvTure = rootView.findViewById(id);
      if (tvTure == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException.
      return new NowVersionDialogBinding((ConstraintLayout) rootView, llBottom, llPwd, llTop,
          tvTure);
    }
    // id still holds the value from the lookup that failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
