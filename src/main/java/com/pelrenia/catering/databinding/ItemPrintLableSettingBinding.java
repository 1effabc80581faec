/*
 * Binds the item_print_lable_setting layout: a ConstraintLayout root containing a nested
 * ConstraintLayout and four labels for name, preview, select and value. Each inflate overload
 * finishes in bind, which checks the five ids in the order they are declared and reports the first
 * one missing. The binding then holds final references to them and to the root.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ItemPrintLableSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by cl_text_type, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clTextType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvValue;

  private ItemPrintLableSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextType, @NonNull TextView tvName, @NonNull TextView tvPreview,
      @NonNull TextView tvSelect, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clTextType = clTextType;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvSelect = tvSelect;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintLableSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so attachment happens once, through addView, and only when
   * attachToParent is true; a null parent is then not allowed.
   */
  @NonNull
  public static ItemPrintLableSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_lable_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintLableSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_text_type;
      ConstraintLayout clTextType = rootView.findViewById(id);
      if (clTextType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemPrintLableSettingBinding((ConstraintLayout) rootView, clTextType, tvName,
          tvPreview, tvSelect, tvValue);
    }
    // getResourceName resolves the id recorded before the failed lookup, giving a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
