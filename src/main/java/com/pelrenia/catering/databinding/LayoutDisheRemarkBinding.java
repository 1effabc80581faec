/*
 * Binds the whole-order remark box. inflate creates the tree from R.layout.layout_dishe_remark,
 * and bind finds the EditText and the RecyclerView by id, then casts the root to LinearLayout. The
 * binding sets no adapter on rvMark and no listener on etMarkInfo, so both come from the caller.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of the whole-order remark box (layout_dishe_remark).
 */
public final class LayoutDisheRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMarkInfo;

  @NonNull
  public final RecyclerView rvMark;

  private LayoutDisheRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etMarkInfo,
      @NonNull RecyclerView rvMark) {
    this.rootView = rootView;
    this.etMarkInfo = etMarkInfo;
    this.rvMark = rvMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisheRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisheRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params. addView runs only for attachToParent true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dishe_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisheRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // et_mark_info is checked before rv_mark, so when both are missing the message names
      // et_mark_info. A wrong root type fails with ClassCastException only after both lookups
      // pass.
      id = R.id.et_mark_info;
      EditText etMarkInfo = rootView.findViewById(id);
      if (etMarkInfo == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = rootView.findViewById(id);
      if (rvMark == null) {
        break missingId;
      }

      return new LayoutDisheRemarkBinding((LinearLayout) rootView, etMarkInfo, rvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
