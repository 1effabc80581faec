/*
 * Holds direct references to the views of the activity_print_lable_template layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds each required view by id and hands all of them to
 * the private constructor, so an instance exists only when every lookup succeeded. The root is
 * returned by getRoot and is also stored as drawerLayout, so both names refer to the same
 * RelativeLayout. Every field is final, so a binding stays tied to the one tree it was built from.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.set.view.PrintLableTemplateRecycleView;

public final class ActivityPrintLableTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title layout; views inside that include are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final ConstraintLayout clPrintRoot;

  @NonNull
  public final ConstraintLayout clPrintType;

  @NonNull
  public final ConstraintLayout clProductStore;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgJian;

  @NonNull
  public final ImageView ivPrintSize;

  @NonNull
  public final ImageView ivPrintType;

  @NonNull
  public final PrintLableTemplateRecycleView lableRecycleView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvPrintSize;

  @NonNull
  public final TextView tvPrintSizeContent;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvPrintTypeShow;

  @NonNull
  public final TextView tvProductStoreShow;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument has been checked for null.
   */
  private ActivityPrintLableTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull Button btAdd,
      @NonNull ConstraintLayout clPrintRoot, @NonNull ConstraintLayout clPrintType,
      @NonNull ConstraintLayout clProductStore, @NonNull RelativeLayout drawerLayout,
      @NonNull EditText etNum, @NonNull ImageView imgAdd, @NonNull ImageView imgJian,
      @NonNull ImageView ivPrintSize, @NonNull ImageView ivPrintType,
      @NonNull PrintLableTemplateRecycleView lableRecycleView, @NonNull LinearLayout ll1,
      @NonNull TextView tvPrintSize, @NonNull TextView tvPrintSizeContent,
      @NonNull TextView tvPrintType, @NonNull TextView tvPrintTypeShow,
      @NonNull TextView tvProductStoreShow) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.btAdd = btAdd;
    this.clPrintRoot = clPrintRoot;
    this.clPrintType = clPrintType;
    this.clProductStore = clProductStore;
    this.drawerLayout = drawerLayout;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgJian = imgJian;
    this.ivPrintSize = ivPrintSize;
    this.ivPrintType = ivPrintType;
    this.lableRecycleView = lableRecycleView;
    this.ll1 = ll1;
    this.tvPrintSize = tvPrintSize;
    this.tvPrintSizeContent = tvPrintSizeContent;
    this.tvPrintType = tvPrintType;
    this.tvPrintTypeShow = tvPrintTypeShow;
    this.tvProductStoreShow = tvProductStoreShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintLableTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLableTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so the root can take its layout params from
    // parent, then attaches it explicitly; a caller passing attachToParent true must also pass a
    // non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_lable_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintLableTemplateBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when control leaves the labelled block it
    // still names the view that was not found.
    int id;
    missingId: {
      View TitleLayout;
      id = R.id.TitleLayout;
      TitleLayout = rootView.findViewById(id);
      // A missing TitleLayout skips the whole body and falls through to the throw with id still
      // set to R.id.TitleLayout.
      if (TitleLayout != null) {
        IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);
        id = R.id.bt_add;
        Button btAdd = rootView.findViewById(id);
        if (btAdd == null) {
          break missingId;
        }

        id = R.id.cl_print_root;
        ConstraintLayout clPrintRoot = rootView.findViewById(id);
        if (clPrintRoot == null) {
          break missingId;
        }

        id = R.id.cl_print_type;
        ConstraintLayout clPrintType = rootView.findViewById(id);
        if (clPrintType == null) {
          break missingId;
        }

        id = R.id.cl_product_store;
        ConstraintLayout clProductStore = rootView.findViewById(id);
        if (clProductStore == null) {
          break missingId;
        }

        // A cast instead of a lookup; if the root is not a RelativeLayout this throws
        // ClassCastException rather than the missing-view exception.
        RelativeLayout drawerLayout = (RelativeLayout) rootView;

        id = R.id.et_Num;
        EditText etNum = rootView.findViewById(id);
        if (etNum == null) {
          break missingId;
        }

        id = R.id.img_add;
        ImageView imgAdd = rootView.findViewById(id);
        if (imgAdd == null) {
          break missingId;
        }

        id = R.id.img_jian;
        ImageView imgJian = rootView.findViewById(id);
        if (imgJian == null) {
          break missingId;
        }

        id = R.id.iv_print_size;
        ImageView ivPrintSize = rootView.findViewById(id);
        if (ivPrintSize == null) {
          break missingId;
        }

        id = R.id.iv_print_type;
        ImageView ivPrintType = rootView.findViewById(id);
        if (ivPrintType == null) {
          break missingId;
        }

        id = R.id.lableRecycleView;
        // findViewById is generic, so a view with this id that is not a
        // PrintLableTemplateRecycleView fails with ClassCastException here.
        PrintLableTemplateRecycleView lableRecycleView = rootView.findViewById(id);
        if (lableRecycleView == null) {
          break missingId;
        }

        id = R.id.ll1;
        LinearLayout ll1 = rootView.findViewById(id);
        if (ll1 == null) {
          break missingId;
        }

        id = R.id.tv_print_size;
        TextView tvPrintSize = rootView.findViewById(id);
        if (tvPrintSize == null) {
          break missingId;
        }

        id = R.id.tv_print_size_content;
        TextView tvPrintSizeContent = rootView.findViewById(id);
        if (tvPrintSizeContent == null) {
          break missingId;
        }

        id = R.id.tv_print_type;
        TextView tvPrintType = rootView.findViewById(id);
        if (tvPrintType == null) {
          break missingId;
        }

        id = R.id.tv_print_type_show;
        TextView tvPrintTypeShow = rootView.findViewById(id);
        if (tvPrintTypeShow == null) {
          break missingId;
        }

        id = R.id.tv_product_store_show;
        TextView tvProductStoreShow = rootView.findViewById(id);
        if (tvProductStoreShow == null) {
          break missingId;
        }

        // Reached only when all lookups succeeded; rootView is cast again and is the same object
        // already held in drawerLayout.
        return new ActivityPrintLableTemplateBinding((RelativeLayout) rootView, binding_TitleLayout,
            btAdd, clPrintRoot, clPrintType, clProductStore, drawerLayout, etNum, imgAdd, imgJian,
            ivPrintSize, ivPrintType, lableRecycleView, ll1, tvPrintSize, tvPrintSizeContent,
            tvPrintType, tvPrintTypeShow, tvProductStoreShow);
      }
    }
    // For example, a layout lacking the et_Num view arrives here with id equal to R.id.et_Num, and
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
