/*
 * Gives typed access to the 38 required child views of the adapter_qa_chat layout, which has a
 * FrameLayout root. The inflate overloads build the layout and hand its root to bind. bind looks
 * up every child by id, in the order the fields are declared, and passes them all to the private
 * constructor. Binding is all-or-nothing: the first id not found ends it with a
 * NullPointerException naming that id, so a returned instance has no null field. The fields are
 * public and final, so callers use the views directly but cannot replace the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.MyRoundedImageView;

public final class QaChatItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are in name order, which is also the order in which bind looks them up and the
   * constructor receives them.
   */
  @NonNull
  public final TextView aiContentView;

  @NonNull
  public final TextView chatTimeView;

  @NonNull
  public final TextView freeDialogueNumView;

  @NonNull
  public final TextView leftActionContentView;

  @NonNull
  public final TextView leftActionIconNameView;

  @NonNull
  public final ImageView leftActionIconView;

  @NonNull
  public final LinearLayout leftActionLayout;

  /**
   * CircleImageView, like MyRoundedImageView below, is a project view class. The layout must
   * declare exactly this type for the id, because the typed lookup in bind casts to it.
   */
  @NonNull
  public final CircleImageView leftAvatarView;

  @NonNull
  public final LinearLayout leftChatLayout;

  @NonNull
  public final ImageView leftClickIconView;

  @NonNull
  public final LinearLayout leftClickLayout;

  @NonNull
  public final TextView leftClickMsgView;

  @NonNull
  public final TextView leftClickView;

  @NonNull
  public final LinearLayout leftContentBgView;

  @NonNull
  public final LinearLayout leftContentLayout;

  @NonNull
  public final TextView leftContentTrView;

  @NonNull
  public final TextView leftContentView;

  @NonNull
  public final MyRoundedImageView leftImageView;

  /**
   * LottieAnimationView comes from the Lottie library, so the layout's views with these two ids
   * must be Lottie views.
   */
  @NonNull
  public final LottieAnimationView leftLoadingView;

  @NonNull
  public final LottieAnimationView leftTrLoadingView;

  @NonNull
  public final ImageView leftTrView;

  @NonNull
  public final LinearLayout leftUpdateLayout;

  @NonNull
  public final ImageView msgTryView;

  @NonNull
  public final CircleImageView rightAvatarView;

  @NonNull
  public final LinearLayout rightChatLayout;

  @NonNull
  public final ImageView rightClickIconView;

  @NonNull
  public final LinearLayout rightClickLayout;

  @NonNull
  public final TextView rightClickMsgView;

  @NonNull
  public final TextView rightClickView;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView rightContentView;

  @NonNull
  public final MyRoundedImageView rightImageView;

  @NonNull
  public final ImageView rightSending;

  @NonNull
  public final LinearLayout tryLayout;

  @NonNull
  public final TextView tryMessageView;

  /**
   * zan1View and zan2View are separate ids, each looked up and required on its own.
   */
  @NonNull
  public final ImageView zan1View;

  @NonNull
  public final ImageView zan2View;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so arguments in the
   * wrong order would still compile but wire fields to the wrong views; the call in bind lists
   * them in field order.
   */
  private QaChatItemBinding(@NonNull FrameLayout rootView, @NonNull TextView aiContentView,
      @NonNull TextView chatTimeView, @NonNull TextView freeDialogueNumView,
      @NonNull TextView leftActionContentView, @NonNull TextView leftActionIconNameView,
      @NonNull ImageView leftActionIconView, @NonNull LinearLayout leftActionLayout,
      @NonNull CircleImageView leftAvatarView, @NonNull LinearLayout leftChatLayout,
      @NonNull ImageView leftClickIconView, @NonNull LinearLayout leftClickLayout,
      @NonNull TextView leftClickMsgView, @NonNull TextView leftClickView,
      @NonNull LinearLayout leftContentBgView, @NonNull LinearLayout leftContentLayout,
      @NonNull TextView leftContentTrView, @NonNull TextView leftContentView,
      @NonNull MyRoundedImageView leftImageView, @NonNull LottieAnimationView leftLoadingView,
      @NonNull LottieAnimationView leftTrLoadingView, @NonNull ImageView leftTrView,
      @NonNull LinearLayout leftUpdateLayout, @NonNull ImageView msgTryView,
      @NonNull CircleImageView rightAvatarView, @NonNull LinearLayout rightChatLayout,
      @NonNull ImageView rightClickIconView, @NonNull LinearLayout rightClickLayout,
      @NonNull TextView rightClickMsgView, @NonNull TextView rightClickView,
      @NonNull LinearLayout rightContentLayout, @NonNull TextView rightContentView,
      @NonNull MyRoundedImageView rightImageView, @NonNull ImageView rightSending,
      @NonNull LinearLayout tryLayout, @NonNull TextView tryMessageView,
      @NonNull ImageView zan1View, @NonNull ImageView zan2View, @NonNull LinearLayout zanLayout) {
    // Each parameter is stored as given. The fields are final, so a binding keeps pointing at
    // these same views for its whole life.
    this.rootView = rootView;
    this.aiContentView = aiContentView;
    this.chatTimeView = chatTimeView;
    this.freeDialogueNumView = freeDialogueNumView;
    this.leftActionContentView = leftActionContentView;
    this.leftActionIconNameView = leftActionIconNameView;
    this.leftActionIconView = leftActionIconView;
    this.leftActionLayout = leftActionLayout;
    this.leftAvatarView = leftAvatarView;
    this.leftChatLayout = leftChatLayout;
    this.leftClickIconView = leftClickIconView;
    this.leftClickLayout = leftClickLayout;
    this.leftClickMsgView = leftClickMsgView;
    this.leftClickView = leftClickView;
    this.leftContentBgView = leftContentBgView;
    this.leftContentLayout = leftContentLayout;
    this.leftContentTrView = leftContentTrView;
    this.leftContentView = leftContentView;
    this.leftImageView = leftImageView;
    this.leftLoadingView = leftLoadingView;
    this.leftTrLoadingView = leftTrLoadingView;
    this.leftTrView = leftTrView;
    this.leftUpdateLayout = leftUpdateLayout;
    this.msgTryView = msgTryView;
    this.rightAvatarView = rightAvatarView;
    this.rightChatLayout = rightChatLayout;
    this.rightClickIconView = rightClickIconView;
    this.rightClickLayout = rightClickLayout;
    this.rightClickMsgView = rightClickMsgView;
    this.rightClickView = rightClickView;
    this.rightContentLayout = rightContentLayout;
    this.rightContentView = rightContentView;
    this.rightImageView = rightImageView;
    this.rightSending = rightSending;
    this.tryLayout = tryLayout;
    this.tryMessageView = tryMessageView;
    this.zan1View = zan1View;
    this.zan2View = zan2View;
    this.zanLayout = zanLayout;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static QaChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. Inflating with attach true would
    // return parent instead of the layout's root, while passing parent still lets its layout
    // params be applied.
    View root = inflater.inflate(R.layout.adapter_qa_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Does no inflating. It works on any view whose subtree holds all 38 ids, such as one inflated
   * elsewhere from the same layout.
   */
  @NonNull
  public static QaChatItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error lines below. The block
    // never completes normally, because its last statement returns.
    missingId: {
      id = R.id.aiContentView;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of being reported as missing.
      TextView aiContentView = ViewBindings.findChildViewById(rootView, id);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.chatTimeView;
      TextView chatTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeView == null) {
        break missingId;
      }

      id = R.id.freeDialogueNumView;
      TextView freeDialogueNumView = ViewBindings.findChildViewById(rootView, id);
      if (freeDialogueNumView == null) {
        break missingId;
      }

      id = R.id.leftActionContentView;
      TextView leftActionContentView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionContentView == null) {
        break missingId;
      }

      id = R.id.leftActionIconNameView;
      TextView leftActionIconNameView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionIconNameView == null) {
        break missingId;
      }

      id = R.id.leftActionIconView;
      ImageView leftActionIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionIconView == null) {
        break missingId;
      }

      // As in every step, id is overwritten before the lookup, so a break leaves it naming this
      // view.
      id = R.id.leftActionLayout;
      LinearLayout leftActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftActionLayout == null) {
        break missingId;
      }

      id = R.id.leftAvatarView;
      CircleImageView leftAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarView == null) {
        break missingId;
      }

      id = R.id.leftChatLayout;
      LinearLayout leftChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftChatLayout == null) {
        break missingId;
      }

      id = R.id.leftClickIconView;
      ImageView leftClickIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftClickIconView == null) {
        break missingId;
      }

      id = R.id.leftClickLayout;
      LinearLayout leftClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftClickLayout == null) {
        break missingId;
      }

      id = R.id.leftClickMsgView;
      TextView leftClickMsgView = ViewBindings.findChildViewById(rootView, id);
      if (leftClickMsgView == null) {
        break missingId;
      }

      id = R.id.leftClickView;
      TextView leftClickView = ViewBindings.findChildViewById(rootView, id);
      if (leftClickView == null) {
        break missingId;
      }

      id = R.id.leftContentBgView;
      LinearLayout leftContentBgView = ViewBindings.findChildViewById(rootView, id);
      if (leftContentBgView == null) {
        break missingId;
      }

      id = R.id.leftContentLayout;
      LinearLayout leftContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.leftContentTrView;
      TextView leftContentTrView = ViewBindings.findChildViewById(rootView, id);
      if (leftContentTrView == null) {
        break missingId;
      }

      id = R.id.leftContentView;
      TextView leftContentView = ViewBindings.findChildViewById(rootView, id);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      MyRoundedImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      // If leftLoadingView is missing, id holds R.id.leftLoadingView, and the 19 later ids, from
      // leftTrLoadingView on, are not checked.
      id = R.id.leftLoadingView;
      LottieAnimationView leftLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (leftLoadingView == null) {
        break missingId;
      }

      id = R.id.leftTrLoadingView;
      LottieAnimationView leftTrLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (leftTrLoadingView == null) {
        break missingId;
      }

      id = R.id.leftTrView;
      ImageView leftTrView = ViewBindings.findChildViewById(rootView, id);
      if (leftTrView == null) {
        break missingId;
      }

      id = R.id.leftUpdateLayout;
      LinearLayout leftUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftUpdateLayout == null) {
        break missingId;
      }

      id = R.id.msgTryView;
      ImageView msgTryView = ViewBindings.findChildViewById(rootView, id);
      if (msgTryView == null) {
        break missingId;
      }

      id = R.id.rightAvatarView;
      CircleImageView rightAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarView == null) {
        break missingId;
      }

      id = R.id.rightChatLayout;
      LinearLayout rightChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightChatLayout == null) {
        break missingId;
      }

      id = R.id.rightClickIconView;
      ImageView rightClickIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightClickIconView == null) {
        break missingId;
      }

      id = R.id.rightClickLayout;
      LinearLayout rightClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightClickLayout == null) {
        break missingId;
      }

      id = R.id.rightClickMsgView;
      // The click message and click fields on both sides are all TextView, so the lookup type
      // alone won't catch a layout that swaps these ids.
      TextView rightClickMsgView = ViewBindings.findChildViewById(rootView, id);
      if (rightClickMsgView == null) {
        break missingId;
      }

      id = R.id.rightClickView;
      TextView rightClickView = ViewBindings.findChildViewById(rootView, id);
      if (rightClickView == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.rightContentView;
      TextView rightContentView = ViewBindings.findChildViewById(rootView, id);
      if (rightContentView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      MyRoundedImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      // rightSending is bound as a plain ImageView, unlike the avatar fields, which use
      // CircleImageView.
      id = R.id.rightSending;
      ImageView rightSending = ViewBindings.findChildViewById(rootView, id);
      if (rightSending == null) {
        break missingId;
      }

      id = R.id.tryLayout;
      LinearLayout tryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryLayout == null) {
        break missingId;
      }

      id = R.id.tryMessageView;
      TextView tryMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tryMessageView == null) {
        break missingId;
      }

      id = R.id.zan1View;
      ImageView zan1View = ViewBindings.findChildViewById(rootView, id);
      if (zan1View == null) {
        break missingId;
      }

      id = R.id.zan2View;
      ImageView zan2View = ViewBindings.findChildViewById(rootView, id);
      if (zan2View == null) {
        break missingId;
      }

      // The 38th and last lookup, reached only when all 37 before it succeeded.
      id = R.id.zanLayout;
      LinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout, or a ClassCastException follows even after
      // all 38 lookups succeeded. The arguments are in field order to match the constructor.
      return new QaChatItemBinding((FrameLayout) rootView, aiContentView, chatTimeView,
          freeDialogueNumView, leftActionContentView, leftActionIconNameView, leftActionIconView,
          leftActionLayout, leftAvatarView, leftChatLayout, leftClickIconView, leftClickLayout,
          leftClickMsgView, leftClickView, leftContentBgView, leftContentLayout, leftContentTrView,
          leftContentView, leftImageView, leftLoadingView, leftTrLoadingView, leftTrView,
          leftUpdateLayout, msgTryView, rightAvatarView, rightChatLayout, rightClickIconView,
          rightClickLayout, rightClickMsgView, rightClickView, rightContentLayout, rightContentView,
          rightImageView, rightSending, tryLayout, tryMessageView, zan1View, zan2View, zanLayout);
    }
    // For example, if the first 29 views are found but rightContentLayout is not, id is
    // R.id.rightContentLayout. getResourceName then turns it into the full resource name placed at
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind need no throws clause, and a
    // layout lacking one of the ids fails at the first bind rather than at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
