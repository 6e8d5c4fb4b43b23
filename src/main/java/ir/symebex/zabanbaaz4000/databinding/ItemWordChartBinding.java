/*
 * Binds the word-chart card and gives typed access to four progress bars and five text views under
 * a CardView root. inflate loads R.layout.item_word_chart and passes the tree to bind. bind looks
 * up all nine children by ID and builds the binding only if every one is found; otherwise it
 * throws NullPointerException naming the first missing resource. The binding only holds
 * references, and nothing here sets progress values or text, so callers fill in values such as
 * prgVoice and txtVoicePercent themselves.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemWordChartBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar prgDictation;

  @NonNull
  public final ProgressBar prgPicture;

  @NonNull
  public final ProgressBar prgVoice;

  @NonNull
  public final ProgressBar progressWord;

  @NonNull
  public final TextView txtDictationPercent;

  @NonNull
  public final TextView txtPercentWord;

  @NonNull
  public final TextView txtPicturePercent;

  @NonNull
  public final TextView txtVoicePercent;

  @NonNull
  public final TextView txtWord;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ItemWordChartBinding(@NonNull CardView rootView, @NonNull ProgressBar prgDictation,
      @NonNull ProgressBar prgPicture, @NonNull ProgressBar prgVoice,
      @NonNull ProgressBar progressWord, @NonNull TextView txtDictationPercent,
      @NonNull TextView txtPercentWord, @NonNull TextView txtPicturePercent,
      @NonNull TextView txtVoicePercent, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.prgDictation = prgDictation;
    this.prgPicture = prgPicture;
    this.prgVoice = prgVoice;
    this.progressWord = progressWord;
    this.txtDictationPercent = txtDictationPercent;
    this.txtPercentWord = txtPercentWord;
    this.txtPicturePercent = txtPicturePercent;
    this.txtVoicePercent = txtVoicePercent;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are dropped and the caller must
    // provide layout parameters when it adds the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here. parent only shapes the layout parameters, and the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookup order runs from prgDictation to txtWord. For example, if both progressWord and
    // txtWord were missing, only progressWord would appear in the message.
    missingId: {
      id = R.id.prgDictation;
      ProgressBar prgDictation = ViewBindings.findChildViewById(rootView, id);
      if (prgDictation == null) {
        break missingId;
      }

      id = R.id.prgPicture;
      ProgressBar prgPicture = ViewBindings.findChildViewById(rootView, id);
      if (prgPicture == null) {
        break missingId;
      }

      id = R.id.prgVoice;
      ProgressBar prgVoice = ViewBindings.findChildViewById(rootView, id);
      if (prgVoice == null) {
        break missingId;
      }

      id = R.id.progressWord;
      ProgressBar progressWord = ViewBindings.findChildViewById(rootView, id);
      if (progressWord == null) {
        break missingId;
      }

      id = R.id.txtDictationPercent;
      TextView txtDictationPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtDictationPercent == null) {
        break missingId;
      }

      id = R.id.txtPercentWord;
      TextView txtPercentWord = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentWord == null) {
        break missingId;
      }

      id = R.id.txtPicturePercent;
      TextView txtPicturePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPicturePercent == null) {
        break missingId;
      }

      id = R.id.txtVoicePercent;
      TextView txtVoicePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtVoicePercent == null) {
        break missingId;
      }

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a CardView. The child lookups
      // succeed regardless of the root's type.
      return new ItemWordChartBinding((CardView) rootView, prgDictation, prgPicture, prgVoice,
          progressWord, txtDictationPercent, txtPercentWord, txtPicturePercent, txtVoicePercent,
          txtWord);
    }
    // id still holds the value set just before the failing lookup, which gives the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
