/*
 * Holds typed references to the three views of the dialog_more_pay layout under a NestedScrollView
 * root: a delete image, a RecyclerView for pay types and a name label. The inflate overloads build
 * the layout and pass its root to bind. bind resolves each view by id and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogMorePayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RecyclerView payTypeRecyclerView;

  @NonNull
  public final TextView tvName;

  private DialogMorePayBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgDel,
      @NonNull RecyclerView payTypeRecyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.payTypeRecyclerView = payTypeRecyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout parameters but is never attached here.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_more_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_del, payType_recyclerView, tv_name. If two of these are absent,
    // the exception reports the earlier one.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.payType_recyclerView;
      RecyclerView payTypeRecyclerView = rootView.findViewById(id);
      if (payTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a NestedScrollView.
      return new DialogMorePayBinding((NestedScrollView) rootView, imgDel, payTypeRecyclerView,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
