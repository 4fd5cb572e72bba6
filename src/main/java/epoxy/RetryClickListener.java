package epoxy;

import android.view.View;

/**
 * Runs the retry model's provider when its button is clicked.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final RetryModelBase model;

    public RetryClickListener(RetryModelBase model) {
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        model.provider.invoke();
    }
}
