/*
 * Ties the views of the activity_bluetooth_print_set layout, whose root is a RelativeLayout, to
 * typed final fields. inflate inflates that layout and hands the root to bind, and bind can also
 * be called directly on an inflated tree. bind searches for each required child by id in a fixed
 * order and wraps the TitleLayout include in IncludeTitleBackBinding. It builds the binding only
 * when nothing is missing and otherwise throws with the first absent id. Unlike the other views,
 * drawerLayout is not searched for: it is the root view itself.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.view.ChrysanthemumView;

public final class ActivityBluetoothPrintSetBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object is also published as drawerLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChrysanthemumView ChrysanthemumView;

  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final RecyclerView availableEquipmentRecyclerView;

  @NonNull
  public final Button btTestPrint;

  @NonNull
  public final ImageView cbSwitch;

  @NonNull
  public final ConstraintLayout clPrintName;

  @NonNull
  public final ConstraintLayout clPrintStatus;

  /**
   * Refers to the root view, not a child, so it is identical to getRoot() and can never be the
   * missing id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView ivPrintName;

  @NonNull
  public final ImageView ivPrintStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrintName;

  @NonNull
  public final TextView tvPrintStatus;

  @NonNull
  public final TextView tvShowPrintName;

  @NonNull
  public final TextView tvShowPrintStatus;

  private ActivityBluetoothPrintSetBinding(@NonNull RelativeLayout rootView,
      @NonNull ChrysanthemumView ChrysanthemumView,
      @NonNull IncludeTitleBackBinding TitleLayout,
      @NonNull RecyclerView availableEquipmentRecyclerView, @NonNull Button btTestPrint,
      @NonNull ImageView cbSwitch, @NonNull ConstraintLayout clPrintName,
      @NonNull ConstraintLayout clPrintStatus, @NonNull RelativeLayout drawerLayout,
      @NonNull ImageView ivPrintName, @NonNull ImageView ivPrintStatus, @NonNull TextView tvName,
      @NonNull TextView tvPrintName, @NonNull TextView tvPrintStatus,
      @NonNull TextView tvShowPrintName, @NonNull TextView tvShowPrintStatus) {
    this.rootView = rootView;
    this.ChrysanthemumView = ChrysanthemumView;
    this.TitleLayout = TitleLayout;
    this.availableEquipmentRecyclerView = availableEquipmentRecyclerView;
    this.btTestPrint = btTestPrint;
    this.cbSwitch = cbSwitch;
    this.clPrintName = clPrintName;
    this.clPrintStatus = clPrintStatus;
    this.drawerLayout = drawerLayout;
    this.ivPrintName = ivPrintName;
    this.ivPrintStatus = ivPrintStatus;
    this.tvName = tvName;
    this.tvPrintName = tvPrintName;
    this.tvPrintStatus = tvPrintStatus;
    this.tvShowPrintName = tvShowPrintName;
    this.tvShowPrintStatus = tvShowPrintStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPrintSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and has to be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPrintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, with parent used only for the root's layout
    // params; attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_bluetooth_print_set, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothPrintSetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this label skips the return, so the statements after the block run with id
    // set to the last lookup tried, the one that returned null.
    missingId: {
      // Order matters when several views are absent: if both cl_print_name and tv_name are
      // missing, cl_print_name is checked first and is the id reported.
      id = R.id.ChrysanthemumView;
      ChrysanthemumView ChrysanthemumView = rootView.findViewById(id);
      if (ChrysanthemumView == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found; if any later lookup fails, this nested
      // binding is thrown away with the rest.
      IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);

      id = R.id.availableEquipmentRecyclerView;
      RecyclerView availableEquipmentRecyclerView = rootView.findViewById(id);
      if (availableEquipmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bt_test_print;
      Button btTestPrint = rootView.findViewById(id);
      if (btTestPrint == null) {
        break missingId;
      }

      id = R.id.cb_switch;
      ImageView cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.cl_print_name;
      ConstraintLayout clPrintName = rootView.findViewById(id);
      if (clPrintName == null) {
        break missingId;
      }

      id = R.id.cl_print_status;
      ConstraintLayout clPrintStatus = rootView.findViewById(id);
      if (clPrintStatus == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the cast reuses the root and throws
      // ClassCastException if bind was given a view that is not a RelativeLayout.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.iv_print_name;
      ImageView ivPrintName = rootView.findViewById(id);
      if (ivPrintName == null) {
        break missingId;
      }

      id = R.id.iv_print_status;
      ImageView ivPrintStatus = rootView.findViewById(id);
      if (ivPrintStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_print_name;
      TextView tvPrintName = rootView.findViewById(id);
      if (tvPrintName == null) {
        break missingId;
      }

      id = R.id.tv_print_status;
      TextView tvPrintStatus = rootView.findViewById(id);
      if (tvPrintStatus == null) {
        break missingId;
      }

      id = R.id.tv_show_print_name;
      TextView tvShowPrintName = rootView.findViewById(id);
      if (tvShowPrintName == null) {
        break missingId;
      }

      id = R.id.tv_show_print_status;
      TextView tvShowPrintStatus = rootView.findViewById(id);
      if (tvShowPrintStatus == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and drawerLayout end up holding the same
      // instance.
      return new ActivityBluetoothPrintSetBinding((RelativeLayout) rootView, ChrysanthemumView,
          binding_TitleLayout, availableEquipmentRecyclerView, btTestPrint, cbSwitch, clPrintName,
          clPrintStatus, drawerLayout, ivPrintName, ivPrintStatus, tvName, tvPrintName,
          tvPrintStatus, tvShowPrintName, tvShowPrintStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException with the full resource name, e.g.
    // "com.pelrenia.catering:id/tv_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
