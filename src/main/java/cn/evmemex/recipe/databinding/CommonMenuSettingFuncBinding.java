/*
 * Binds a settings menu layout: a LinearLayout root with five LinearLayout entries. Both inflate
 * overloads route the root to bind, which searches for menu_destory, menu_pp, menu_quit,
 * menu_revocate_policy and menu_up in that order. bind builds the binding only if all five exist,
 * and otherwise throws naming the first missing one.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class CommonMenuSettingFuncBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout so that getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuDestory;

  @NonNull
  public final LinearLayout menuPp;

  @NonNull
  public final LinearLayout menuQuit;

  @NonNull
  public final LinearLayout menuRevocatePolicy;

  @NonNull
  public final LinearLayout menuUp;

  private CommonMenuSettingFuncBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuDestory, @NonNull LinearLayout menuPp,
      @NonNull LinearLayout menuQuit, @NonNull LinearLayout menuRevocatePolicy,
      @NonNull LinearLayout menuUp) {
    this.rootView = rootView;
    this.menuDestory = menuDestory;
    this.menuPp = menuPp;
    this.menuQuit = menuQuit;
    this.menuRevocatePolicy = menuRevocatePolicy;
    this.menuUp = menuUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMenuSettingFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMenuSettingFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root rather than parent, even when the
    // caller asked to attach.
    View root = inflater.inflate(R.layout.common_menu_setting_func, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMenuSettingFuncBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: every null result breaks to the shared error path below
    // with id already set.
    missingId: {
      id = R.id.menu_destory;
      LinearLayout menuDestory = ViewBindings.findChildViewById(rootView, id);
      if (menuDestory == null) {
        break missingId;
      }

      id = R.id.menu_pp;
      LinearLayout menuPp = ViewBindings.findChildViewById(rootView, id);
      if (menuPp == null) {
        break missingId;
      }

      id = R.id.menu_quit;
      LinearLayout menuQuit = ViewBindings.findChildViewById(rootView, id);
      if (menuQuit == null) {
        break missingId;
      }

      id = R.id.menu_revocate_policy;
      LinearLayout menuRevocatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuRevocatePolicy == null) {
        break missingId;
      }

      id = R.id.menu_up;
      LinearLayout menuUp = ViewBindings.findChildViewById(rootView, id);
      if (menuUp == null) {
        break missingId;
      }

      return new CommonMenuSettingFuncBinding((LinearLayout) rootView, menuDestory, menuPp, menuQuit,
          menuRevocatePolicy, menuUp);
    }
    // For instance, if only menu_up is absent, the four earlier lookups pass and the message names
    // menu_up's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
