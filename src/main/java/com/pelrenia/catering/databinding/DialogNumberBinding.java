/*
 * Binds the dialog_number layout, under a NestedScrollView root, to typed references for an input
 * field, a number label, add, minus and back images, two containers and a name label. It also
 * holds a nested binding for an included keyboard layout. bind resolves each id in turn. The
 * included view is found as a plain View and handed to LayoutKeyboardOneBinding.bind, so its
 * binding is built in the same pass. A missing id here stops creation with an exception, and
 * anything thrown by the nested bind also propagates.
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

public final class DialogNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etDiscount;

  /**
   * Typed as TextView, not EditText, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  /**
   * This is not a view but the binding object built from the view with id included_key. Views
   * inside the included layout are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final LayoutKeyboardOneBinding includedKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvName;

  private DialogNumberBinding(@NonNull NestedScrollView rootView, @NonNull EditText etDiscount,
      @NonNull TextView etNum, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
      @NonNull LayoutKeyboardOneBinding includedKey, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llClose, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.includedKey = includedKey;
    this.ivBack = ivBack;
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
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being looked up, so a break reports the right resource name. For
      // example, if img_minus is absent, id is left at img_minus.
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

      id = R.id.img_minus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.included_key;
      // Looked up as a plain View because only its presence is checked here. The typed wrapper
      // comes from the nested bind on the next line.
      View includedKey = rootView.findViewById(id);
      if (includedKey == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked. If iv_back or a later id
      // is missing, this object is discarded when the exception is thrown.
      LayoutKeyboardOneBinding binding_includedKey = LayoutKeyboardOneBinding.bind(includedKey);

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

      // Reached only after all nine lookups pass. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new DialogNumberBinding((NestedScrollView) rootView, etDiscount, etNum, imgAdd,
          imgMinus, binding_includedKey, ivBack, llAdd, llClose, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
