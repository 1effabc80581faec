/*
 * Gives typed access to the views of the activity_print_setting layout. inflate builds the tree
 * from that layout and calls bind, which resolves every required view by id in a fixed order and
 * returns a fully populated instance or throws. The root is exposed through getRoot and, as the
 * same object, through drawerLayout. rb58, rb80 and rg are three separate lookups, so the binding
 * holds each radio button and the group as their own fields.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding lets
 * shared code call getRoot without knowing this concrete type.
 */
public final class ActivityPrintSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included title layout, built from the included root view before any other
   * lookup runs.
   */
  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final ConstraintLayout clBusinessSet;

  @NonNull
  public final ConstraintLayout clLableSet;

  @NonNull
  public final ConstraintLayout clPrintSet;

  @NonNull
  public final ConstraintLayout clPrintSize;

  @NonNull
  public final ConstraintLayout clPrintType;

  /**
   * Holds the root itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView ivBusinessSet;

  @NonNull
  public final ImageView ivLableSet;

  @NonNull
  public final ImageView ivPrintSet;

  @NonNull
  public final ImageView ivPrintType;

  @NonNull
  public final RadioButton rb58;

  @NonNull
  public final RadioButton rb80;

  /**
   * Looked up on its own from the root; bind does not check that rb58 and rb80 are children of
   * this group, since findViewById searches the whole tree.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvBusinessSet;

  @NonNull
  public final TextView tvLableSet;

  @NonNull
  public final TextView tvPrintSet;

  @NonNull
  public final TextView tvPrintSetContent;

  @NonNull
  public final TextView tvPrintSize;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvPrintTypeContent;

  private ActivityPrintSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull ConstraintLayout clBusinessSet,
      @NonNull ConstraintLayout clLableSet, @NonNull ConstraintLayout clPrintSet,
      @NonNull ConstraintLayout clPrintSize, @NonNull ConstraintLayout clPrintType,
      @NonNull RelativeLayout drawerLayout, @NonNull ImageView ivBusinessSet,
      @NonNull ImageView ivLableSet, @NonNull ImageView ivPrintSet, @NonNull ImageView ivPrintType,
      @NonNull RadioButton rb58, @NonNull RadioButton rb80, @NonNull RadioGroup rg,
      @NonNull TextView tvBusinessSet, @NonNull TextView tvLableSet, @NonNull TextView tvPrintSet,
      @NonNull TextView tvPrintSetContent, @NonNull TextView tvPrintSize,
      @NonNull TextView tvPrintType, @NonNull TextView tvPrintTypeContent) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.clBusinessSet = clBusinessSet;
    this.clLableSet = clLableSet;
    this.clPrintSet = clPrintSet;
    this.clPrintSize = clPrintSize;
    this.clPrintType = clPrintType;
    this.drawerLayout = drawerLayout;
    this.ivBusinessSet = ivBusinessSet;
    this.ivLableSet = ivLableSet;
    this.ivPrintSet = ivPrintSet;
    this.ivPrintType = ivPrintType;
    this.rb58 = rb58;
    this.rb80 = rb80;
    this.rg = rg;
    this.tvBusinessSet = tvBusinessSet;
    this.tvLableSet = tvLableSet;
    this.tvPrintSet = tvPrintSet;
    this.tvPrintSetContent = tvPrintSetContent;
    this.tvPrintSize = tvPrintSize;
    this.tvPrintType = tvPrintType;
    this.tvPrintTypeContent = tvPrintTypeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens on the next step so bind
    // always receives the layout's own root. A null parent with attachToParent true fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the labelled block can name whichever view
    // was missing.
    int id;
    // Every failed lookup breaks out of this block; only the return inside it avoids the throw
    // below.
    missingId: {
      View TitleLayout;
      id = R.id.TitleLayout;
      TitleLayout = rootView.findViewById(id);
      // Wraps the remaining lookups, so a missing title layout leads straight to the throw with id
      // equal to R.id.TitleLayout.
      if (TitleLayout != null) {
        IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);
        id = R.id.cl_business_set;
        ConstraintLayout clBusinessSet = rootView.findViewById(id);
        if (clBusinessSet == null) {
          break missingId;
        }

        id = R.id.cl_lable_set;
        ConstraintLayout clLableSet = rootView.findViewById(id);
        if (clLableSet == null) {
          break missingId;
        }

        id = R.id.cl_print_set;
        ConstraintLayout clPrintSet = rootView.findViewById(id);
        if (clPrintSet == null) {
          break missingId;
        }

        id = R.id.cl_print_size;
        ConstraintLayout clPrintSize = rootView.findViewById(id);
        if (clPrintSize == null) {
          break missingId;
        }

        id = R.id.cl_print_type;
        ConstraintLayout clPrintType = rootView.findViewById(id);
        if (clPrintType == null) {
          break missingId;
        }

        // Uses a cast, not a lookup: a root that is not a RelativeLayout fails here with
        // ClassCastException.
        RelativeLayout drawerLayout = (RelativeLayout) rootView;

        id = R.id.iv_business_set;
        ImageView ivBusinessSet = rootView.findViewById(id);
        if (ivBusinessSet == null) {
          break missingId;
        }

        id = R.id.iv_lable_set;
        ImageView ivLableSet = rootView.findViewById(id);
        if (ivLableSet == null) {
          break missingId;
        }

        id = R.id.iv_print_set;
        ImageView ivPrintSet = rootView.findViewById(id);
        if (ivPrintSet == null) {
          break missingId;
        }

        id = R.id.iv_print_type;
        ImageView ivPrintType = rootView.findViewById(id);
        if (ivPrintType == null) {
          break missingId;
        }

        // Lookups run in this fixed order and stop at the first failure, so if both rb_58 and
        // rb_80 are missing only rb_58 is reported.
        id = R.id.rb_58;
        RadioButton rb58 = rootView.findViewById(id);
        if (rb58 == null) {
          break missingId;
        }

        id = R.id.rb_80;
        RadioButton rb80 = rootView.findViewById(id);
        if (rb80 == null) {
          break missingId;
        }

        id = R.id.rg;
        RadioGroup rg = rootView.findViewById(id);
        if (rg == null) {
          break missingId;
        }

        id = R.id.tv_business_set;
        TextView tvBusinessSet = rootView.findViewById(id);
        if (tvBusinessSet == null) {
          break missingId;
        }

        id = R.id.tv_lable_set;
        TextView tvLableSet = rootView.findViewById(id);
        if (tvLableSet == null) {
          break missingId;
        }

        id = R.id.tv_print_set;
        TextView tvPrintSet = rootView.findViewById(id);
        if (tvPrintSet == null) {
          break missingId;
        }

        id = R.id.tv_print_set_content;
        TextView tvPrintSetContent = rootView.findViewById(id);
        if (tvPrintSetContent == null) {
          break missingId;
        }

        id = R.id.tv_print_size;
        TextView tvPrintSize = rootView.findViewById(id);
        if (tvPrintSize == null) {
          break missingId;
        }

        id = R.id.tv_print_type;
        TextView tvPrintType = rootView.findViewById(id);
        if (tvPrintType == null) {
          break missingId;
        }

        id = R.id.tv_print_type_content;
        TextView tvPrintTypeContent = rootView.findViewById(id);
        if (tvPrintTypeContent == null) {
          break missingId;
        }

        // The same root object is passed twice, once as rootView and once as drawerLayout.
        return new ActivityPrintSettingBinding((RelativeLayout) rootView, binding_TitleLayout,
            clBusinessSet, clLableSet, clPrintSet, clPrintSize, clPrintType, drawerLayout,
            ivBusinessSet, ivLableSet, ivPrintSet, ivPrintType, rb58, rb80, rg, tvBusinessSet,
            tvLableSet, tvPrintSet, tvPrintSetContent, tvPrintSize, tvPrintType,
            tvPrintTypeContent);
      }
    }
    // Converts the last id tried into its resource name so the message identifies the view; for
    // example a missing tv_print_set_content view leaves id equal to R.id.tv_print_set_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception rather than returning null, so callers never get a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
