/*
 * Binds the views of the product banner screen: the inflate methods build
 * R.layout.activity_max_product and pass its root to bind. bind finds the banner and both side
 * images by id and builds the instance only when all three exist. The RelativeLayout root is
 * reachable through getRoot and through llRootview, which refer to the same object.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityMaxProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout llRootview;

  private ActivityMaxProductBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RelativeLayout llRootview) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llRootview = llRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the returned root is the layout's own
    // view. Attaching happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_max_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // If iv_right is absent, the banner and iv_left lookups succeed and the failure reports
    // iv_right.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout llRootview = (RelativeLayout) rootView;

      return new ActivityMaxProductBinding((RelativeLayout) rootView, bannerView, ivLeft, ivRight,
          llRootview);
    }
    // The numeric id becomes a package:type/entry name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
