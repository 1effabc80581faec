/*
 * Binds the include_title_back layout: a ConstraintLayout root, exposed both by getRoot and as
 * TitleLayout, plus an ImageView and a TextView found by ID. inflate creates the layout and passes
 * its root to bind. bind casts the root, then looks up the two children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class IncludeTitleBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns both fields from the one root, and neither
   * is found by ID.
   */
  @NonNull
  public final ConstraintLayout TitleLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView tvTitleName;

  private IncludeTitleBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TitleLayout, @NonNull ImageView backImageView,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.backImageView = backImageView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView call below, so the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.include_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBackBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when both children are present.
    ConstraintLayout TitleLayout = (ConstraintLayout) rootView;

    // Looks up each required view and reports the first one that is missing.
    int id;
    missingId: {
      ImageView backImageView = rootView.findViewById(R.id.backImageView);
      if (backImageView == null) {
        id = R.id.backImageView;
        break missingId;
      }

      // This is checked after backImageView, so if both are absent the message names
      // backImageView.
      TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
      if (tvTitleName == null) {
        id = R.id.tv_title_name;
        break missingId;
      }

      return new IncludeTitleBackBinding((ConstraintLayout) rootView, TitleLayout, backImageView,
        tvTitleName);
    }
    // The numeric ID is converted into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
