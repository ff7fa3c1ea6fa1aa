/*
 * Binds a menu layout whose LinearLayout root holds seven LinearLayout entries, giving each entry
 * a public field. The inflate overloads produce the root and pass it to bind, which searches below
 * it for all seven ids in declaration order. The private constructor runs only when every search
 * succeeds; otherwise a NullPointerException names the first id not found.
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

public final class CommonMenuFuncBaseBinding implements ViewBinding {
  /**
   * Root of the inflated menu; the seven entries are searched for below it, not in the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGoUpdate;

  @NonNull
  public final LinearLayout menuAboutMe;

  @NonNull
  public final LinearLayout menuDestory;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuKefu;

  @NonNull
  public final LinearLayout menuQuit;

  @NonNull
  public final LinearLayout menuRevocatePolicy;

  private CommonMenuFuncBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoUpdate, @NonNull LinearLayout menuAboutMe,
      @NonNull LinearLayout menuDestory, @NonNull LinearLayout menuFeedback,
      @NonNull LinearLayout menuKefu, @NonNull LinearLayout menuQuit,
      @NonNull LinearLayout menuRevocatePolicy) {
    this.rootView = rootView;
    this.itemGoUpdate = itemGoUpdate;
    this.menuAboutMe = menuAboutMe;
    this.menuDestory = menuDestory;
    this.menuFeedback = menuFeedback;
    this.menuKefu = menuKefu;
    this.menuQuit = menuQuit;
    this.menuRevocatePolicy = menuRevocatePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMenuFuncBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and no container layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMenuFuncBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from that
    // container, while leaving the root unattached.
    View root = inflater.inflate(R.layout.common_menu_func_base, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMenuFuncBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the error path. The ids run item_go_update,
    // menu_about_me, menu_destory, menu_feedback, menu_kefu, menu_quit, menu_revocate_policy, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.item_go_update;
      LinearLayout itemGoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemGoUpdate == null) {
        break missingId;
      }

      id = R.id.menu_about_me;
      LinearLayout menuAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (menuAboutMe == null) {
        break missingId;
      }

      id = R.id.menu_destory;
      LinearLayout menuDestory = ViewBindings.findChildViewById(rootView, id);
      if (menuDestory == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_kefu;
      LinearLayout menuKefu = ViewBindings.findChildViewById(rootView, id);
      if (menuKefu == null) {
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

      return new CommonMenuFuncBaseBinding((LinearLayout) rootView, itemGoUpdate, menuAboutMe,
          menuDestory, menuFeedback, menuKefu, menuQuit, menuRevocatePolicy);
    }
    // getResourceName gives the id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
