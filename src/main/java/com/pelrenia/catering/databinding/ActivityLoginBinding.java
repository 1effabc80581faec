/*
 * Binds the views of the login screen layout to typed, public fields. Both inflate methods build
 * the view tree from R.layout.activity_login and pass its root to bind. bind looks up each
 * required child by id, stops at the first one it cannot find, and only then calls the private
 * constructor. A caller therefore gets either an instance whose fields are all set or a
 * NullPointerException naming the absent id. Each field refers to the live view in the tree, so
 * changes made through a field show on screen.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.pelrenia.catering.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the typed root returned by getRoot. bind casts the root view to NestedScrollView for
   * this value, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbAutomaticLogin;

  @NonNull
  public final CheckBox cbSavePwd;

  @NonNull
  public final EditText etBusinessnumber;

  @NonNull
  public final EditText etEmployee;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgDelMm;

  @NonNull
  public final ImageView imgDelShh;

  @NonNull
  public final ImageView imgDelsjh;

  @NonNull
  public final ImageView imgGonePwd;

  @NonNull
  public final ImageView imgProtocol;

  @NonNull
  public final ImageView ivBusinessnumber;

  @NonNull
  public final ImageView ivEmployee;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llBusinessnumber;

  @NonNull
  public final LinearLayout llEmployee;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llPwd;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child. Changes made through either field affect the one view.
   */
  @NonNull
  public final NestedScrollView llRootview;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvEmployeeNumberLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWaiter;

  /**
   * The constructor only stores its arguments in the fields, in the order bind passes them. Adding
   * a view means changing the field, this signature and the argument list in bind together.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbAutomaticLogin, @NonNull CheckBox cbSavePwd,
      @NonNull EditText etBusinessnumber, @NonNull EditText etEmployee, @NonNull EditText etPwd,
      @NonNull ImageView imgDelMm, @NonNull ImageView imgDelShh, @NonNull ImageView imgDelsjh,
      @NonNull ImageView imgGonePwd, @NonNull ImageView imgProtocol,
      @NonNull ImageView ivBusinessnumber, @NonNull ImageView ivEmployee, @NonNull ImageView ivPwd,
      @NonNull LinearLayout llBusinessnumber, @NonNull LinearLayout llEmployee,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llPwd,
      @NonNull NestedScrollView llRootview, @NonNull TextView loginBtn, @NonNull DslTabLayout tab,
      @NonNull TextView tvClient, @NonNull TextView tvEmployeeNumberLogin,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvProtocol, @NonNull TextView tvTitleName,
      @NonNull TextView tvWaiter) {
    this.rootView = rootView;
    this.cbAutomaticLogin = cbAutomaticLogin;
    this.cbSavePwd = cbSavePwd;
    this.etBusinessnumber = etBusinessnumber;
    this.etEmployee = etEmployee;
    this.etPwd = etPwd;
    this.imgDelMm = imgDelMm;
    this.imgDelShh = imgDelShh;
    this.imgDelsjh = imgDelsjh;
    this.imgGonePwd = imgGonePwd;
    this.imgProtocol = imgProtocol;
    this.ivBusinessnumber = ivBusinessnumber;
    this.ivEmployee = ivEmployee;
    this.ivPwd = ivPwd;
    this.llBusinessnumber = llBusinessnumber;
    this.llEmployee = llEmployee;
    this.llProtocol = llProtocol;
    this.llPwd = llPwd;
    this.llRootview = llRootview;
    this.loginBtn = loginBtn;
    this.tab = tab;
    this.tvClient = tvClient;
    this.tvEmployeeNumberLogin = tvEmployeeNumberLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvProtocol = tvProtocol;
    this.tvTitleName = tvTitleName;
    this.tvWaiter = tvWaiter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This covariant override lets callers get the NestedScrollView without a cast, while
    // ViewBinding users still see a View.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params derived from a container. Use
    // the three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build layout params matching the parent's
    // type. The attach flag is always false here, so the attachment happens below and the call
    // returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so a caller that passes true must also
      // pass a non-null parent or it fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the id that failed. For example, if et_pwd is absent, the first four lookups succeed and the
    // break happens with id set to R.id.et_pwd. The order of these steps decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.cb_automatic_login;
      // The cast assumes the view with this id is a CheckBox. A view of another type throws
      // ClassCastException here rather than the missing-id exception below.
      CheckBox cbAutomaticLogin = (CheckBox) rootView.findViewById(id);
      if (cbAutomaticLogin == null) {
        break missingId;
      }

      id = R.id.cb_save_pwd;
      CheckBox cbSavePwd = (CheckBox) rootView.findViewById(id);
      if (cbSavePwd == null) {
        break missingId;
      }

      id = R.id.et_businessnumber;
      EditText etBusinessnumber = (EditText) rootView.findViewById(id);
      if (etBusinessnumber == null) {
        break missingId;
      }

      id = R.id.et_employee;
      EditText etEmployee = (EditText) rootView.findViewById(id);
      if (etEmployee == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_delMm;
      ImageView imgDelMm = (ImageView) rootView.findViewById(id);
      if (imgDelMm == null) {
        break missingId;
      }

      id = R.id.img_delShh;
      ImageView imgDelShh = (ImageView) rootView.findViewById(id);
      if (imgDelShh == null) {
        break missingId;
      }

      id = R.id.img_delsjh;
      ImageView imgDelsjh = (ImageView) rootView.findViewById(id);
      if (imgDelsjh == null) {
        break missingId;
      }

      id = R.id.img_gone_pwd;
      ImageView imgGonePwd = (ImageView) rootView.findViewById(id);
      if (imgGonePwd == null) {
        break missingId;
      }

      id = R.id.img_protocol;
      ImageView imgProtocol = (ImageView) rootView.findViewById(id);
      if (imgProtocol == null) {
        break missingId;
      }

      id = R.id.iv_businessnumber;
      ImageView ivBusinessnumber = (ImageView) rootView.findViewById(id);
      if (ivBusinessnumber == null) {
        break missingId;
      }

      id = R.id.iv_employee;
      ImageView ivEmployee = (ImageView) rootView.findViewById(id);
      if (ivEmployee == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = (ImageView) rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_businessnumber;
      LinearLayout llBusinessnumber = (LinearLayout) rootView.findViewById(id);
      if (llBusinessnumber == null) {
        break missingId;
      }

      id = R.id.ll_employee;
      LinearLayout llEmployee = (LinearLayout) rootView.findViewById(id);
      if (llEmployee == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = (LinearLayout) rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = (LinearLayout) rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      // The root view itself, not a child, fills this field, so no null check is needed. The cast
      // happens before the loginBtn lookup, so a wrong root type is reported ahead of any later
      // missing id.
      NestedScrollView llRootview = (NestedScrollView) rootView;

      id = R.id.login_btn;
      TextView loginBtn = (TextView) rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = (DslTabLayout) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = (TextView) rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_employee_number_login;
      TextView tvEmployeeNumberLogin = (TextView) rootView.findViewById(id);
      if (tvEmployeeNumberLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = (TextView) rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_waiter;
      TextView tvWaiter = (TextView) rootView.findViewById(id);
      if (tvWaiter == null) {
        break missingId;
      }

      // This statement is reached only when all lookups have found their views. The root is cast
      // to NestedScrollView twice, once for rootView and once earlier for llRootview.
      return new ActivityLoginBinding((NestedScrollView) rootView, cbAutomaticLogin, cbSavePwd,
          etBusinessnumber, etEmployee, etPwd, imgDelMm, imgDelShh, imgDelsjh, imgGonePwd,
          imgProtocol, ivBusinessnumber, ivEmployee, ivPwd, llBusinessnumber, llEmployee,
          llProtocol, llPwd, llRootview, loginBtn, tab, tvClient, tvEmployeeNumberLogin,
          tvPhoneLogin, tvProtocol, tvTitleName, tvWaiter);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, such
    // as the id/et_pwd entry from the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers get for a layout without a required view, so callers
    // catching errors from bind should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
