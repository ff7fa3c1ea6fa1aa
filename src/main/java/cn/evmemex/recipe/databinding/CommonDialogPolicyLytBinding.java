/*
 * Binds the common_dialog_policy_lyt layout to seven typed child references. Unlike the other
 * dialog bindings here, its root is a RelativeLayout rather than a LinearLayout. inflate creates
 * the views and calls bind. bind resolves dialog_desc, fl_title, it_double, tv_browser, tv_ok,
 * user_sign_contentLay and user_sign_title in that order and builds the binding only when all of
 * them are present. Otherwise it throws with the first missing id's resource name.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class CommonDialogPolicyLytBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDesc;

  /**
   * flTitle is the only FrameLayout here, and its lookup in bind is typed to match.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout itDouble;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout userSignContentLay;

  @NonNull
  public final TextView userSignTitle;

  private CommonDialogPolicyLytBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogDesc, @NonNull FrameLayout flTitle, @NonNull LinearLayout itDouble,
      @NonNull TextView tvBrowser, @NonNull TextView tvOk,
      @NonNull LinearLayout userSignContentLay, @NonNull TextView userSignTitle) {
    this.rootView = rootView;
    this.dialogDesc = dialogDesc;
    this.flTitle = flTitle;
    this.itDouble = itDouble;
    this.tvBrowser = tvBrowser;
    this.tvOk = tvOk;
    this.userSignContentLay = userSignContentLay;
    this.userSignTitle = userSignTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogPolicyLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent adds the root to parent, which then must not be null.
   */
  @NonNull
  public static CommonDialogPolicyLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that only layout params come from parent; adding the view is done in the
    // branch below.
    View root = inflater.inflate(R.layout.common_dialog_policy_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogPolicyLytBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.it_double;
      LinearLayout itDouble = ViewBindings.findChildViewById(rootView, id);
      if (itDouble == null) {
        break missingId;
      }

      id = R.id.tv_browser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // R.id.user_sign_contentLay must match the layout's id exactly as written, mixed case
      // included, because resource names are case-sensitive.
      id = R.id.user_sign_contentLay;
      LinearLayout userSignContentLay = ViewBindings.findChildViewById(rootView, id);
      if (userSignContentLay == null) {
        break missingId;
      }

      id = R.id.user_sign_title;
      TextView userSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSignTitle == null) {
        break missingId;
      }

      // All seven views were found. The cast fails with ClassCastException if the layout root is
      // not a RelativeLayout.
      return new CommonDialogPolicyLytBinding((RelativeLayout) rootView, dialogDesc, flTitle,
          itDouble, tvBrowser, tvOk, userSignContentLay, userSignTitle);
    }
    // id still holds the lookup that broke out of the block, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
