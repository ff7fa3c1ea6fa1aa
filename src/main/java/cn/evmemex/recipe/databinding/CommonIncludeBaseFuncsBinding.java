/*
 * Exposes a LinearLayout menu and its five LinearLayout entries as typed fields. Inflating goes
 * through bind, which takes the root itself as itFuncs and searches only below it for the five
 * entry ids, so itFuncs and getRoot() refer to the same view. Entries are checked in a fixed
 * order, and the first absent one is reported in a NullPointerException.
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

public final class CommonIncludeBaseFuncsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and is never looked up by id.
   */
  @NonNull
  public final LinearLayout itFuncs;

  @NonNull
  public final LinearLayout menuAppInfo;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuPrivacyPolicy;

  @NonNull
  public final LinearLayout menuRevocatePolicy;

  @NonNull
  public final LinearLayout menuUpdate;

  private CommonIncludeBaseFuncsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itFuncs, @NonNull LinearLayout menuAppInfo,
      @NonNull LinearLayout menuFeedback, @NonNull LinearLayout menuPrivacyPolicy,
      @NonNull LinearLayout menuRevocatePolicy, @NonNull LinearLayout menuUpdate) {
    this.rootView = rootView;
    this.itFuncs = itFuncs;
    this.menuAppInfo = menuAppInfo;
    this.menuFeedback = menuFeedback;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuRevocatePolicy = menuRevocatePolicy;
    this.menuUpdate = menuUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeBaseFuncsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeBaseFuncsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached here; attaching, if requested, is done separately by addView, so the
    // binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.common_include_base_funcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeBaseFuncsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast has no null check because rootView is the argument itself, not a search result; a
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout itFuncs = (LinearLayout) rootView;
      id = R.id.menu_app_info;
      LinearLayout menuAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuAppInfo == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_privacy_policy;
      LinearLayout menuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.menu_revocate_policy;
      LinearLayout menuRevocatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuRevocatePolicy == null) {
        break missingId;
      }

      // This is the last of the five lookups; reaching the constructor means every entry from
      // menu_app_info to menu_update was found.
      id = R.id.menu_update;
      LinearLayout menuUpdate = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdate == null) {
        break missingId;
      }

      return new CommonIncludeBaseFuncsBinding((LinearLayout) rootView, itFuncs, menuAppInfo,
          menuFeedback, menuPrivacyPolicy, menuRevocatePolicy, menuUpdate);
    }
    // For example, a layout lacking menu_feedback breaks at that check with id equal to
    // R.id.menu_feedback, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
