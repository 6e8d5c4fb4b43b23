/*
 * Maps the two-player chat layout onto typed fields: an ImageButton, a CardView, three
 * RelativeLayouts, two ProgressBars, a RecyclerView, an EditText, a SwipeRefreshLayout and two
 * TextViews. inflate builds the view tree from the layout resource, attaches it to a parent only
 * when asked, and passes the root to bind. bind resolves each id under that root in a fixed
 * sequence. It either returns a fully populated binding or throws on the first id it cannot find.
 * Callers reach the views through the public final fields and the container through getRoot.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentTwoPlayerChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final CardView buttonSend;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final RelativeLayout lytChat;

  @NonNull
  public final RelativeLayout lytError;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarSending;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDelay;

  @NonNull
  public final TextView txtError;

  /**
   * Private, so bind is the only way in. bind passes only views it has already checked, which
   * keeps every field non-null for the binding's lifetime.
   */
  private FragmentTwoPlayerChatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnRefresh, @NonNull CardView buttonSend,
      @NonNull RelativeLayout lytBottom, @NonNull RelativeLayout lytChat,
      @NonNull RelativeLayout lytError, @NonNull ProgressBar prgLoading,
      @NonNull ProgressBar progressBarSending, @NonNull RecyclerView rvMessages,
      @NonNull EditText sendMessage, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtDelay, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.buttonSend = buttonSend;
    this.lytBottom = lytBottom;
    this.lytChat = lytChat;
    this.lytError = lytError;
    this.prgLoading = prgLoading;
    this.progressBarSending = progressBarSending;
    this.rvMessages = rvMessages;
    this.sendMessage = sendMessage;
    this.swipeRefresh = swipeRefresh;
    this.txtDelay = txtDelay;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoPlayerChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from for the root view.
    // Whoever adds the returned root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoPlayerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so the inflated root comes back as
    // is. The add below is the only place it joins parent.
    View root = inflater.inflate(R.layout.fragment_two_player_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoPlayerChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and the break leaves
    // this block, id still holds the view that was missing.
    missingId: {
      id = R.id.btnRefresh;
      // The result is assigned to the declared widget type, so a view with this id but a different
      // class ends in ClassCastException, not in the null check.
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      CardView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      RelativeLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytChat;
      RelativeLayout lytChat = ViewBindings.findChildViewById(rootView, id);
      if (lytChat == null) {
        break missingId;
      }

      id = R.id.lytError;
      RelativeLayout lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.progressBarSending;
      ProgressBar progressBarSending = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSending == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      EditText sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtDelay;
      TextView txtDelay = ViewBindings.findChildViewById(rootView, id);
      if (txtDelay == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The root is cast to FrameLayout only
      // here, after the children have been checked.
      return new FragmentTwoPlayerChatBinding((FrameLayout) rootView, btnRefresh, buttonSend,
          lytBottom, lytChat, lytError, prgLoading, progressBarSending, rvMessages, sendMessage,
          swipeRefresh, txtDelay, txtError);
    }
    // The message uses the resource name, not the number. A missing txtDelay gives "Missing
    // required view with ID: ir.symebex.zabanbaaz4000:id/txtDelay".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing after this runs. The exception reaches whoever called bind or inflate, since neither
    // method catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
