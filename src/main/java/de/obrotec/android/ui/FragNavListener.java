package de.obrotec.android.ui;

import androidx.fragment.app.Fragment;

import com.ncapdevi.fragnav.FragNavController;

// Navigation events need no reaction here.
public final class FragNavListener implements FragNavController.TransactionListener {
    /**
     * MainView invokes onTabTransaction once setup is done; both callbacks ignore it.
     */
    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
    }
}
