/*
 * Maps the dialog_reduce_bottom layout to fifteen typed view references under a LinearLayout root.
 * inflate builds the tree and hands its root to bind, which checks each required id in a fixed
 * order and stops at the first that is missing. A complete lookup yields one holder of all fifteen
 * views in final fields. Any gap ends in a NullPointerException whose message carries the missing
 * view's resource name, so a partly filled holder is never returned.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogReduceBottomBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts its argument to LinearLayout, so passing any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final TextView etInfo;

  @NonNull
  public final ImageView imgClear;

  /**
   * imgReduce1 to imgReduce4 and tvReduce1 to tvReduce4 are eight independent fields, each with
   * its own id; nothing here groups an image with the text of the same number.
   */
  @NonNull
  public final ImageView imgReduce1;

  @NonNull
  public final ImageView imgReduce2;

  @NonNull
  public final ImageView imgReduce3;

  @NonNull
  public final ImageView imgReduce4;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDsamt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReduce1;

  @NonNull
  public final TextView tvReduce2;

  @NonNull
  public final TextView tvReduce3;

  @NonNull
  public final TextView tvReduce4;

  private DialogReduceBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText etDiscount,
      @NonNull TextView etInfo, @NonNull ImageView imgClear, @NonNull ImageView imgReduce1,
      @NonNull ImageView imgReduce2, @NonNull ImageView imgReduce3, @NonNull ImageView imgReduce4,
      @NonNull LinearLayout llClose, @NonNull RecyclerView rv, @NonNull TextView tvDsamt,
      @NonNull TextView tvName, @NonNull TextView tvReduce1, @NonNull TextView tvReduce2,
      @NonNull TextView tvReduce3, @NonNull TextView tvReduce4) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etInfo = etInfo;
    this.imgClear = imgClear;
    this.imgReduce1 = imgReduce1;
    this.imgReduce2 = imgReduce2;
    this.imgReduce3 = imgReduce3;
    this.imgReduce4 = imgReduce4;
    this.llClose = llClose;
    this.rv = rv;
    this.tvDsamt = tvDsamt;
    this.tvName = tvName;
    this.tvReduce1 = tvReduce1;
    this.tvReduce2 = tvReduce2;
    this.tvReduce3 = tvReduce3;
    this.tvReduce4 = tvReduce4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReduceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReduceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root
    // rather than parent; that root is what addView attaches and what bind receives.
    View root = inflater.inflate(R.layout.dialog_reduce_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReduceBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order of checks decides which id is reported when several are absent: with both et_info
    // and rv missing, the break after et_info fires first, so only et_info appears in the message.
    missingId: {
      id = R.id.et_discount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_info;
      TextView etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      // The four numbered images are checked 1 to 4 before ll_close, so a gap in them is reported
      // ahead of any later view.
      id = R.id.img_reduce1;
      ImageView imgReduce1 = rootView.findViewById(id);
      if (imgReduce1 == null) {
        break missingId;
      }

      id = R.id.img_reduce2;
      ImageView imgReduce2 = rootView.findViewById(id);
      if (imgReduce2 == null) {
        break missingId;
      }

      id = R.id.img_reduce3;
      ImageView imgReduce3 = rootView.findViewById(id);
      if (imgReduce3 == null) {
        break missingId;
      }

      id = R.id.img_reduce4;
      ImageView imgReduce4 = rootView.findViewById(id);
      if (imgReduce4 == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_dsamt;
      TextView tvDsamt = rootView.findViewById(id);
      if (tvDsamt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reduce1;
      TextView tvReduce1 = rootView.findViewById(id);
      if (tvReduce1 == null) {
        break missingId;
      }

      id = R.id.tv_reduce2;
      TextView tvReduce2 = rootView.findViewById(id);
      if (tvReduce2 == null) {
        break missingId;
      }

      id = R.id.tv_reduce3;
      TextView tvReduce3 = rootView.findViewById(id);
      if (tvReduce3 == null) {
        break missingId;
      }

      id = R.id.tv_reduce4;
      TextView tvReduce4 = rootView.findViewById(id);
      if (tvReduce4 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new DialogReduceBottomBinding((LinearLayout) rootView, etDiscount, etInfo, imgClear,
          imgReduce1, imgReduce2, imgReduce3, imgReduce4, llClose, rv, tvDsamt, tvName, tvReduce1,
          tvReduce2, tvReduce3, tvReduce4);
    }
    // Looks up the resource name of the id left by the last step, so the exception text is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
