/*
 * Holds a root view plus cancel and deleteBtn views, and offers two factory methods that inflate a
 * layout, look up required children by ID and throw on the first missing one. inflate builds from
 * the delete-uploaded-music dialog layout and inflateInputField builds from the input field
 * layout; each fills the same three fields through a different constructor. The constructors
 * accept varied view types but store them into View-typed fields, so callers must not assume the
 * concrete type of cancel or deleteBtn.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.LayoutBinding;

import util.ViewFinder;

import com.lanrovo.design.view.Switcher;
import com.lanrovo.design.view.WaveView;
import com.lanrovo.redwood.media.medialib.MediaLibraryView;
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout;
import com.lanrovo.jalvomex.R;

public final class DialogBinding implements LayoutBinding {
  public final View rootView;

  public final View cancel;

  public final View deleteBtn;

  /**
   * Selected by inflateInputField. The parameter order is root, deleteBtn, cancel, which differs
   * from the order in which the fields are declared.
   */
  public DialogBinding(View rootView, View deleteBtn, View cancel) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.cancel = cancel;
  }

  /**
   * Selected by inflate, because a LinearLayout root and a TextView cancel match it more closely
   * than the all-View constructor.
   */
  public DialogBinding(ViewGroup rootView, TextView cancel, View deleteBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteBtn = deleteBtn;
  }

  public DialogBinding(FrameLayout deleteBtn, View rootView, View cancel) {
    this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.cancel = cancel;
  }

  public DialogBinding(RedwoodCropImageLayout layout, ImageView deleteBtn, LinearLayout rootView,
      TextView cancel) {
    this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.cancel = cancel;
  }

  public DialogBinding(FrameLayout deleteBtn, View rootView, TextView view, WaveView cancel) {
    this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.cancel = cancel;
  }

  public DialogBinding(FrameLayout rootView, FrameLayout deleteBtn, ConstraintLayout layout,
      LinearLayout cancel) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.cancel = cancel;
  }

  public DialogBinding(TextView cancel, TextView view, TextView rootView, TextView deleteBtn) {
    this.cancel = cancel;
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
  }

  public DialogBinding(ConstraintLayout layout, MediaLibraryView rootView, LinearLayout deleteBtn,
      Button cancel) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.cancel = cancel;
  }

  public DialogBinding(ConstraintLayout layout, Switcher deleteBtn, TextView cancel,
      View rootView) {
    this.deleteBtn = deleteBtn;
    this.cancel = cancel;
    this.rootView = rootView;
  }

  public DialogBinding(LinearLayout layout, ImageView deleteBtn, ImageView rootView,
      LinearLayout layout1, ImageView cancel, LinearLayout layout2) {
    this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.cancel = cancel;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and the caller must
   * attach it. The root must be a LinearLayout, or the cast in the return throws.
   */
  public static DialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_delete_uploaded_music, null, false);
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewFinder.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      LinearLayout deleteBtn = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // genreLabel must exist for inflation to succeed, though it is not kept in the binding.
      id = R.id.genreLabel;
      TextView genreLabel = (TextView) ViewFinder.findChildViewById(root, id);
      if (genreLabel == null) {
        break missingId;
      }

      return new DialogBinding((LinearLayout) root, cancel, deleteBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogBinding inflateInputField(LayoutInflater inflater, ViewGroup parent) {
    // The parent supplies LayoutParams for the root, but attachToRoot is false, so the returned
    // root is not yet added to parent.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    int id;
    missingId: {
      id = R.id.inputText;
      EditText inputText = (EditText) ViewFinder.findChildViewById(root, id);
      if (inputText == null) {
        break missingId;
      }

      // Through the all-View constructor, inputText ends up in deleteBtn and submitText ends up in
      // cancel, so callers read them under those names.
      id = R.id.submitText;
      FrameLayout submitText = (FrameLayout) ViewFinder.findChildViewById(root, id);
      if (submitText == null) {
        break missingId;
      }

      // The View casts select the (View, View, View) constructor.
      return new DialogBinding((View) (ConstraintLayout) root, (View) inputText,
          (View) submitText);
    }
    // Reached only through a break; id then names the first lookup that returned null, for example
    // inputText when the text field is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
