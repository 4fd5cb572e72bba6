/*
 * Base activity that inflates one options menu resource, or none when the resource id resolves to
 * 0.
 */
package de.obrotec.android.utils.architecture;

import android.view.Menu;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class OptionsMenuActivity extends DaggerAppCompatActivity {
    public final int menuResId;

    // bit 0 of defaultMask selects the default (no menu)
    public OptionsMenuActivity(int menuResId, int defaultMask) {
        int resolvedMenuResId = (defaultMask & 1) != 0 ? 0 : menuResId;
        this.menuResId = resolvedMenuResId;
    }

    /**
     * Passing mask 1 forces menuResId to 0, so activities built this way show no menu.
     */
    public OptionsMenuActivity() {
        this(0, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuResId != 0) getMenuInflater().inflate(menuResId, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
