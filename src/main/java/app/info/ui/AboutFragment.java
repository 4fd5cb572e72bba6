/*
 * Builds the view binding for the about screen and hands the framework the view object behind it.
 * createBinding inflates fragment_about without attaching it to container, then looks up the
 * version text, about text, icon and three stat rows, wrapping each stat row in its own
 * StatItemBinding. If all are present it returns a StatsBinding, otherwise it throws. getBaseView
 * returns the aboutView field, which must be assigned before the first call.
 */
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

import de.obrotec.android.R;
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
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        int missingId = R.id.about_version;
        AppCompatTextView statsVersion = (AppCompatTextView) ViewBindings.findChildViewById(v, R.id.about_version);
        if (statsVersion != null) {
            missingId = R.id.about_text;
            AppCompatTextView aboutText = (AppCompatTextView) ViewBindings.findChildViewById(v, R.id.about_text);
            if (aboutText != null) {
                missingId = R.id.about_words;
                View wordsView = ViewBindings.findChildViewById(v, R.id.about_words);
                if (wordsView != null) {
                    // The words, sentences and paragraphs rows are each wrapped by the same
                    // StatItemBinding.bind call, so the binding exposes them as three values of
                    // one type.
                    StatItemBinding statsWords = StatItemBinding.bind(wordsView);
                    missingId = R.id.about_sentences;
                    View sentencesView = ViewBindings.findChildViewById(v, R.id.about_sentences);
                    if (sentencesView != null) {
                        StatItemBinding statsSentences = StatItemBinding.bind(sentencesView);
                        missingId = R.id.about_icon;
                        AppCompatImageView statsIcon = (AppCompatImageView) ViewBindings.findChildViewById(v, R.id.about_icon);
                        if (statsIcon != null) {
                            missingId = R.id.about_paragraphs;
                            View paragraphsView = ViewBindings.findChildViewById(v, R.id.about_paragraphs);
                            if (paragraphsView != null) {
                                StatItemBinding statsParagraphs = StatItemBinding.bind(paragraphsView);
                                // The cast requires fragment_about's top-level element to be a
                                // NestedScrollView, and the same object fills both the first and
                                // the last StatsBinding slot.
                                NestedScrollView root = (NestedScrollView) v;
                                return new StatsBinding(root, statsVersion, aboutText, statsWords,
                                        statsSentences, statsIcon, statsParagraphs, root);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public BaseView getBaseView() {
        AboutView aboutView = this.aboutView;
        if (aboutView != null) {
            return aboutView;
        } else {
            // Throws when aboutView was never assigned; the throw null below is never reached and
            // only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
