/*
 * Gives the activity_yun_add_print layout typed fields. Its RelativeLayout root holds an included
 * title bar, three EditText inputs, a scan image, two text views and a button. Inflation feeds the
 * root to bind, which checks each id in order and wraps the included title in an
 * IncludeTitleBackBinding. It throws on the first missing id. The field named drawerLayout is the
 * RelativeLayout root itself.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * View binding for the activity_yun_add_print layout.
 */
public final class ActivityYunAddPrintBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**the title.*/
  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final Button btAddPrint;

  /**
   * Same object as rootView; bind sets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final EditText etPrintChcekCode;

  @NonNull
  public final EditText etPrintCode;

  @NonNull
  public final EditText etPrintName;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvPrintPort;

  @NonNull
  public final TextView tvPrintSize;

  /**
   * Private; only bind builds instances, after every lookup has returned a view.
   */
  private ActivityYunAddPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull Button btAddPrint,
      @NonNull RelativeLayout drawerLayout, @NonNull EditText etPrintChcekCode,
      @NonNull EditText etPrintCode, @NonNull EditText etPrintName, @NonNull ImageView ivScan,
      @NonNull TextView tvPrintPort, @NonNull TextView tvPrintSize) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.btAddPrint = btAddPrint;
    this.drawerLayout = drawerLayout;
    this.etPrintChcekCode = etPrintChcekCode;
    this.etPrintCode = etPrintCode;
    this.etPrintName = etPrintName;
    this.ivScan = ivScan;
    this.tvPrintPort = tvPrintPort;
    this.tvPrintSize = tvPrintSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunAddPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunAddPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching stays off, so inflate returns this layout's
    // root for bind to use.
    View root = inflater.inflate(R.layout.activity_yun_add_print, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunAddPrintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.TitleLayout;
      // The included title is found by the id set at its include tag; its own inner views are
      // bound in the next step.
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method unchanged.
      IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);

      id = R.id.bt_add_print;
      Button btAddPrint = rootView.findViewById(id);
      if (btAddPrint == null) {
        break missingId;
      }

      // Not a lookup: a root of a type other than RelativeLayout throws ClassCastException here,
      // before the remaining ids are checked.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.et_print_chcek_code;
      EditText etPrintChcekCode = rootView.findViewById(id);
      if (etPrintChcekCode == null) {
        break missingId;
      }

      id = R.id.et_print_code;
      EditText etPrintCode = rootView.findViewById(id);
      if (etPrintCode == null) {
        break missingId;
      }

      id = R.id.et_print_name;
      EditText etPrintName = rootView.findViewById(id);
      if (etPrintName == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_print_port;
      TextView tvPrintPort = rootView.findViewById(id);
      if (tvPrintPort == null) {
        break missingId;
      }

      id = R.id.tv_print_size;
      TextView tvPrintSize = rootView.findViewById(id);
      if (tvPrintSize == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each field of the new binding is non-null.
      return new ActivityYunAddPrintBinding((RelativeLayout) rootView, binding_TitleLayout, btAddPrint,
          drawerLayout, etPrintChcekCode, etPrintCode, etPrintName, ivScan, tvPrintPort,
          tvPrintSize);
    }
    // For example, if et_print_code is missing, id holds R.id.et_print_code when the block is
    // left. The message then names that entry, and iv_scan and the later ids were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
