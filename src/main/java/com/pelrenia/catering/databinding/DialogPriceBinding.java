/*
 * Maps the dialog_price layout, whose root is a NestedScrollView, to typed view references.
 * inflate builds the tree and passes it to bind. bind checks eight required ids in order and also
 * binds an included keyboard section as its own LayoutKeyboardPriceBinding. When every lookup
 * succeeds it returns an instance holding the views and that nested binding; otherwise it throws
 * naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DialogPriceBinding implements ViewBinding {
  /**
   * Also what getRoot returns; bind casts its argument to NestedScrollView, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final TextView etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgMinus;

  /**
   * Unlike the other fields this is a binding, not a view, so the included section's children are
   * reached through it.
   */
  @NonNull
  public final LayoutKeyboardPriceBinding includedKey;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvName;

  private DialogPriceBinding(@NonNull NestedScrollView rootView, @NonNull EditText etDiscount,
      @NonNull TextView etNum, @NonNull ImageView imgAdd, @NonNull ImageView imgClear,
      @NonNull ImageView imgMinus, @NonNull LayoutKeyboardPriceBinding includedKey,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llClose, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgClear = imgClear;
    this.imgMinus = imgMinus;
    this.includedKey = includedKey;
    this.llAdd = llAdd;
    this.llClose = llClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; addView attaches the root only if
    // attachToParent is true, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_discount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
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

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      // The include is first found as a plain view here, so a missing include still reports
      // included_key by name.
      id = R.id.included_key;
      View includedKey = rootView.findViewById(id);
      if (includedKey == null) {
        break missingId;
      }
      // Runs before ll_add, ll_close and tv_name are checked, so any exception from the nested
      // bind leaves this method before those views are looked up.
      LayoutKeyboardPriceBinding binding_includedKey = LayoutKeyboardPriceBinding.bind(includedKey);

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine fields have a value, the nested binding among them.
      return new DialogPriceBinding((NestedScrollView) rootView, etDiscount, etNum, imgAdd,
          imgClear, imgMinus, binding_includedKey, llAdd, llClose, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
