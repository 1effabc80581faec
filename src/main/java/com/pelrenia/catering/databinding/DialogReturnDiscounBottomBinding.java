/*
 * Maps the dialog_return_discoun_bottom layout to nine typed view references under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up each required id in a
 * fixed order and either returns an instance holding all nine or throws a NullPointerException
 * naming the first id that is absent. The fields are final, so callers work with the same views
 * for as long as they keep the instance.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogReturnDiscounBottomBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout whose top element is another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etInfo;

  @NonNull
  public final TextView etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarkTitle;

  private DialogReturnDiscounBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etInfo, @NonNull TextView etNum, @NonNull ImageView imgAdd,
      @NonNull ImageView imgMinus, @NonNull ImageView ivBack, @NonNull LinearLayout llAdd,
      @NonNull RecyclerView rv, @NonNull TextView tvName, @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivBack = ivBack;
    this.llAdd = llAdd;
    this.rv = rv;
    this.tvName = tvName;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnDiscounBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnDiscounBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the return value the layout's own root; parent only lends
    // layout parameters, and addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_return_discoun_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnDiscounBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out: if et_info,
    // et_num and img_add are found but img_minus is not, id ends as R.id.img_minus.
    missingId: {
      id = R.id.et_info;
      TextView etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_num;
      TextView etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // Only reached once all nine lookups have returned views.
      return new DialogReturnDiscounBottomBinding((LinearLayout) rootView, etInfo, etNum, imgAdd,
          imgMinus, ivBack, llAdd, rv, tvName, tvRemarkTitle);
    }
    // Converts that id to its resource name for the message; the method ends with this exception
    // whenever any view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
