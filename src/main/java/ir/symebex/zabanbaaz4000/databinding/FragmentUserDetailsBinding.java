/*
 * Maps the user-details layout onto typed fields: FancyButtons and ImageButtons for actions, two
 * CardViews, an ImageView, a NestedScrollView, two progress bars and many TextViews. inflate
 * creates the tree from the layout resource, adds it to a parent only when asked, and gives the
 * root to bind. bind resolves every id under that root, one after another in field order, and
 * builds the binding through the private constructor only if none is missing. The first absent id
 * stops the search and is named in the exception. Callers read the public final fields directly
 * and get the container through getRoot.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A binding obtained from bind always has every field filled, so code using it needs no null
 * checks on these views.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FancyButton btnAddFriend;

  @NonNull
  public final FancyButton btnBlock;

  /**
   * The two copy buttons are ImageButtons while the other btn fields are FancyButtons. The
   * layout's widget classes must match each id, not the name prefix.
   */
  @NonNull
  public final ImageButton btnCopyUserName;

  @NonNull
  public final ImageButton btnCopyUserNameLink;

  @NonNull
  public final FancyButton btnGame;

  @NonNull
  public final FancyButton btnGift;

  @NonNull
  public final FancyButton btnPublicChatStatus;

  @NonNull
  public final FancyButton btnReport;

  @NonNull
  public final FancyButton btnSendMessage;

  @NonNull
  public final FancyButton btnSetAdmin;

  @NonNull
  public final CardView crdAdminType;

  @NonNull
  public final CardView crdOnlineStatus;

  @NonNull
  public final ImageView imgLeague;

  @NonNull
  public final NestedScrollView nstData;

  /**
   * Typed as plain ProgressBar, so any ProgressBar subclass under this id is accepted.
   */
  @NonNull
  public final ProgressBar prgLevel;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final TextView txtAdminType;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtCurrentLevel;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtLastSeen;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtNextLevel;

  @NonNull
  public final TextView txtPremium;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserNameLinkHelp;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtUsernameLink;

  /**
   * Private, so only bind constructs instances. Parameter order matches the field order and the
   * call in bind, so adding a view means changing the fields, this constructor and that call
   * together.
   */
  private FragmentUserDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FancyButton btnAddFriend, @NonNull FancyButton btnBlock,
      @NonNull ImageButton btnCopyUserName, @NonNull ImageButton btnCopyUserNameLink,
      @NonNull FancyButton btnGame, @NonNull FancyButton btnGift,
      @NonNull FancyButton btnPublicChatStatus, @NonNull FancyButton btnReport,
      @NonNull FancyButton btnSendMessage, @NonNull FancyButton btnSetAdmin,
      @NonNull CardView crdAdminType, @NonNull CardView crdOnlineStatus,
      @NonNull ImageView imgLeague, @NonNull NestedScrollView nstData,
      @NonNull ProgressBar prgLevel, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull TextView txtAdminType, @NonNull TextView txtBirthday,
      @NonNull TextView txtCreateDate, @NonNull TextView txtCurrentLevel,
      @NonNull TextView txtGender, @NonNull TextView txtLastSeen, @NonNull TextView txtLeague,
      @NonNull TextView txtNextLevel, @NonNull TextView txtPremium, @NonNull TextView txtRate,
      @NonNull TextView txtStatus, @NonNull TextView txtUserNameLinkHelp,
      @NonNull TextView txtUsername, @NonNull TextView txtUsernameLink) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnBlock = btnBlock;
    this.btnCopyUserName = btnCopyUserName;
    this.btnCopyUserNameLink = btnCopyUserNameLink;
    this.btnGame = btnGame;
    this.btnGift = btnGift;
    this.btnPublicChatStatus = btnPublicChatStatus;
    this.btnReport = btnReport;
    this.btnSendMessage = btnSendMessage;
    this.btnSetAdmin = btnSetAdmin;
    this.crdAdminType = crdAdminType;
    this.crdOnlineStatus = crdOnlineStatus;
    this.imgLeague = imgLeague;
    this.nstData = nstData;
    this.prgLevel = prgLevel;
    this.prgLoading = prgLoading;
    this.txtAdminType = txtAdminType;
    this.txtBirthday = txtBirthday;
    this.txtCreateDate = txtCreateDate;
    this.txtCurrentLevel = txtCurrentLevel;
    this.txtGender = txtGender;
    this.txtLastSeen = txtLastSeen;
    this.txtLeague = txtLeague;
    this.txtNextLevel = txtNextLevel;
    this.txtPremium = txtPremium;
    this.txtRate = txtRate;
    this.txtStatus = txtStatus;
    this.txtUserNameLinkHelp = txtUserNameLinkHelp;
    this.txtUsername = txtUsername;
    this.txtUsernameLink = txtUsernameLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to the constructor: the view that inflate built and may have added
    // to parent.
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root to place
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false even when attachToParent is true, so the view returned here is the
    // layout's own root. With attach set to true, the inflater would return parent instead, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView. When it
    // is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all failures one exit. Any break skips the return at the block's end
    // and lands on the name lookup below, while success leaves through that return.
    missingId: {
      // Setting id before each lookup is what lets the code after the block know which view
      // failed. Assigning it after the lookup would report the previous id.
      id = R.id.btnAddFriend;
      FancyButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      FancyButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnCopyUserName;
      ImageButton btnCopyUserName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserName == null) {
        break missingId;
      }

      id = R.id.btnCopyUserNameLink;
      ImageButton btnCopyUserNameLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserNameLink == null) {
        break missingId;
      }

      id = R.id.btnGame;
      FancyButton btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btnGift;
      FancyButton btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnPublicChatStatus;
      FancyButton btnPublicChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnPublicChatStatus == null) {
        break missingId;
      }

      id = R.id.btnReport;
      FancyButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      FancyButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSetAdmin;
      FancyButton btnSetAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAdmin == null) {
        break missingId;
      }

      id = R.id.crdAdminType;
      CardView crdAdminType = ViewBindings.findChildViewById(rootView, id);
      if (crdAdminType == null) {
        break missingId;
      }

      id = R.id.crdOnlineStatus;
      CardView crdOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (crdOnlineStatus == null) {
        break missingId;
      }

      id = R.id.imgLeague;
      ImageView imgLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgLeague == null) {
        break missingId;
      }

      id = R.id.nstData;
      NestedScrollView nstData = ViewBindings.findChildViewById(rootView, id);
      if (nstData == null) {
        break missingId;
      }

      id = R.id.prgLevel;
      ProgressBar prgLevel = ViewBindings.findChildViewById(rootView, id);
      if (prgLevel == null) {
        break missingId;
      }

      // Unlike prgLevel, this one is declared as ContentLoadingProgressBar, so a plain ProgressBar
      // under this id fails the assignment.
      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.txtAdminType;
      TextView txtAdminType = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminType == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txtCreateDate;
      TextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.txtCurrentLevel;
      TextView txtCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLevel == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      TextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txtNextLevel;
      TextView txtNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtNextLevel == null) {
        break missingId;
      }

      id = R.id.txtPremium;
      TextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtUserNameLinkHelp;
      TextView txtUserNameLinkHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameLinkHelp == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The last lookup. If every earlier id is present but this one is absent, the exception
      // names txtUsernameLink and no binding is built.
      id = R.id.txtUsernameLink;
      TextView txtUsernameLink = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameLink == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share the type TextView or
      // FancyButton, so swapping two of them would still compile yet wire the wrong views.
      return new FragmentUserDetailsBinding((FrameLayout) rootView, btnAddFriend, btnBlock,
          btnCopyUserName, btnCopyUserNameLink, btnGame, btnGift, btnPublicChatStatus, btnReport,
          btnSendMessage, btnSetAdmin, crdAdminType, crdOnlineStatus, imgLeague, nstData, prgLevel,
          prgLoading, txtAdminType, txtBirthday, txtCreateDate, txtCurrentLevel, txtGender,
          txtLastSeen, txtLeague, txtNextLevel, txtPremium, txtRate, txtStatus, txtUserNameLinkHelp,
          txtUsername, txtUsernameLink);
    }
    // getResourceName gives the package, type and entry. A missing txtRate is reported as "Missing
    // required view with ID: ir.symebex.zabanbaaz4000:id/txtRate".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind uncaught, so inflate throws too and returns no binding. The root
    // that inflate built is dropped unless it was already added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
