/*
 * Holds typed references to the views of the item_operation layout. The root is a LinearLayout
 * with a CheckBox, a name label, a remaining-quantity label and a minus/add pair around a count
 * label. inflate always routes through bind, which resolves each child once and stops at the first
 * missing id with an exception naming it. All references are final after the private constructor.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ItemOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Declared as TextView although named like an input field, so bind accepts any TextView subclass
   * under et_num, an EditText included.
   */
  @NonNull
  public final TextView etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llAddMinus;

  /**
   * Refers to the same LinearLayout as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout llItemview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainingQuantity;

  private ItemOperationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView etNum, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull LinearLayout llAddMinus, @NonNull LinearLayout llItemview, @NonNull TextView tvName,
      @NonNull TextView tvRemainingQuantity) {
    this.rootView = rootView;
    this.cb = cb;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.llAddMinus = llAddMinus;
    this.llItemview = llItemview;
    this.tvName = tvName;
    this.tvRemainingQuantity = tvRemainingQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. With false, the returned root
   * is detached and the caller must add it.
   */
  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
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

      id = R.id.ll_add_minus;
      LinearLayout llAddMinus = rootView.findViewById(id);
      if (llAddMinus == null) {
        break missingId;
      }

      LinearLayout llItemview = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_quantity;
      TextView tvRemainingQuantity = rootView.findViewById(id);
      if (tvRemainingQuantity == null) {
        break missingId;
      }

      return new ItemOperationBinding((LinearLayout) rootView, cb, etNum, imgAdd, imgMinus,
          llAddMinus, llItemview, tvName, tvRemainingQuantity);
    }
    // The message carries the full resource name, e.g. package:id/tv_name when tv_name is the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
