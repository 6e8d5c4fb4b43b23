/*
 * Binds the app_bar_music layout, whose root is a CoordinatorLayout rather than a LinearLayout.
 * Under it are two Toolbars, an AppCompatEditText, an ImageButton, two LinearLayouts and three
 * TextViews. Inflating passes the new tree to bind, which checks the nine children in field order.
 * It then either returns the finished binding or throws, naming the first absent id.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class AppBarMusicBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout, so getRoot returns that type and bind requires the inflated root to
   * be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appMainLayout;

  @NonNull
  public final ImageButton btnCloseSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final LinearLayout lytDownload;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTitleDownload;

  /**
   * Private and called only by bind, once all nine views are found.
   */
  private AppBarMusicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appMainLayout, @NonNull ImageButton btnCloseSearch,
      @NonNull AppCompatEditText edtSearch, @NonNull LinearLayout lytDownload,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch, @NonNull TextView toolbarTitle,
      @NonNull TextView txtPercent, @NonNull TextView txtTitleDownload) {
    this.rootView = rootView;
    this.appMainLayout = appMainLayout;
    this.btnCloseSearch = btnCloseSearch;
    this.edtSearch = edtSearch;
    this.lytDownload = lytDownload;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.txtPercent = txtPercent;
    this.txtTitleDownload = txtTitleDownload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root; attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMusicBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The resource id is app_main_layout and the field is appMainLayout; missing-view errors
      // report the snake-case id name.
      id = R.id.app_main_layout;
      LinearLayout appMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMainLayout == null) {
        break missingId;
      }

      id = R.id.btnCloseSearch;
      ImageButton btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // AppCompatEditText, not plain EditText: the declared type must match the view class the
      // layout creates, or the cast in this assignment throws ClassCastException.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lytDownload;
      LinearLayout lytDownload = ViewBindings.findChildViewById(rootView, id);
      if (lytDownload == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar and toolbarSearch are both Toolbar views with separate ids, each checked on its
      // own.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtTitleDownload;
      TextView txtTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDownload == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, after every child lookup has passed.
      return new AppBarMusicBinding((CoordinatorLayout) rootView, appMainLayout, btnCloseSearch,
          edtSearch, lytDownload, toolbar, toolbarSearch, toolbarTitle, txtPercent,
          txtTitleDownload);
    }
    // Example: with toolbarSearch missing, the first five lookups succeed, id is
    // R.id.toolbarSearch at the break, and the message ends with
    // ir.symebex.zabanbaaz4000:id/toolbarSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
