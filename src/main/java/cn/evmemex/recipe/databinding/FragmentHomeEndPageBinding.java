/*
 * Maps the end page layout, a NestedScrollView holding a CheckBox, an ImageView, a TextView and
 * ten LinearLayout menu rows, to thirteen final fields. Both inflate overloads inflate
 * fragment_home_end_page and call bind. bind checks each id in turn and throws on the first
 * missing one, so a returned binding always has every field set.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class FragmentHomeEndPageBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and every field below is found among its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This binding neither reads nor writes the checked state, so callers own it.
   */
  @NonNull
  public final CheckBox cbDefaultOpenVoice;

  @NonNull
  public final ImageView ivIcon;

  /**
   * menuAppInfo through menuVoice are ten LinearLayout fields, declared in the same id-name order
   * that bind uses for its lookups.
   */
  @NonNull
  public final LinearLayout menuAppInfo;

  @NonNull
  public final LinearLayout menuCollector;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuGrxx;

  @NonNull
  public final LinearLayout menuRevocatePolicy;

  @NonNull
  public final LinearLayout menuRevocatePrvite;

  @NonNull
  public final LinearLayout menuRevocateUser;

  @NonNull
  public final LinearLayout menuServer;

  @NonNull
  public final LinearLayout menuSfgx;

  @NonNull
  public final LinearLayout menuVoice;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the root plus thirteen views in the order bind finds them. Adding a view to the layout
   * means adding a parameter here, a field, and a lookup in bind.
   */
  private FragmentHomeEndPageBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbDefaultOpenVoice, @NonNull ImageView ivIcon,
      @NonNull LinearLayout menuAppInfo, @NonNull LinearLayout menuCollector,
      @NonNull LinearLayout menuFeedback, @NonNull LinearLayout menuGrxx,
      @NonNull LinearLayout menuRevocatePolicy, @NonNull LinearLayout menuRevocatePrvite,
      @NonNull LinearLayout menuRevocateUser, @NonNull LinearLayout menuServer,
      @NonNull LinearLayout menuSfgx, @NonNull LinearLayout menuVoice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbDefaultOpenVoice = cbDefaultOpenVoice;
    this.ivIcon = ivIcon;
    this.menuAppInfo = menuAppInfo;
    this.menuCollector = menuCollector;
    this.menuFeedback = menuFeedback;
    this.menuGrxx = menuGrxx;
    this.menuRevocatePolicy = menuRevocatePolicy;
    this.menuRevocatePrvite = menuRevocatePrvite;
    this.menuRevocateUser = menuRevocateUser;
    this.menuServer = menuServer;
    this.menuSfgx = menuSfgx;
    this.menuVoice = menuVoice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the NestedScrollView root are not turned into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params, and the addView below does the attaching.
    // With attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_home_end_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEndPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in id-name order from cb_default_open_voice to tv_name. If menu_feedback and
      // menu_server were both absent, the error would name menu_feedback because it is checked
      // earlier.
      id = R.id.cb_default_open_voice;
      CheckBox cbDefaultOpenVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultOpenVoice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.menu_app_info;
      LinearLayout menuAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuAppInfo == null) {
        break missingId;
      }

      id = R.id.menu_collector;
      LinearLayout menuCollector = ViewBindings.findChildViewById(rootView, id);
      if (menuCollector == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_grxx;
      LinearLayout menuGrxx = ViewBindings.findChildViewById(rootView, id);
      if (menuGrxx == null) {
        break missingId;
      }

      id = R.id.menu_revocate_policy;
      LinearLayout menuRevocatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuRevocatePolicy == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so when this one fails the message names
      // menu_revocate_prvite, not the policy row checked just before it.
      id = R.id.menu_revocate_prvite;
      LinearLayout menuRevocatePrvite = ViewBindings.findChildViewById(rootView, id);
      if (menuRevocatePrvite == null) {
        break missingId;
      }

      id = R.id.menu_revocate_user;
      LinearLayout menuRevocateUser = ViewBindings.findChildViewById(rootView, id);
      if (menuRevocateUser == null) {
        break missingId;
      }

      id = R.id.menu_server;
      LinearLayout menuServer = ViewBindings.findChildViewById(rootView, id);
      if (menuServer == null) {
        break missingId;
      }

      id = R.id.menu_sfgx;
      LinearLayout menuSfgx = ViewBindings.findChildViewById(rootView, id);
      if (menuSfgx == null) {
        break missingId;
      }

      id = R.id.menu_voice;
      LinearLayout menuVoice = ViewBindings.findChildViewById(rootView, id);
      if (menuVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root passed to bind is not a NestedScrollView.
      return new FragmentHomeEndPageBinding((NestedScrollView) rootView, cbDefaultOpenVoice, ivIcon,
          menuAppInfo, menuCollector, menuFeedback, menuGrxx, menuRevocatePolicy,
          menuRevocatePrvite, menuRevocateUser, menuServer, menuSfgx, menuVoice, tvName);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
