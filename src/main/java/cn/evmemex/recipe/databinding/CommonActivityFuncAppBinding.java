/*
 * Gives typed access to the five child views of a common_activity_func_app tree: a CommonHeader
 * and four text views. Inflation through either overload ends in bind, and bind also accepts a
 * root inflated elsewhere. bind resolves the children one by one in the order written and throws
 * at the first one it cannot find, so a partly built instance never exists.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class CommonActivityFuncAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind is the only caller and passes non-null views for every parameter.
   */
  private CommonActivityFuncAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyright, @NonNull CommonHeader itToolbar, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.itToolbar = itToolbar;
    this.tvPrivacy = tvPrivacy;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityFuncAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFuncAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.common_activity_func_app, parent, false);
    // A true flag with a null parent cannot be honoured, because addView is called on parent as
    // is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFuncAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      // findChildViewById returns its generic type, so if the view with this ID is not a
      // CommonHeader, this assignment throws ClassCastException.
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails on this cast.
      return new CommonActivityFuncAppBinding((LinearLayout) rootView, copyright, itToolbar,
          tvPrivacy, tvUserPrivacy, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
