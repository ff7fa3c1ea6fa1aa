/*
 * Gives typed access to the views of a header layout under a LinearLayout root: left and right
 * image views, left and right text views, a header text view and a StatusBarHeightView. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up all six children
 * by id and only then calls the private constructor, so every child field of a returned binding
 * was found in the layout. Any missing child ends the lookup with a NullPointerException naming
 * its resource.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

public final class CommonHeaderLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonIvLeft;

  @NonNull
  public final ImageView commonIvRight;

  @NonNull
  public final StatusBarHeightView commonStatusBar;

  @NonNull
  public final TextView commonTvHeader;

  @NonNull
  public final TextView commonTvLeft;

  @NonNull
  public final TextView commonTvRight;

  private CommonHeaderLytBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonIvLeft,
      @NonNull ImageView commonIvRight, @NonNull StatusBarHeightView commonStatusBar,
      @NonNull TextView commonTvHeader, @NonNull TextView commonTvLeft,
      @NonNull TextView commonTvRight) {
    this.rootView = rootView;
    this.commonIvLeft = commonIvLeft;
    this.commonIvRight = commonIvRight;
    this.commonStatusBar = commonStatusBar;
    this.commonTvHeader = commonTvHeader;
    this.commonTvLeft = commonTvLeft;
    this.commonTvRight = commonTvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, means inflate returns the layout's own
    // root rather than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.common_header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderLytBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit on failure: each break jumps past the constructor
    // call to the error path, with id still set to the view just sought.
    missingId: {
      id = R.id.common_iv_left;
      ImageView commonIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonIvLeft == null) {
        break missingId;
      }

      id = R.id.common_iv_right;
      ImageView commonIvRight = ViewBindings.findChildViewById(rootView, id);
      if (commonIvRight == null) {
        break missingId;
      }

      id = R.id.common_status_bar;
      StatusBarHeightView commonStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusBar == null) {
        break missingId;
      }

      id = R.id.common_tv_header;
      TextView commonTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonTvHeader == null) {
        break missingId;
      }

      id = R.id.common_tv_left;
      TextView commonTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonTvLeft == null) {
        break missingId;
      }

      id = R.id.common_tv_right;
      TextView commonTvRight = ViewBindings.findChildViewById(rootView, id);
      if (commonTvRight == null) {
        break missingId;
      }

      return new CommonHeaderLytBinding((LinearLayout) rootView, commonIvLeft, commonIvRight,
          commonStatusBar, commonTvHeader, commonTvLeft, commonTvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
