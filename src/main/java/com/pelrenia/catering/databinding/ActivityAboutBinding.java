/*
 * Ties the views of the activity_about layout to typed final fields so callers reach them without
 * their own lookups. Callers get an instance either from inflate, which inflates the layout and
 * passes its root on to bind, or from bind on a tree that is already inflated. bind finds each
 * required child by id, wraps the include_title view in IncludeTitleBackBinding, and calls the
 * constructor only after every lookup has succeeded. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.set.view.ArcView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcView arcview;

  /**
   * A nested binding for the included title layout rather than a plain view, so that layout's own
   * child views are reached through this field.
   */
  @NonNull
  public final IncludeTitleBackBinding includeTitle;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivVersionClick;

  @NonNull
  public final ImageView ivVersionShow;

  @NonNull
  public final RelativeLayout rlUpdateVersion;

  @NonNull
  public final RelativeLayout rlYs;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvSetShow;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView arcview,
      @NonNull IncludeTitleBackBinding includeTitle, @NonNull ImageView ivLog,
      @NonNull ImageView ivVersionClick, @NonNull ImageView ivVersionShow,
      @NonNull RelativeLayout rlUpdateVersion, @NonNull RelativeLayout rlYs,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion, @NonNull TextView tvSetShow,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.arcview = arcview;
    this.includeTitle = includeTitle;
    this.ivLog = ivLog;
    this.ivVersionClick = ivVersionClick;
    this.ivVersionShow = ivVersionShow;
    this.rlUpdateVersion = rlUpdateVersion;
    this.rlYs = rlYs;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvSetShow = tvSetShow;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout params for the root,
    // and adding it to parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves this block without building the binding and with id still set to the lookup
    // that failed, which the code after the block reports.
    missingId: {
      id = R.id.arcview;
      ArcView arcview = rootView.findViewById(id);
      if (arcview == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups run, so if a later view is missing, this nested
      // binding is simply dropped.
      IncludeTitleBackBinding binding_includeTitle = IncludeTitleBackBinding.bind(includeTitle);

      id = R.id.iv_log;
      ImageView ivLog = rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_version_click;
      ImageView ivVersionClick = rootView.findViewById(id);
      if (ivVersionClick == null) {
        break missingId;
      }

      id = R.id.iv_version_show;
      ImageView ivVersionShow = rootView.findViewById(id);
      if (ivVersionShow == null) {
        break missingId;
      }

      id = R.id.rl_update_version;
      RelativeLayout rlUpdateVersion = rootView.findViewById(id);
      if (rlUpdateVersion == null) {
        break missingId;
      }

      id = R.id.rl_ys;
      RelativeLayout rlYs = rootView.findViewById(id);
      if (rlYs == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_set_show;
      TextView tvSetShow = rootView.findViewById(id);
      if (tvSetShow == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a ConstraintLayout, even if
      // every child was found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, arcview, binding_includeTitle,
          ivLog, ivVersionClick, ivVersionShow, rlUpdateVersion, rlYs, tvAppName, tvAppVersion,
          tvSetShow, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.pelrenia.catering:id/tv_version".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
