/*
 * Binds the item_print_template layout, which carries the same five ids as
 * item_print_lable_setting. These are a nested ConstraintLayout, cl_text_type, and the tv_name,
 * tv_preview, tv_select and tv_value labels under a ConstraintLayout root. inflate hands the new
 * root to bind, which resolves the children in a fixed order and raises an exception naming the
 * first one that is absent.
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

public final class ItemPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested container, distinct from the root that getRoot returns.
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

  private ItemPrintTemplateBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Without a parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ItemPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, including one inflated elsewhere, provided the root
   * is a ConstraintLayout and each found view matches its declared type.
   */
  @NonNull
  public static ItemPrintTemplateBinding bind(@NonNull View rootView) {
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

      return new ItemPrintTemplateBinding((ConstraintLayout) rootView, clTextType, tvName,
          tvPreview, tvSelect, tvValue);
    }
    // For example, a tree lacking tv_select but having tv_value fails here with tv_select in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
