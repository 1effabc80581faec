/*
 * Maps the dialog_peration_two layout to typed view references. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up each of seven required children by id, in
 * a fixed order, and either wraps them all in a new instance or throws a NullPointerException
 * naming the first id it did not find. Callers keep the returned object and reach the views
 * through its final fields, with getRoot giving the top-level LinearLayout.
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
 * The constructor is private, so instances come only from bind; every field is final, so one
 * instance keeps the same views for its whole life.
 */
public final class DialogPerationTwoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the root of the layout must be one or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTablePeration;

  @NonNull
  public final TextView tvCpcz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLineDotted;

  private DialogPerationTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llTable, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTablePeration, @NonNull TextView tvCpcz, @NonNull TextView tvName,
      @NonNull View vLineDotted) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llTable = llTable;
    this.rv = rv;
    this.rvTablePeration = rvTablePeration;
    this.tvCpcz = tvCpcz;
    this.tvName = tvName;
    this.vLineDotted = vLineDotted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters and the inflated root, not the parent, is returned and bound; addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.dialog_peration_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerationTwoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the failing one: if
    // ll_close is found but ll_table is not, id ends as R.id.ll_table and the message names that
    // view.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = rootView.findViewById(id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_table_peration;
      RecyclerView rvTablePeration = rootView.findViewById(id);
      if (rvTablePeration == null) {
        break missingId;
      }

      id = R.id.tv_cpcz;
      TextView tvCpcz = rootView.findViewById(id);
      if (tvCpcz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line_dotted;
      View vLineDotted = rootView.findViewById(id);
      if (vLineDotted == null) {
        break missingId;
      }

      return new DialogPerationTwoBinding((LinearLayout) rootView, llClose, llTable, rv,
          rvTablePeration, tvCpcz, tvName, vLineDotted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
