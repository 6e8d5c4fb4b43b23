/*
 * Holds typed references to the views of the fragment_nav_start layout, whose root is a
 * RelativeLayout, so callers can reach each card, floating button, text and the bottom navigation
 * without their own id lookups. A binding is made by inflating the layout through one of the two
 * inflate methods or by handing an already inflated root to bind. Every path ends in bind, which
 * looks up each id below the root and only then calls the private constructor. As a result, every
 * public field is non-null once an instance exists, and a layout that lacks a listed id fails
 * inside bind instead of at the field's first use.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.symebex.zabanbaaz4000.R;

/**
 * All references are final and set once in the constructor, so if the view tree is replaced, a new
 * binding must be made with bind or inflate.
 */
public final class FragmentNavStartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type requires the layout's root to be a
   * RelativeLayout, which bind enforces with its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each crd field is the CardView found under the id of the same name in bind. Like every field
   * here, it is never looked up again after construction.
   */
  @NonNull
  public final CardView crdBottomMenu;

  @NonNull
  public final CardView crdContactNotification;

  @NonNull
  public final CardView crdEducation;

  @NonNull
  public final CardView crdGrammar;

  @NonNull
  public final CardView crdGroupGame;

  @NonNull
  public final CardView crdMessage;

  @NonNull
  public final CardView crdMusic;

  @NonNull
  public final CardView crdPublicChat;

  @NonNull
  public final CardView crdRecords;

  @NonNull
  public final CardView crdTalkingLevel;

  @NonNull
  public final CardView crdTournament;

  @NonNull
  public final CardView crdTwoPlayer;

  @NonNull
  public final CardView crdTwoPlayerCount;

  @NonNull
  public final CardView crdWordLevel;

  /**
   * The floating action buttons are found by id in bind like the cards. Because the field is
   * final, replacing the button in the tree later leaves this reference pointing at the old view.
   */
  @NonNull
  public final FloatingActionButton fabAchievement;

  @NonNull
  public final FloatingActionButton fabChart;

  @NonNull
  public final FloatingActionButton fabContact;

  @NonNull
  public final FloatingActionButton fabHelp;

  @NonNull
  public final FloatingActionButton fabLingo;

  @NonNull
  public final FloatingActionButton fabPublicChat;

  @NonNull
  public final FloatingActionButton fabRanking;

  @NonNull
  public final FloatingActionButton fabShop;

  @NonNull
  public final FloatingActionButton fabSupport;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFree;

  @NonNull
  public final ImageView imgNameParent;

  /**
   * Declared as CoordinatorLayout, so the view carrying this id must be of that type, or bind
   * fails at the lookup assignment.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * The only BottomNavigationView in the binding. Its lookup order in bind has no effect on the
   * result unless an id is missing.
   */
  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ProgressBar prgLevel;

  @NonNull
  public final FrameLayout scrim;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtContactNotification;

  @NonNull
  public final TextView txtCurrentLevel;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNextLevel;

  @NonNull
  public final TextView txtPublicChat;

  @NonNull
  public final TextView txtTwoPlayerCount;

  @NonNull
  public final LottieAnimationView userTypeAnim;

  /**
   * Private, so bind is the only way to build a binding. The constructor only stores references
   * and relies on bind having already rejected nulls. Many neighbouring parameters share a type,
   * so the argument order in bind must match this list exactly: swapping two card or text
   * arguments would still compile and would bind the wrong views.
   */
  private FragmentNavStartBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdBottomMenu, @NonNull CardView crdContactNotification,
      @NonNull CardView crdEducation, @NonNull CardView crdGrammar, @NonNull CardView crdGroupGame,
      @NonNull CardView crdMessage, @NonNull CardView crdMusic, @NonNull CardView crdPublicChat,
      @NonNull CardView crdRecords, @NonNull CardView crdTalkingLevel,
      @NonNull CardView crdTournament, @NonNull CardView crdTwoPlayer,
      @NonNull CardView crdTwoPlayerCount, @NonNull CardView crdWordLevel,
      @NonNull FloatingActionButton fabAchievement, @NonNull FloatingActionButton fabChart,
      @NonNull FloatingActionButton fabContact, @NonNull FloatingActionButton fabHelp,
      @NonNull FloatingActionButton fabLingo, @NonNull FloatingActionButton fabPublicChat,
      @NonNull FloatingActionButton fabRanking, @NonNull FloatingActionButton fabShop,
      @NonNull FloatingActionButton fabSupport, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgFree, @NonNull ImageView imgNameParent,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull RelativeLayout lytTop, @NonNull BottomNavigationView navigation,
      @NonNull ProgressBar prgLevel, @NonNull FrameLayout scrim, @NonNull FrameLayout sheet,
      @NonNull TextView txtCoin, @NonNull TextView txtContactNotification,
      @NonNull TextView txtCurrentLevel, @NonNull TextView txtDiamond, @NonNull TextView txtMessage,
      @NonNull TextView txtName, @NonNull TextView txtNextLevel, @NonNull TextView txtPublicChat,
      @NonNull TextView txtTwoPlayerCount, @NonNull LottieAnimationView userTypeAnim) {
    this.rootView = rootView;
    this.crdBottomMenu = crdBottomMenu;
    this.crdContactNotification = crdContactNotification;
    this.crdEducation = crdEducation;
    this.crdGrammar = crdGrammar;
    this.crdGroupGame = crdGroupGame;
    this.crdMessage = crdMessage;
    this.crdMusic = crdMusic;
    this.crdPublicChat = crdPublicChat;
    this.crdRecords = crdRecords;
    this.crdTalkingLevel = crdTalkingLevel;
    this.crdTournament = crdTournament;
    this.crdTwoPlayer = crdTwoPlayer;
    this.crdTwoPlayerCount = crdTwoPlayerCount;
    this.crdWordLevel = crdWordLevel;
    this.fabAchievement = fabAchievement;
    this.fabChart = fabChart;
    this.fabContact = fabContact;
    this.fabHelp = fabHelp;
    this.fabLingo = fabLingo;
    this.fabPublicChat = fabPublicChat;
    this.fabRanking = fabRanking;
    this.fabShop = fabShop;
    this.fabSupport = fabSupport;
    this.imgAvatar = imgAvatar;
    this.imgFree = imgFree;
    this.imgNameParent = imgNameParent;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytTop = lytTop;
    this.navigation = navigation;
    this.prgLevel = prgLevel;
    this.scrim = scrim;
    this.sheet = sheet;
    this.txtCoin = txtCoin;
    this.txtContactNotification = txtContactNotification;
    this.txtCurrentLevel = txtCurrentLevel;
    this.txtDiamond = txtDiamond;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtNextLevel = txtNextLevel;
    this.txtPublicChat = txtPublicChat;
    this.txtTwoPlayerCount = txtTwoPlayerCount;
    this.userTypeAnim = userTypeAnim;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. Returns the same root that bind
   * received, whether or not it has been added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the root is left unattached. The caller must add getRoot to a parent if one is needed.
   */
  @NonNull
  public static FragmentNavStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. The parent is still passed so the
   * inflater can build layout params for the root that suit the parent's type. Attaching is then
   * done by hand with addView, because LayoutInflater returns the parent instead of the inflated
   * root when it attaches, and bind needs the root. Passing attachToParent true with a null parent
   * calls addView on null and throws.
   */
  @NonNull
  public static FragmentNavStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first id that is absent below rootView.
   * Later ids are then never looked up, so if two views are missing, only the earlier one is
   * named. Nothing is cached, so each call repeats every lookup.
   */
  @NonNull
  public static FragmentNavStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On success the method returns from inside this block. Any break skips that return and falls
    // through to the error lines after the block, with id still holding the id that failed.
    missingId: {
      id = R.id.crdBottomMenu;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. If a view with this id has another type, bind throws ClassCastException here
      // instead of reporting a missing view.
      CardView crdBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (crdBottomMenu == null) {
        break missingId;
      }

      id = R.id.crdContactNotification;
      CardView crdContactNotification = ViewBindings.findChildViewById(rootView, id);
      if (crdContactNotification == null) {
        break missingId;
      }

      // If, for example, crdEducation is absent, the break here leaves id equal to
      // R.id.crdEducation, and crdGrammar and every later id are never searched.
      id = R.id.crdEducation;
      CardView crdEducation = ViewBindings.findChildViewById(rootView, id);
      if (crdEducation == null) {
        break missingId;
      }

      id = R.id.crdGrammar;
      CardView crdGrammar = ViewBindings.findChildViewById(rootView, id);
      if (crdGrammar == null) {
        break missingId;
      }

      id = R.id.crdGroupGame;
      CardView crdGroupGame = ViewBindings.findChildViewById(rootView, id);
      if (crdGroupGame == null) {
        break missingId;
      }

      id = R.id.crdMessage;
      CardView crdMessage = ViewBindings.findChildViewById(rootView, id);
      if (crdMessage == null) {
        break missingId;
      }

      id = R.id.crdMusic;
      CardView crdMusic = ViewBindings.findChildViewById(rootView, id);
      if (crdMusic == null) {
        break missingId;
      }

      id = R.id.crdPublicChat;
      CardView crdPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (crdPublicChat == null) {
        break missingId;
      }

      id = R.id.crdRecords;
      CardView crdRecords = ViewBindings.findChildViewById(rootView, id);
      if (crdRecords == null) {
        break missingId;
      }

      id = R.id.crdTalkingLevel;
      CardView crdTalkingLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdTalkingLevel == null) {
        break missingId;
      }

      id = R.id.crdTournament;
      CardView crdTournament = ViewBindings.findChildViewById(rootView, id);
      if (crdTournament == null) {
        break missingId;
      }

      id = R.id.crdTwoPlayer;
      CardView crdTwoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (crdTwoPlayer == null) {
        break missingId;
      }

      id = R.id.crdTwoPlayerCount;
      CardView crdTwoPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (crdTwoPlayerCount == null) {
        break missingId;
      }

      id = R.id.crdWordLevel;
      CardView crdWordLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdWordLevel == null) {
        break missingId;
      }

      // The floating-button lookups come after the cards. This order only decides which id is
      // reported when several are missing, not what the finished binding holds.
      id = R.id.fabAchievement;
      FloatingActionButton fabAchievement = ViewBindings.findChildViewById(rootView, id);
      if (fabAchievement == null) {
        break missingId;
      }

      id = R.id.fabChart;
      FloatingActionButton fabChart = ViewBindings.findChildViewById(rootView, id);
      if (fabChart == null) {
        break missingId;
      }

      id = R.id.fabContact;
      FloatingActionButton fabContact = ViewBindings.findChildViewById(rootView, id);
      if (fabContact == null) {
        break missingId;
      }

      id = R.id.fabHelp;
      FloatingActionButton fabHelp = ViewBindings.findChildViewById(rootView, id);
      if (fabHelp == null) {
        break missingId;
      }

      id = R.id.fabLingo;
      FloatingActionButton fabLingo = ViewBindings.findChildViewById(rootView, id);
      if (fabLingo == null) {
        break missingId;
      }

      id = R.id.fabPublicChat;
      FloatingActionButton fabPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (fabPublicChat == null) {
        break missingId;
      }

      id = R.id.fabRanking;
      FloatingActionButton fabRanking = ViewBindings.findChildViewById(rootView, id);
      if (fabRanking == null) {
        break missingId;
      }

      id = R.id.fabShop;
      FloatingActionButton fabShop = ViewBindings.findChildViewById(rootView, id);
      if (fabShop == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      FloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      // The image views follow. Each check still only tests for null, so an id that exists on a
      // view of the wrong class fails through the assignment cast, not through the break.
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgFree;
      ImageView imgFree = ViewBindings.findChildViewById(rootView, id);
      if (imgFree == null) {
        break missingId;
      }

      id = R.id.imgNameParent;
      ImageView imgNameParent = ViewBindings.findChildViewById(rootView, id);
      if (imgNameParent == null) {
        break missingId;
      }

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      // The navigation lookup assigns to a BottomNavigationView local, so a view of another class
      // under this id ends bind with a ClassCastException.
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.prgLevel;
      ProgressBar prgLevel = ViewBindings.findChildViewById(rootView, id);
      if (prgLevel == null) {
        break missingId;
      }

      id = R.id.scrim;
      FrameLayout scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtContactNotification;
      TextView txtContactNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNotification == null) {
        break missingId;
      }

      id = R.id.txtCurrentLevel;
      TextView txtCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLevel == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNextLevel;
      TextView txtNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtNextLevel == null) {
        break missingId;
      }

      id = R.id.txtPublicChat;
      TextView txtPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (txtPublicChat == null) {
        break missingId;
      }

      id = R.id.txtTwoPlayerCount;
      TextView txtTwoPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoPlayerCount == null) {
        break missingId;
      }

      // This is the last check. Getting past it means every lookup found a view, so every
      // constructor argument below is non-null.
      id = R.id.userTypeAnim;
      LottieAnimationView userTypeAnim = ViewBindings.findChildViewById(rootView, id);
      if (userTypeAnim == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all the child lookups have passed. The arguments
      // follow the constructor's parameter order one for one.
      return new FragmentNavStartBinding((RelativeLayout) rootView, crdBottomMenu,
          crdContactNotification, crdEducation, crdGrammar, crdGroupGame, crdMessage, crdMusic,
          crdPublicChat, crdRecords, crdTalkingLevel, crdTournament, crdTwoPlayer,
          crdTwoPlayerCount, crdWordLevel, fabAchievement, fabChart, fabContact, fabHelp, fabLingo,
          fabPublicChat, fabRanking, fabShop, fabSupport, imgAvatar, imgFree, imgNameParent,
          lytCoin, lytDiamond, lytTop, navigation, prgLevel, scrim, sheet, txtCoin,
          txtContactNotification, txtCurrentLevel, txtDiamond, txtMessage, txtName, txtNextLevel,
          txtPublicChat, txtTwoPlayerCount, userTypeAnim);
    }
    // getResourceName converts the numeric id into its package:type/entry name, such as
    // package:id/crdGrammar when the grammar card is missing, so the message names the view in
    // readable form. It throws Resources.NotFoundException if rootView's resources have no name
    // for the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null or a partial object, keeps the rule that callers can
    // use every field without a null check. A binding is never half built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
