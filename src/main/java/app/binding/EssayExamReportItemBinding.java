/*
 * Wraps one inflated item layout and gives typed, final references to eight of its child views, so
 * callers update the item through fields instead of repeated id lookups. Either inflate overload
 * inflates the layout unattached and hands the root to bind. bind resolves every child in a fixed
 * order and builds the instance only when all of them are present; otherwise it throws, naming the
 * first missing id. Because the constructor is private and only bind calls it, every instance has
 * all of its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

final public class EssayExamReportItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemEssayTipsIconView;

    @NonNull
    public final TextView itemEssayTipsMessageView;

    @NonNull
    public final LinearLayout itemEssayTipsView;

    @NonNull
    public final ImageView itemFinishedView;

    @NonNull
    public final ImageView itemIconView;

    @NonNull
    public final TextView itemTextView;

    @NonNull
    public final View progressView;

    /**
     * Typed as LottieAnimationView, so the view found under this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView timeLoadingView;

    @NonNull
    public static EssayExamReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static EssayExamReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so it returns the layout's own root rather than the
        // parent. A given parent is still used to build layout params for that root, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.layout_essay_exam_report_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private EssayExamReportItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemEssayTipsIconView, @NonNull TextView itemEssayTipsMessageView, @NonNull LinearLayout itemEssayTipsView, @NonNull ImageView itemFinishedView, @NonNull ImageView itemIconView, @NonNull TextView itemTextView, @NonNull View progressView, @NonNull LottieAnimationView timeLoadingView) {
        this.rootView = rootView;
        this.itemEssayTipsIconView = itemEssayTipsIconView;
        this.itemEssayTipsMessageView = itemEssayTipsMessageView;
        this.itemEssayTipsView = itemEssayTipsView;
        this.itemFinishedView = itemFinishedView;
        this.itemIconView = itemIconView;
        this.itemTextView = itemTextView;
        this.progressView = progressView;
        this.timeLoadingView = timeLoadingView;
    }

    @NonNull
    public static EssayExamReportItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break out of this labeled block leaves
        // id set to the first child that was not found. The remaining ids are not checked.
        missingId: {
            id = R.id.itemEssayTipsIconView;
            // findChildViewById searches beneath rootView but not rootView itself. Its generic
            // result is cast to ImageView at this assignment.
            ImageView itemEssayTipsIconView = ViewBindings.findChildViewById(rootView, id);
            if (itemEssayTipsIconView == null) {
                break missingId;
            }

            id = R.id.itemEssayTipsMessageView;
            TextView itemEssayTipsMessageView = ViewBindings.findChildViewById(rootView, id);
            if (itemEssayTipsMessageView == null) {
                break missingId;
            }

            id = R.id.itemEssayTipsView;
            LinearLayout itemEssayTipsView = ViewBindings.findChildViewById(rootView, id);
            if (itemEssayTipsView == null) {
                break missingId;
            }

            id = R.id.itemFinishedView;
            ImageView itemFinishedView = ViewBindings.findChildViewById(rootView, id);
            if (itemFinishedView == null) {
                break missingId;
            }

            id = R.id.itemIconView;
            ImageView itemIconView = ViewBindings.findChildViewById(rootView, id);
            if (itemIconView == null) {
                break missingId;
            }

            id = R.id.itemTextView;
            TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView == null) {
                break missingId;
            }

            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.timeLoadingView;
            LottieAnimationView timeLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (timeLoadingView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast assumes the layout root is a
            // FrameLayout and throws ClassCastException otherwise.
            return new EssayExamReportItemBinding((FrameLayout) rootView, itemEssayTipsIconView, itemEssayTipsMessageView, itemEssayTipsView, itemFinishedView, itemIconView, itemTextView, progressView, timeLoadingView);
        }
        // The label and this local share a name, which Java allows because labels live in their
        // own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
