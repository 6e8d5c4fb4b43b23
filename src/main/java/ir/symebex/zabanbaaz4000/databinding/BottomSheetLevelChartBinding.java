/*
 * Wraps the views of the bottom_sheet_level_chart layout in typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves each required child by id and either returns a fully populated instance or
 * throws, naming the first id it could not find. The root is a CardView and is exposed twice,
 * through getRoot and through crdBg, because bind reuses the root for that field instead of
 * searching for it. An instance holds nothing beyond these view references.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetLevelChartBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnToggle;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child, so
   * changes made through crdBg apply to the whole sheet card.
   */
  @NonNull
  public final CardView crdBg;

  @NonNull
  public final CardView crdIELTS;

  @NonNull
  public final CardView crdTOFEL;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ProgressBar prgVoice;

  @NonNull
  public final TextView txtContentBook;

  @NonNull
  public final TextView txtLevel1;

  @NonNull
  public final TextView txtLevel2;

  @NonNull
  public final TextView txtLevel3;

  @NonNull
  public final TextView txtLevel4;

  @NonNull
  public final TextView txtLevel5;

  @NonNull
  public final TextView txtLevelNumber;

  @NonNull
  public final TextView txtLevelType;

  @NonNull
  public final TextView txtLevelWord;

  @NonNull
  public final TextView txtNotePercent;

  @NonNull
  public final TextView txtVoicePercent;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private BottomSheetLevelChartBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnToggle, @NonNull CardView crdBg, @NonNull CardView crdIELTS,
      @NonNull CardView crdTOFEL, @NonNull ImageView imgBook, @NonNull ProgressBar prgVoice,
      @NonNull TextView txtContentBook, @NonNull TextView txtLevel1, @NonNull TextView txtLevel2,
      @NonNull TextView txtLevel3, @NonNull TextView txtLevel4, @NonNull TextView txtLevel5,
      @NonNull TextView txtLevelNumber, @NonNull TextView txtLevelType,
      @NonNull TextView txtLevelWord, @NonNull TextView txtNotePercent,
      @NonNull TextView txtVoicePercent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnToggle = btnToggle;
    this.crdBg = crdBg;
    this.crdIELTS = crdIELTS;
    this.crdTOFEL = crdTOFEL;
    this.imgBook = imgBook;
    this.prgVoice = prgVoice;
    this.txtContentBook = txtContentBook;
    this.txtLevel1 = txtLevel1;
    this.txtLevel2 = txtLevel2;
    this.txtLevel3 = txtLevel3;
    this.txtLevel4 = txtLevel4;
    this.txtLevel5 = txtLevel5;
    this.txtLevelNumber = txtLevelNumber;
    this.txtLevelType = txtLevelType;
    this.txtLevelWord = txtLevelWord;
    this.txtNotePercent = txtNotePercent;
    this.txtVoicePercent = txtVoicePercent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have no container to build layout params
   * from; use the three-argument overload when those attributes matter.
   */
  @NonNull
  public static BottomSheetLevelChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLevelChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params for the root.
    // Attaching separately means bind always receives the layout's own root, not the parent that
    // LayoutInflater would return with attachToRoot set to true.
    View root = inflater.inflate(R.layout.bottom_sheet_level_chart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id in a fixed order. The first one not found ends
   * the labeled block, so when several views are missing only the earliest in this order is
   * reported. rootView must itself be a CardView, or the casts below throw ClassCastException.
   */
  @NonNull
  public static BottomSheetLevelChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      ImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      // There is no lookup for the background card: the root view is that card, so it is cast and
      // reused, and no id is recorded for it.
      CardView crdBg = (CardView) rootView;

      id = R.id.crdIELTS;
      CardView crdIELTS = ViewBindings.findChildViewById(rootView, id);
      if (crdIELTS == null) {
        break missingId;
      }

      id = R.id.crdTOFEL;
      CardView crdTOFEL = ViewBindings.findChildViewById(rootView, id);
      if (crdTOFEL == null) {
        break missingId;
      }

      id = R.id.imgBook;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.prgVoice;
      ProgressBar prgVoice = ViewBindings.findChildViewById(rootView, id);
      if (prgVoice == null) {
        break missingId;
      }

      id = R.id.txtContentBook;
      TextView txtContentBook = ViewBindings.findChildViewById(rootView, id);
      if (txtContentBook == null) {
        break missingId;
      }

      id = R.id.txtLevel1;
      TextView txtLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel1 == null) {
        break missingId;
      }

      id = R.id.txtLevel2;
      TextView txtLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel2 == null) {
        break missingId;
      }

      id = R.id.txtLevel3;
      TextView txtLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel3 == null) {
        break missingId;
      }

      id = R.id.txtLevel4;
      TextView txtLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel4 == null) {
        break missingId;
      }

      id = R.id.txtLevel5;
      TextView txtLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel5 == null) {
        break missingId;
      }

      id = R.id.txtLevelNumber;
      TextView txtLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelNumber == null) {
        break missingId;
      }

      id = R.id.txtLevelType;
      TextView txtLevelType = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelType == null) {
        break missingId;
      }

      id = R.id.txtLevelWord;
      TextView txtLevelWord = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelWord == null) {
        break missingId;
      }

      id = R.id.txtNotePercent;
      TextView txtNotePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtNotePercent == null) {
        break missingId;
      }

      id = R.id.txtVoicePercent;
      TextView txtVoicePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtVoicePercent == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; otherwise control has already left
      // the block through a break.
      return new BottomSheetLevelChartBinding((CardView) rootView, btnClose, btnToggle, crdBg,
          crdIELTS, crdTOFEL, imgBook, prgVoice, txtContentBook, txtLevel1, txtLevel2, txtLevel3,
          txtLevel4, txtLevel5, txtLevelNumber, txtLevelType, txtLevelWord, txtNotePercent,
          txtVoicePercent);
    }
    // Control gets here only after a break, so id still holds the id of the view that was not
    // found. getResourceName turns it into its full resource name for the message, and throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
