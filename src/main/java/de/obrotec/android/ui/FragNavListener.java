package de.obrotec.android.ui;

import androidx.fragment.app.Fragment;

import com.ncapdevi.fragnav.FragNavController;

// Navigation events need no reaction here.
public final class FragNavListener implements FragNavController.c_2 {
    /**
     * MainView invokes b() once setup is done; both callbacks ignore it.
     */
    @Override
    public void a(Fragment fragment, FragNavController.d_2 transactionType) {
    }

    @Override
    public void b(Fragment fragment, int index) {
    }
}
