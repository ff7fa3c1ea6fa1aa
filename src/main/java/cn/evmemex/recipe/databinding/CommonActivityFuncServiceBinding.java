/*
 * Binds the common_activity_func_service layout's CommonHeader and two text views to typed final
 * fields. Callers get an instance by inflating through either overload or by passing an existing
 * root to bind. bind resolves the three children in order and throws naming the first one missing.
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

public final class CommonActivityFuncServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final TextView tvQqNum;

  @NonNull
  public final TextView tvQqService;

  /**
   * Private; bind calls it only after all three lookups return non-null.
   */
  private CommonActivityFuncServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeader itToolbar, @NonNull TextView tvQqNum, @NonNull TextView tvQqService) {
    this.rootView = rootView;
    this.itToolbar = itToolbar;
    this.tvQqNum = tvQqNum;
    this.tvQqService = tvQqService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityFuncServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes yield no layout parameters and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFuncServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done only by the addView below, when
    // requested.
    View root = inflater.inflate(R.layout.common_activity_func_service, parent, false);
    // Asking to attach with a null parent fails, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFuncServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.it_toolbar;
      // The typed assignment throws ClassCastException if the view with this ID is not a
      // CommonHeader.
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.tv_qq_num;
      TextView tvQqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQqNum == null) {
        break missingId;
      }

      id = R.id.tv_qq_service;
      TextView tvQqService = ViewBindings.findChildViewById(rootView, id);
      if (tvQqService == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new CommonActivityFuncServiceBinding((LinearLayout) rootView, itToolbar, tvQqNum,
          tvQqService);
    }
    // Reached only by a break, so id is still the ID that was not found. For example, if
    // it_toolbar and tv_qq_num resolve but tv_qq_service does not, tv_qq_service goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
