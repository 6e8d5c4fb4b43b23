/*
 * Gives typed access to the five children of the item_book_level layout and its CardView root.
 * inflate creates the tree from R.layout.item_book_level and passes it to bind, which looks up
 * imgBook, imgCheck, imgLock, rplMain and txtTitle in that order. bind throws on the first one
 * that is absent, so a returned binding always has every field set. The fields are final and point
 * at the one tree the binding was made for.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemBookLevelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final MaterialRippleLayout rplMain;

  @NonNull
  public final TextView txtTitle;

  private ItemBookLevelBinding(@NonNull CardView rootView, @NonNull ImageView imgBook,
      @NonNull ImageView imgCheck, @NonNull ImageView imgLock,
      @NonNull MaterialRippleLayout rplMain, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBook = imgBook;
    this.imgCheck = imgCheck;
    this.imgLock = imgLock;
    this.rplMain = rplMain;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take layout parameters for that parent without being
    // attached, so bind below receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_book_level, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the code after this block knows which child was
    // missing; if imgLock is absent, imgBook and imgCheck are found first and the error names
    // imgLock.
    missingId: {
      id = R.id.imgBook;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.rplMain;
      MaterialRippleLayout rplMain = ViewBindings.findChildViewById(rootView, id);
      if (rplMain == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a CardView, otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ItemBookLevelBinding((CardView) rootView, imgBook, imgCheck, imgLock, rplMain,
          txtTitle);
    }
    // The resource name, not the raw integer, goes into the message so the absent child is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
