/*
 * Wraps the activity_splash_ad layout, whose FrameLayout root contains two FrameLayout containers,
 * two RelativeLayouts and a logo ImageView. Creation always passes through bind, which finds the
 * five child views by id and hands them with the root to the constructor. Any view that is not
 * found stops creation with a NullPointerException naming its id.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flPlaceHolderContainer;

  @NonNull
  public final RelativeLayout itNormalRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llContent;

  private ActivitySplashAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flPlaceHolderContainer,
      @NonNull RelativeLayout itNormalRoot, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout llContent) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flPlaceHolderContainer = flPlaceHolderContainer;
    this.itNormalRoot = itNormalRoot;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the new root instead of parent;
    // attaching, when requested, happens just after and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first miss breaks out with id still set; for instance,
    // a layout lacking iv_logo fails at that step and ll_content is never checked.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_place_holder_container;
      FrameLayout flPlaceHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolderContainer == null) {
        break missingId;
      }

      id = R.id.it_normal_root;
      RelativeLayout itNormalRoot = ViewBindings.findChildViewById(rootView, id);
      if (itNormalRoot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ActivitySplashAdBinding((FrameLayout) rootView, flAdContainer,
          flPlaceHolderContainer, itNormalRoot, ivLogo, llContent);
    }
    // getResourceName resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
