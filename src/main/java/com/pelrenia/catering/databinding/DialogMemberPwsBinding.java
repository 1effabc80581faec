/*
 * Wraps the inflated dialog_member_pws layout in an object that holds typed references to its six
 * views, so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each view by id in a fixed order and throws on the first one absent. Every
 * reference is final and set once in the private constructor, so an instance always reflects the
 * tree it was bound to.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogMemberPwsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btTure;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvName;

  private DialogMemberPwsBinding(@NonNull NestedScrollView rootView, @NonNull Button btClose,
      @NonNull Button btTure, @NonNull EditText etDiscount, @NonNull ImageView imgClear,
      @NonNull LinearLayout llClose, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btTure = btTure;
    this.etDiscount = etDiscount;
    this.imgClear = imgClear;
    this.llClose = llClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPwsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply. Attaching is left false here
    // and done by addView below, so the caller decides. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_member_pws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPwsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, when a lookup returns null, the break leaves id
    // naming exactly the missing view for the message below.
    missingId: {
      id = R.id.bt_close;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_ture;
      Button btTure = rootView.findViewById(id);
      if (btTure == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new DialogMemberPwsBinding((NestedScrollView) rootView, btClose, btTure, etDiscount,
          imgClear, llClose, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
