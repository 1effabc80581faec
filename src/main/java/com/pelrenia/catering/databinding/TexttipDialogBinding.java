/*
 * Gives typed access to texttip_dialog, a root LinearLayout with four required TextViews. The
 * layout is either inflated or an existing tree is passed in. Every path leads into bind, which
 * checks the four children in a fixed order and either builds the instance or throws for the first
 * one that is absent.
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

import com.pelrenia.catering.R;

public final class TexttipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvText;

  private TexttipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textTip,
      @NonNull TextView tvCancle, @NonNull TextView tvSure, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.textTip = textTip;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexttipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexttipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters during inflation. It is used as a container only
    // when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.texttip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexttipDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Checked in the order textTip, tv_cancle, tv_sure, tv_text. If tv_cancle and tv_text are
      // both absent, the message names tv_cancle.
      id = R.id.textTip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TexttipDialogBinding((LinearLayout) rootView, textTip, tvCancle, tvSure, tvText);
    }
    // id keeps the value from the failed lookup, so its resource name identifies the absent
    // TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
