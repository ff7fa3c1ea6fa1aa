/*
 * Wraps the share dialog layout, a LinearLayout holding three TextView buttons, an ImageView and a
 * title TextView, so callers reach each child through a final field instead of repeated id
 * lookups. Both inflate overloads end in bind, which finds every child by id. It then either
 * builds the object with all five children or throws naming the first id it could not find.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class CommonShareDialogLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPyq;

  @NonNull
  public final TextView btnQq;

  @NonNull
  public final TextView btnWx;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private CommonShareDialogLytBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPyq,
      @NonNull TextView btnQq, @NonNull TextView btnWx, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnPyq = btnPyq;
    this.btnQq = btnQq;
    this.btnWx = btnWx;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareDialogLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no layout params from a container, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareDialogLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and parent only supplies layout params. The addView
    // below attaches once, and with attachToParent true a null parent makes it throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_share_dialog_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareDialogLytBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_pyq;
      TextView btnPyq = ViewBindings.findChildViewById(rootView, id);
      if (btnPyq == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      TextView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      TextView btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CommonShareDialogLytBinding((LinearLayout) rootView, btnPyq, btnQq, btnWx,
          dialogIcon, dialogTitle);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, with btn_pyq
    // found but btn_qq missing, the message ends in ":id/btn_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
