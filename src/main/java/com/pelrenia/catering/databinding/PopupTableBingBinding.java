/*
 * Binds popup_table_bing, a root LinearLayout with a single required TextView, either by inflating
 * it or from an existing tree. bind throws if that TextView is absent.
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

public final class PopupTableBingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtcontent;

  private PopupTableBingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtcontent) {
    this.rootView = rootView;
    this.tvBtcontent = tvBtcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTableBingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTableBingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it here.
    View root = inflater.inflate(R.layout.popup_table_bing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTableBingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // tv_btcontent is the only id checked, so it is the only name a missing-view exception can
      // carry.
      id = R.id.tv_btcontent;
      TextView tvBtcontent = rootView.findViewById(id);
      if (tvBtcontent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // lookup has succeeded.
      return new PopupTableBingBinding((LinearLayout) rootView, tvBtcontent);
    }
    // Reached only when tv_btcontent was not found, and id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
