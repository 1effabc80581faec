/*
 * Wraps the view tree of menu_more_layout in an object with typed references to its root
 * LinearLayout and eleven child views, so callers use fields instead of repeated id lookups. A
 * caller either inflates the layout through one of the two inflate methods or hands an already
 * inflated tree to bind. Both paths end in bind, which searches for every child and calls the
 * private constructor only when all of them are found. The fields are final and set once, so an
 * instance stays tied to the tree it was built from.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MenuMoreLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlJb;

  @NonNull
  public final RelativeLayout rlLogingout;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final RelativeLayout rlUpdateLog;

  @NonNull
  public final TextView tvBusid;

  @NonNull
  public final TextView tvBusname;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vShow;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private MenuMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivProfile,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlJb, @NonNull RelativeLayout rlLogingout,
      @NonNull RelativeLayout rlSet, @NonNull RelativeLayout rlUpdateLog, @NonNull TextView tvBusid,
      @NonNull TextView tvBusname, @NonNull TextView tvRoleName, @NonNull TextView tvUserName,
      @NonNull View vShow) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.rlAbout = rlAbout;
    this.rlJb = rlJb;
    this.rlLogingout = rlLogingout;
    this.rlSet = rlSet;
    this.rlUpdateLog = rlUpdateLog;
    this.tvBusid = tvBusid;
    this.tvBusname = tvBusname;
    this.tvRoleName = tvRoleName;
    this.tvUserName = tvUserName;
    this.vShow = vShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand in the next step,
    // while parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.menu_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share this lookup, so a freshly inflated tree is checked exactly like a
    // tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static MenuMoreLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still names the view that was
      // not found. For example, if rl_about is absent, id holds R.id.rl_about when control reaches
      // the throw.
      id = R.id.iv_profile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_jb;
      RelativeLayout rlJb = rootView.findViewById(id);
      if (rlJb == null) {
        break missingId;
      }

      id = R.id.rl_logingout;
      RelativeLayout rlLogingout = rootView.findViewById(id);
      if (rlLogingout == null) {
        break missingId;
      }

      id = R.id.rl_set;
      RelativeLayout rlSet = rootView.findViewById(id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.rl_update_log;
      RelativeLayout rlUpdateLog = rootView.findViewById(id);
      if (rlUpdateLog == null) {
        break missingId;
      }

      id = R.id.tv_busid;
      TextView tvBusid = rootView.findViewById(id);
      if (tvBusid == null) {
        break missingId;
      }

      id = R.id.tv_busname;
      TextView tvBusname = rootView.findViewById(id);
      if (tvBusname == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = rootView.findViewById(id);
      if (vShow == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new MenuMoreLayoutBinding((LinearLayout) rootView, ivProfile, rlAbout, rlJb,
          rlLogingout, rlSet, rlUpdateLog, tvBusid, tvBusname, tvRoleName, tvUserName, vShow);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the message
    // names the absent view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
