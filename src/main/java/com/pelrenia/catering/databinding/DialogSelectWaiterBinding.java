/*
 * Maps the dialog_select_waiter layout to seven typed view references under a RelativeLayout root,
 * including two EditText fields. inflate builds the tree and passes its root to bind, which checks
 * each required id in order and either returns an instance holding every view or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogSelectWaiterBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be one; getRoot
   * returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vBack;

  private DialogSelectWaiterBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull LinearLayout llClose, @NonNull TextView tvClear,
      @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull View vBack) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPassword = etPassword;
    this.llClose = llClose;
    this.tvClear = tvClear;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWaiterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWaiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root because attachToRoot is false; addView attaches it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_waiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWaiterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With et_name present but et_password absent, the break after et_password leaves id as
    // R.id.et_password, and that name goes into the message.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new DialogSelectWaiterBinding((RelativeLayout) rootView, etName, etPassword, llClose,
          tvClear, tvName, tvOk, vBack);
    }
    // Builds the message from the resource name of the id where the lookup stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
