/*
 * Binds the views of the fragment_nav_music_list layout, whose root is a DrawerLayout, to typed
 * final fields. The inflate methods inflate that layout and pass its root to bind, and bind can
 * also be called on an existing root. bind finds fifteen child views by id in a fixed order and
 * takes the root itself as drawerLayout. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.navigation.NavigationView;

import ir.symebex.zabanbaaz4000.R;

/**
 * Fields are public and final and are set only by the private constructor, which bind calls after
 * every lookup has succeeded.
 */
public final class FragmentNavMusicListBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView crdAllSong;

  @NonNull
  public final CardView crdPlayList;

  /**
   * Refers to the very same object as rootView, since bind passes the root for both. It is not a
   * separate child of the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgAllSong;

  @NonNull
  public final ImageView imgPlayList;

  /**
   * Found under the id nav_view, so the field name differs from the id's spelling.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialRippleLayout rplAllSong;

  @NonNull
  public final MaterialRippleLayout rplHelp;

  @NonNull
  public final MaterialRippleLayout rplPlayList;

  @NonNull
  public final MaterialRippleLayout rplSetting;

  @NonNull
  public final MaterialRippleLayout rplSubscription;

  @NonNull
  public final TextView txtMenuAllSong;

  @NonNull
  public final TextView txtMenuHelp;

  @NonNull
  public final TextView txtMenuPlayList;

  @NonNull
  public final TextView txtMenuSetting;

  /**
   * Takes the root twice, once as rootView and once as drawerLayout. bind supplies the same
   * reference for both.
   */
  private FragmentNavMusicListBinding(@NonNull DrawerLayout rootView, @NonNull CardView crdAllSong,
      @NonNull CardView crdPlayList, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgAllSong, @NonNull ImageView imgPlayList,
      @NonNull NavigationView navView, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialRippleLayout rplAllSong, @NonNull MaterialRippleLayout rplHelp,
      @NonNull MaterialRippleLayout rplPlayList, @NonNull MaterialRippleLayout rplSetting,
      @NonNull MaterialRippleLayout rplSubscription, @NonNull TextView txtMenuAllSong,
      @NonNull TextView txtMenuHelp, @NonNull TextView txtMenuPlayList,
      @NonNull TextView txtMenuSetting) {
    this.rootView = rootView;
    this.crdAllSong = crdAllSong;
    this.crdPlayList = crdPlayList;
    this.drawerLayout = drawerLayout;
    this.imgAllSong = imgAllSong;
    this.imgPlayList = imgPlayList;
    this.navView = navView;
    this.nestedScrollView = nestedScrollView;
    this.rplAllSong = rplAllSong;
    this.rplHelp = rplHelp;
    this.rplPlayList = rplPlayList;
    this.rplSetting = rplSetting;
    this.rplSubscription = rplSubscription;
    this.txtMenuAllSong = txtMenuAllSong;
    this.txtMenuHelp = txtMenuHelp;
    this.txtMenuPlayList = txtMenuPlayList;
    this.txtMenuSetting = txtMenuSetting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent applies the root's layout parameters from the XML, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated DrawerLayout rather than
    // parent, which is what bind needs. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_nav_music_list, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here. If bind later
    // throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.crdAllSong;
      CardView crdAllSong = ViewBindings.findChildViewById(rootView, id);
      if (crdAllSong == null) {
        break missingId;
      }

      id = R.id.crdPlayList;
      CardView crdPlayList = ViewBindings.findChildViewById(rootView, id);
      if (crdPlayList == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root of another type therefore
      // throws a ClassCastException only if both card views were found first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imgAllSong;
      ImageView imgAllSong = ViewBindings.findChildViewById(rootView, id);
      if (imgAllSong == null) {
        break missingId;
      }

      id = R.id.imgPlayList;
      ImageView imgPlayList = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayList == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rplAllSong;
      MaterialRippleLayout rplAllSong = ViewBindings.findChildViewById(rootView, id);
      if (rplAllSong == null) {
        break missingId;
      }

      id = R.id.rplHelp;
      MaterialRippleLayout rplHelp = ViewBindings.findChildViewById(rootView, id);
      if (rplHelp == null) {
        break missingId;
      }

      id = R.id.rplPlayList;
      MaterialRippleLayout rplPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rplPlayList == null) {
        break missingId;
      }

      id = R.id.rplSetting;
      MaterialRippleLayout rplSetting = ViewBindings.findChildViewById(rootView, id);
      if (rplSetting == null) {
        break missingId;
      }

      id = R.id.rplSubscription;
      MaterialRippleLayout rplSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rplSubscription == null) {
        break missingId;
      }

      id = R.id.txtMenuAllSong;
      TextView txtMenuAllSong = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuAllSong == null) {
        break missingId;
      }

      id = R.id.txtMenuHelp;
      TextView txtMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuHelp == null) {
        break missingId;
      }

      id = R.id.txtMenuPlayList;
      TextView txtMenuPlayList = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuPlayList == null) {
        break missingId;
      }

      id = R.id.txtMenuSetting;
      TextView txtMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuSetting == null) {
        break missingId;
      }

      // This cast repeats the one made for drawerLayout, so it cannot fail at this point.
      return new FragmentNavMusicListBinding((DrawerLayout) rootView, crdAllSong, crdPlayList,
          drawerLayout, imgAllSong, imgPlayList, navView, nestedScrollView, rplAllSong, rplHelp,
          rplPlayList, rplSetting, rplSubscription, txtMenuAllSong, txtMenuHelp, txtMenuPlayList,
          txtMenuSetting);
    }
    // Turns the numeric id into its full resource name, for example
    // ir.symebex.zabanbaaz4000:id/rplSetting when that ripple layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
