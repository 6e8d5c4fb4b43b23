/*
 * Binds the item_grammar_example layout, rooted at a LinearLayout, to eight typed views: a voice
 * ImageButton, an image card, a ZoomageView imgExample, a plain View lineView, a loading
 * ProgressBar and three text views. The inflate overloads inflate the layout and pass it to bind.
 * bind looks each view up in a fixed order and returns a populated binding only if all eight are
 * found, else throws naming the first one missing.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.zoomage.ZoomageView;

public final class ItemGrammarExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final ZoomageView imgExample;

  /**
   * Typed only as View, so any widget carrying the lineView id satisfies the lookup in bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar prgLoadingImage;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtFa;

  private ItemGrammarExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnVoice, @NonNull CardView crdImage, @NonNull ZoomageView imgExample,
      @NonNull View lineView, @NonNull ProgressBar prgLoadingImage,
      @NonNull TextView txtDescription, @NonNull TextView txtEn, @NonNull TextView txtFa) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.crdImage = crdImage;
    this.imgExample = imgExample;
    this.lineView = lineView;
    this.prgLoadingImage = prgLoadingImage;
    this.txtDescription = txtDescription;
    this.txtEn = txtEn;
    this.txtFa = txtFa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps inflate's return value the LinearLayout
    // root, which bind casts. parent.addView then attaches it when asked, and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_grammar_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarExampleBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every search so that, after a break, it identifies the failed view. If
    // txtFa alone is absent, seven lookups succeed, id ends as R.id.txtFa and the exception names
    // it.
    missingId: {
      id = R.id.btnVoice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.imgExample;
      // findChildViewById is generic, so a view found under this id but not a ZoomageView surfaces
      // as ClassCastException at this assignment, not as a null.
      ZoomageView imgExample = ViewBindings.findChildViewById(rootView, id);
      if (imgExample == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.prgLoadingImage;
      ProgressBar prgLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingImage == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtFa;
      TextView txtFa = ViewBindings.findChildViewById(rootView, id);
      if (txtFa == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is only detected after every child
      // lookup has passed.
      return new ItemGrammarExampleBinding((LinearLayout) rootView, btnVoice, crdImage, imgExample,
          lineView, prgLoadingImage, txtDescription, txtEn, txtFa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
