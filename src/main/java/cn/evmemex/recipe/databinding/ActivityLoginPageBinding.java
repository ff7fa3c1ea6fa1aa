/*
 * Collects the views of activity_login_page: a LinearLayout root holding a policy CheckBox, a
 * CommonHeader toolbar, two FrameLayout login buttons, and text views for a description, a skip
 * action, a welcome line and the agreement and privacy links. Both inflate overloads end in bind.
 * bind looks up the nine children in the order they are declared and builds the binding only if
 * every one is found.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class ActivityLoginPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because that is the root of
   * the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final FrameLayout qqLoginBtn;

  @NonNull
  public final TextView tvDecs1;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWel;

  @NonNull
  public final TextView userAgreementAbout;

  @NonNull
  public final TextView userPrivacyAbout;

  @NonNull
  public final FrameLayout wechatLoginBtn;

  /**
   * Only stores the references. No text, listeners or state are set on any view here, so every
   * behaviour comes from the code that uses the binding.
   */
  private ActivityLoginPageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPolicy,
      @NonNull CommonHeader itToolbar, @NonNull FrameLayout qqLoginBtn, @NonNull TextView tvDecs1,
      @NonNull TextView tvSkip, @NonNull TextView tvWel, @NonNull TextView userAgreementAbout,
      @NonNull TextView userPrivacyAbout, @NonNull FrameLayout wechatLoginBtn) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.itToolbar = itToolbar;
    this.qqLoginBtn = qqLoginBtn;
    this.tvDecs1 = tvDecs1;
    this.tvSkip = tvSkip;
    this.tvWel = tvWel;
    this.userAgreementAbout = userAgreementAbout;
    this.userPrivacyAbout = userPrivacyAbout;
    this.wechatLoginBtn = wechatLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its layout_
    // attributes wait until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and the inflater does not attach. addView below
    // runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPageBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in a fixed order. For example, if user_privacy_about is missing, the
    // first seven succeed, id stays R.id.user_privacy_about, and the block is left before any
    // binding is built.
    missingId: {
      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.qq_login_btn;
      FrameLayout qqLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_decs1;
      TextView tvDecs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs1 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_wel;
      TextView tvWel = ViewBindings.findChildViewById(rootView, id);
      if (tvWel == null) {
        break missingId;
      }

      id = R.id.user_agreement_about;
      TextView userAgreementAbout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementAbout == null) {
        break missingId;
      }

      id = R.id.user_privacy_about;
      TextView userPrivacyAbout = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyAbout == null) {
        break missingId;
      }

      id = R.id.wechat_login_btn;
      FrameLayout wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityLoginPageBinding((LinearLayout) rootView, cbPolicy, itToolbar, qqLoginBtn,
          tvDecs1, tvSkip, tvWel, userAgreementAbout, userPrivacyAbout, wechatLoginBtn);
    }
    // The thrown message carries the resource name, for example "cn.evmemex.recipe:id/tv_skip".
    // Callers see a NullPointerException, not a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
