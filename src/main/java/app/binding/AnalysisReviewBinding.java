/*
 * Holds typed references to the eleven views of the layout_analysis_review layout, under a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind, and every path ends in bind. bind looks up each view by
 * ID, stops at the first one it cannot find, and otherwise builds the instance through the private
 * constructor. All references are final, so an instance keeps the views that were found when it
 * was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrizo.R;
import com.norrizo.view.flow.RecyclerFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalysisReviewBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; its type matches the cast in bind.
     */
    private final LinearLayout rootView;

    public final RecyclerFlowLayout analysisFlowReView;

    public final LinearLayout analysisGoogleView;

    public final TextView analysisReView;

    public final View analysisReViewLine;

    public final TextView analysisReViewTra;

    public final TextView analysisReViewTraHint;

    public final RelativeLayout analysisReViewTraHintLayout;

    public final ProgressBar analysisReViewTraProgress;

    public final TextView selectTran;

    public final LinearLayout selectTranLayout;

    public final TextView selectTranValue;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    public static AnalysisReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnalysisReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent without attaching; attachment happens next through addView only when asked,
        // and then parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_analysis_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private AnalysisReviewBinding(LinearLayout rootView,
            RecyclerFlowLayout analysisFlowReView, LinearLayout analysisGoogleView,
            TextView analysisReView, View analysisReViewLine,
            TextView analysisReViewTra, TextView analysisReViewTraHint,
            RelativeLayout analysisReViewTraHintLayout,
            ProgressBar analysisReViewTraProgress, TextView selectTran,
            LinearLayout selectTranLayout, TextView selectTranValue) {
        this.rootView = rootView;
        this.analysisFlowReView = analysisFlowReView;
        this.analysisGoogleView = analysisGoogleView;
        this.analysisReView = analysisReView;
        this.analysisReViewLine = analysisReViewLine;
        this.analysisReViewTra = analysisReViewTra;
        this.analysisReViewTraHint = analysisReViewTraHint;
        this.analysisReViewTraHintLayout = analysisReViewTraHintLayout;
        this.analysisReViewTraProgress = analysisReViewTraProgress;
        this.selectTran = selectTran;
        this.selectTranLayout = selectTranLayout;
        this.selectTranValue = selectTranValue;
    }

    /**
     * rootView must be a LinearLayout containing every ID below, otherwise the cast throws
     * ClassCastException or a missing view raises NullPointerException.
     */
    public static AnalysisReviewBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Each lookup writes id first and breaks out on null, and views are checked in this fixed
        // order, so only the first missing one is reported; e.g. if analysisReViewTra is absent,
        // the four lookups before it succeed, id is left at R.id.analysisReViewTra, and the
        // message names that resource.
        missingId: {
            id = R.id.analysisFlowReView;
            RecyclerFlowLayout analysisFlowReView = ViewBindings.findChildViewById(rootView, id);
            if (analysisFlowReView == null) {
                break missingId;
            }

            id = R.id.analysisGoogleView;
            LinearLayout analysisGoogleView = ViewBindings.findChildViewById(rootView, id);
            if (analysisGoogleView == null) {
                break missingId;
            }

            id = R.id.analysisReView;
            TextView analysisReView = ViewBindings.findChildViewById(rootView, id);
            if (analysisReView == null) {
                break missingId;
            }

            id = R.id.analysisReViewLine;
            View analysisReViewLine = ViewBindings.findChildViewById(rootView, id);
            if (analysisReViewLine == null) {
                break missingId;
            }

            id = R.id.analysisReViewTra;
            TextView analysisReViewTra = ViewBindings.findChildViewById(rootView, id);
            if (analysisReViewTra == null) {
                break missingId;
            }

            id = R.id.analysisReViewTraHint;
            TextView analysisReViewTraHint = ViewBindings.findChildViewById(rootView, id);
            if (analysisReViewTraHint == null) {
                break missingId;
            }

            id = R.id.analysisReViewTraHintLayout;
            RelativeLayout analysisReViewTraHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisReViewTraHintLayout == null) {
                break missingId;
            }

            id = R.id.analysisReViewTraProgress;
            ProgressBar analysisReViewTraProgress = ViewBindings.findChildViewById(rootView, id);
            if (analysisReViewTraProgress == null) {
                break missingId;
            }

            id = R.id.selectTran;
            TextView selectTran = ViewBindings.findChildViewById(rootView, id);
            if (selectTran == null) {
                break missingId;
            }

            id = R.id.selectTranLayout;
            LinearLayout selectTranLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTranLayout == null) {
                break missingId;
            }

            id = R.id.selectTranValue;
            TextView selectTranValue = ViewBindings.findChildViewById(rootView, id);
            if (selectTranValue == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views.
            return new AnalysisReviewBinding((LinearLayout) rootView, analysisFlowReView, analysisGoogleView,
                    analysisReView, analysisReViewLine, analysisReViewTra, analysisReViewTraHint,
                    analysisReViewTraHintLayout, analysisReViewTraProgress, selectTran, selectTranLayout,
                    selectTranValue);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
