package app.info.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.StatItemBinding;
import app.ui.binding.StatsBinding;

import de.obrotec.android.ui.info.about.AboutView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BindingFragment<StatsBinding> {
    public AboutView aboutView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // missingId always holds the id of the view being looked up. Lookups run in this order, and only
        // the first missing view is named in the exception.
        View v = inflater.inflate(2131558467, container, false);
        int missingId = 2131361815;
        AppCompatTextView statsVersion = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131361815);
        if (statsVersion != null) {
            missingId = 2131361816;
            AppCompatTextView aboutText = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131361816);
            if (aboutText != null) {
                missingId = 2131361817;
                View wordsView = ViewBindings.findChildViewById(v, 2131361817);
                if (wordsView != null) {
                    StatItemBinding statsWords = StatItemBinding.bind(wordsView);
                    missingId = 2131361818;
                    View sentencesView = ViewBindings.findChildViewById(v, 2131361818);
                    if (sentencesView != null) {
                        StatItemBinding statsSentences = StatItemBinding.bind(sentencesView);
                        missingId = 2131361819;
                        AppCompatImageView statsIcon = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131361819);
                        if (statsIcon != null) {
                            missingId = 2131361820;
                            View paragraphsView = ViewBindings.findChildViewById(v, 2131361820);
                            if (paragraphsView != null) {
                                StatItemBinding statsParagraphs = StatItemBinding.bind(paragraphsView);
                                // The root must be a NestedScrollView, otherwise this cast throws.
                                // It is passed twice: as the root and as the last argument.
                                NestedScrollView root = (NestedScrollView) v;
                                return new StatsBinding(root, statsVersion, aboutText, statsWords,
                                        statsSentences, statsIcon, statsParagraphs, root);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public BaseView getBaseView() {
        AboutView aboutView = this.aboutView;
        if (aboutView != null) {
            return aboutView;
        } else {
            // When aboutView is unset this method cannot return normally. throw null raises a
            // NullPointerException if the call above returns.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
