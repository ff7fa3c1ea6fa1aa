/*
 * Gives typed access to the common_activity_func_setting tree's CommonHeader, four LinearLayout
 * menu rows and a logout text view. The inflate overloads and direct calls to bind all end in the
 * same lookup sequence. It resolves six children in a fixed order and throws at the first absent
 * one, so a returned instance never has a null field.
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

public final class CommonActivityFuncSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final LinearLayout menuDestory;

  @NonNull
  public final LinearLayout menuPp;

  @NonNull
  public final LinearLayout menuUp;

  @NonNull
  public final LinearLayout menuUpdate;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private, so construction goes through bind and its lookups.
   */
  private CommonActivityFuncSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeader itToolbar, @NonNull LinearLayout menuDestory,
      @NonNull LinearLayout menuPp, @NonNull LinearLayout menuUp, @NonNull LinearLayout menuUpdate,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.itToolbar = itToolbar;
    this.menuDestory = menuDestory;
    this.menuPp = menuPp;
    this.menuUp = menuUp;
    this.menuUpdate = menuUpdate;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityFuncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFuncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater by passing false. The parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.common_activity_func_setting, parent, false);
    // When the flag is true, parent is dereferenced by addView, so it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFuncSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.it_toolbar;
      // The assignment checks the type, so a view under it_toolbar that is not a CommonHeader
      // throws ClassCastException.
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.menu_destory;
      // The menu lookups each assign to LinearLayout, so a child with one of these IDs of another
      // view type fails the same way.
      LinearLayout menuDestory = ViewBindings.findChildViewById(rootView, id);
      if (menuDestory == null) {
        break missingId;
      }

      id = R.id.menu_pp;
      LinearLayout menuPp = ViewBindings.findChildViewById(rootView, id);
      if (menuPp == null) {
        break missingId;
      }

      id = R.id.menu_up;
      LinearLayout menuUp = ViewBindings.findChildViewById(rootView, id);
      if (menuUp == null) {
        break missingId;
      }

      id = R.id.menu_update;
      LinearLayout menuUpdate = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdate == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Casting the root is separate from the menu lookups above: the root itself must also be a
      // LinearLayout.
      return new CommonActivityFuncSettingBinding((LinearLayout) rootView, itToolbar, menuDestory,
          menuPp, menuUp, menuUpdate, tvLogout);
    }
    // id holds whichever of the six lookups broke out first. If menu_pp is missing, the message
    // names menu_pp, and menu_up, menu_update and tv_logout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
