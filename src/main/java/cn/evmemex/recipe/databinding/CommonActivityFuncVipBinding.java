/*
 * Holds direct references to the views of the common_activity_func_vip layout so callers never
 * look them up by id themselves. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves fourteen child ids in a fixed order, then passes the root and every view it
 * found to the private constructor. The resulting object never changes: each field is final and
 * set once, and getRoot returns the NestedScrollView the layout was bound from. An absent id stops
 * binding with an exception naming that id, so a caller never receives a partly filled binding.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class CommonActivityFuncVipBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so it is reachable only through getRoot. It is typed as
   * NestedScrollView because bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout aliRela;

  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final RecyclerView rcvVipType;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout wxRela;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private CommonActivityFuncVipBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout aliRela, @NonNull CheckBox cbAli, @NonNull CheckBox cbWx,
      @NonNull CommonHeader itToolbar, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivIcon, @NonNull ImageView ivVipFlag, @NonNull RecyclerView rcvVipType,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull RelativeLayout wxRela) {
    this.rootView = rootView;
    this.aliRela = aliRela;
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.itToolbar = itToolbar;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivIcon = ivIcon;
    this.ivVipFlag = ivVipFlag;
    this.rcvVipType = rcvVipType;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.wxRela = wxRela;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static CommonActivityFuncVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFuncVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view; attaching is done separately below. attachToParent set to true
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.common_activity_func_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFuncVipBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id first, so a break leaves id holding exactly the
    // view that was missing. Lookups stop at the first miss. For example, if ali_rela and cb_ali
    // are found but cb_wx is not, id is R.id.cb_wx and none of the eleven later ids is tried.
    missingId: {
      id = R.id.ali_rela;
      RelativeLayout aliRela = ViewBindings.findChildViewById(rootView, id);
      if (aliRela == null) {
        break missingId;
      }

      id = R.id.cb_ali;
      CheckBox cbAli = ViewBindings.findChildViewById(rootView, id);
      if (cbAli == null) {
        break missingId;
      }

      id = R.id.cb_wx;
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.rcv_vip_type;
      RecyclerView rcvVipType = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipType == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wx_rela;
      RelativeLayout wxRela = ViewBindings.findChildViewById(rootView, id);
      if (wxRela == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new CommonActivityFuncVipBinding((NestedScrollView) rootView, aliRela, cbAli, cbWx,
          itToolbar, iv1, iv2, ivIcon, ivVipFlag, rcvVipType, tv1, tv2, tvDesc, tvName, wxRela);
    }
    // Turns the numeric id into its resource name (package:type/entry), so the exception message
    // names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
