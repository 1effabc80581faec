/*
 * Ties the views of the activity_capture layout to typed final fields, among them a SurfaceView
 * preview and a ViewfinderView. inflate creates the layout and passes its root to bind. bind looks
 * up every required child by id, wraps the TitleLayout include in IncludeTitleBackBinding, and
 * returns the binding only if each lookup found a view. When one is missing, bind throws
 * NullPointerException naming the first id not found.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.set.zxing.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final ImageView isscan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLxsm;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull ImageView isscan,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLxsm, @NonNull LinearLayout llPhoto,
      @NonNull ImageView photo, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.isscan = isscan;
    this.llBottom = llBottom;
    this.llLxsm = llLxsm;
    this.llPhoto = llPhoto;
    this.photo = photo;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater, which only uses parent
    // to make the root's layout params.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Each break out of this label ends the lookups early, leaving id at the view not found so the
    // code after the block can name it.
    missingId: {
      id = R.id.TitleLayout;
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      // Bound right after it is found and before the other lookups, so a later failure discards
      // it.
      IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);

      id = R.id.isscan;
      ImageView isscan = rootView.findViewById(id);
      if (isscan == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_lxsm;
      LinearLayout llLxsm = rootView.findViewById(id);
      if (llLxsm == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even when
      // all eight children were found.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, binding_TitleLayout, isscan,
          llBottom, llLxsm, llPhoto, photo, previewView, viewfinderView);
    }
    // Only reached through a break, so id is always one for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, e.g. "com.pelrenia.catering:id/preview_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
