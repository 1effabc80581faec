/*
 * Binds the views of the download dialog. inflate builds dialog_change_data, and bind fetches the
 * NumberProgressBar and then the text view by id, so the caller can set progress and message
 * through the fields. If either view is missing, bind throws a NullPointerException that names it.
 * The root must be a LinearLayout.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.view.NumberProgressBar;

import com.pelrenia.catering.R;

/**
 * Holds the views of the data download dialog (dialog_change_data).
 */
public final class DialogChangeDataBinding implements ViewBinding {
  /**
   * The dialog's top LinearLayout, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberProgressBar numberbar1;

  @NonNull
  public final TextView tvChangeData;

  private DialogChangeDataBinding(@NonNull LinearLayout rootView,
      @NonNull NumberProgressBar numberbar1, @NonNull TextView tvChangeData) {
    this.rootView = rootView;
    this.numberbar1 = numberbar1;
    this.tvChangeData = tvChangeData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root are dropped. For a dialog content
    // view this is usually harmless, since the dialog window sets its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the check below.
    View root = inflater.inflate(R.layout.dialog_change_data, parent, false);
    // This throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // numberbar1 is checked first, so a layout missing both views reports numberbar1.
    missingId: {
      id = R.id.numberbar1;
      NumberProgressBar numberbar1 = rootView.findViewById(id);
      if (numberbar1 == null) {
        break missingId;
      }

      id = R.id.tv_change_data;
      TextView tvChangeData = rootView.findViewById(id);
      if (tvChangeData == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is some other type.
      return new DialogChangeDataBinding((LinearLayout) rootView, numberbar1, tvChangeData);
    }
    // The name comes from the id whose lookup failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
