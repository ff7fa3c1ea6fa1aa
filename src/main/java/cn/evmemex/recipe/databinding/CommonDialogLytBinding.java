/*
 * Maps the common_dialog_lyt layout onto final fields. The layout is a LinearLayout root with an
 * icon, a title, content text, three text-view buttons and an it_double container. inflate creates
 * the view tree and delegates to bind. bind resolves seven ids in order and hands the root and
 * every found view to the private constructor. If any id is absent, binding ends at that id with a
 * NullPointerException carrying its resource name, so no field of a returned binding is null.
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

public final class CommonDialogLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView dialogContent;

  /**
   * The only ImageView among the seven child fields; the others are TextViews or the it_double
   * LinearLayout.
   */
  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout itDouble;

  private CommonDialogLytBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnOk, @NonNull TextView btnRight, @NonNull TextView dialogContent,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogTitle, @NonNull LinearLayout itDouble) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnOk = btnOk;
    this.btnRight = btnRight;
    this.dialogContent = dialogContent;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.itDouble = itDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static CommonDialogLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below, so the same root reaches bind whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.common_dialog_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLytBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_left, btn_ok, btn_right, dialog_content, dialog_icon, dialog_title,
    // it_double. If only dialog_icon is missing, the first four lookups succeed and the message
    // names dialog_icon.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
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

      id = R.id.it_double;
      LinearLayout itDouble = ViewBindings.findChildViewById(rootView, id);
      if (itDouble == null) {
        break missingId;
      }

      // Reached only after all seven lookups. The cast requires a LinearLayout root.
      return new CommonDialogLytBinding((LinearLayout) rootView, btnLeft, btnOk, btnRight,
          dialogContent, dialogIcon, dialogTitle, itDouble);
    }
    // Resource name of the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
