/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up. bind
 * casts the given view and stores that one object both as the root and as txtLetter1.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.symebex.zabanbaaz4000.R;

public final class TxtDictationEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changes made through txtLetter1 show up on getRoot() as well.
   */
  @NonNull
  public final TextView txtLetter1;

  private TxtDictationEmptyBinding(@NonNull TextView rootView, @NonNull TextView txtLetter1) {
    this.rootView = rootView;
    this.txtLetter1 = txtLetter1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtDictationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtDictationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txt_dictation_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtDictationEmptyBinding bind(@NonNull View rootView) {
    // With no children to find, this null check replaces the missing-ID lookup and gives the
    // message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of R.layout.txt_dictation_empty, or any view passed
    // in, is not a TextView.
    TextView txtLetter1 = (TextView) rootView;

    return new TxtDictationEmptyBinding((TextView) rootView, txtLetter1);
  }
}
