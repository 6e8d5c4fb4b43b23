/*
 * Wraps the item_library_book layout, a CardView holding an ImageView and a TextView. bind takes
 * the root as crdBook, then looks up imgBook and txtBookName by ID, and throws
 * NullPointerException naming the first one it cannot find. crdBook and getRoot() refer to the
 * same CardView.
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

import ir.symebex.zabanbaaz4000.R;

public final class ItemLibraryBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdBook;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final TextView txtBookName;

  private ItemLibraryBookBinding(@NonNull CardView rootView, @NonNull CardView crdBook,
      @NonNull ImageView imgBook, @NonNull TextView txtBookName) {
    this.rootView = rootView;
    this.crdBook = crdBook;
    this.imgBook = imgBook;
    this.txtBookName = txtBookName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_library_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this ID, and findChildViewById searches only below rootView, so the root
      // is cast instead. This runs first, so a root that is not a CardView throws
      // ClassCastException before any lookup.
      CardView crdBook = (CardView) rootView;

      id = R.id.imgBook;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.txtBookName;
      TextView txtBookName = ViewBindings.findChildViewById(rootView, id);
      if (txtBookName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The second cast repeats the one above to fill
      // the private root field.
      return new ItemLibraryBookBinding((CardView) rootView, crdBook, imgBook, txtBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
