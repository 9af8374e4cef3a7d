/*
 * Binds the template_sketch layout: a LinearLayout root with ten required children, including a
 * custom audio layout, a rounded image view and a RecyclerView. The two inflate overloads inflate
 * the template and call bind. bind checks each id in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing
 * resource, and the references never change once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioHSKKLayout;
import com.norrizo.view.MyRoundedImageView;

public final class SketchTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextView;

  /**
   * Located by id like the plain widgets. A view with this id but of another class fails the
   * lookup's implicit cast with a ClassCastException.
   */
  @NonNull
  public final AudioHSKKLayout hskkAudioLayout;

  @NonNull
  public final MyRoundedImageView imageView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView numberMessageView;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final LinearLayout subjectLayout;

  /**
   * Private, so every instance comes through bind, which has already confirmed that each argument
   * is non-null.
   */
  private SketchTemplateBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextView,
      @NonNull AudioHSKKLayout hskkAudioLayout, @NonNull MyRoundedImageView imageView,
      @NonNull TextView nextView, @NonNull TextView numberMessageView,
      @NonNull RecyclerView numberRecyclerView, @NonNull RelativeLayout saveLayout,
      @NonNull TextView saveView, @NonNull TextView skipView,
      @NonNull LinearLayout subjectLayout) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.hskkAudioLayout = hskkAudioLayout;
    this.imageView = imageView;
    this.nextView = nextView;
    this.numberMessageView = numberMessageView;
    this.numberRecyclerView = numberRecyclerView;
    this.saveLayout = saveLayout;
    this.saveView = saveView;
    this.skipView = skipView;
    this.subjectLayout = subjectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SketchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SketchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, and attaching happens in the next step. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.template_sketch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SketchTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this block skips the return. The code after it therefore runs only when a
    // lookup failed, with id still set to that lookup's id.
    missingId: {
      id = R.id.editTextView;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.hskkAudioLayout;
      AudioHSKKLayout hskkAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskkAudioLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      MyRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.numberMessageView;
      TextView numberMessageView = ViewBindings.findChildViewById(rootView, id);
      if (numberMessageView == null) {
        break missingId;
      }

      id = R.id.numberRecyclerView;
      RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.saveView;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      // The cast requires the template's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new SketchTemplateBinding((LinearLayout) rootView, editTextView, hskkAudioLayout,
          imageView, nextView, numberMessageView, numberRecyclerView, saveLayout, saveView,
          skipView, subjectLayout);
    }
    // Example: if editTextView, hskkAudioLayout and imageView are found but nextView is not, id is
    // R.id.nextView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
