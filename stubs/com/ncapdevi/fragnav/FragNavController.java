// Stand-in for FragNav (com.ncapdevi:frag-nav 3.x), which no registry serves: tab stacks of
// fragments in one container. Written from the app's callers (MainView, MainActivity and the
// screens' push and pop calls), under the names they use, on the app's own tab history
// (app.core) and transaction options (app.callback).
package com.ncapdevi.fragnav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import app.callback.IndexResolver;
import app.callback.TransitionOptions;
import app.core.NavigationStateHandler;
import app.core.SwitchControllerAction;

public class FragNavController {
    /** Keys of the saved state: tag count, current tab, current fragment's tag, tag stacks. */
    public static final String EXTRA_TAG_COUNT = "com.ncapdevi.fragnav.FragNavController:EXTRA_TAG_COUNT";
    public static final String EXTRA_SELECTED_TAB_INDEX = "com.ncapdevi.fragnav.FragNavController:EXTRA_SELECTED_TAB_INDEX";
    public static final String EXTRA_CURRENT_FRAGMENT = "com.ncapdevi.fragnav.FragNavController:EXTRA_CURRENT_FRAGMENT";
    public static final String EXTRA_FRAGMENT_STACK = "com.ncapdevi.fragnav.FragNavController:EXTRA_FRAGMENT_STACK";

    /** Values of fragmentHideStrategy: what happens to the fragment that a push or a tab switch covers. */
    public static final int DETACH = 0;
    public static final int HIDE = 1;
    public static final int DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 2;
    public static final int REMOVE = 3;

    /** Supplies the tabs' root fragments and the number of tabs. */
    public interface RootFragmentListener {
        Fragment getRootFragment(int index);

        int getNumberOfRootFragments();
    }

    /** Told of each push or pop and each tab switch. */
    public interface TransactionListener {
        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);

        void onTabTransaction(Fragment fragment, int index);
    }

    public enum TransactionType { PUSH, POP, REPLACE }

    /** The default transaction options. */
    public TransitionOptions defaultTransactionOptions;
    public RootFragmentListener rootFragmentListener;
    public TransactionListener transactionListener;
    /** Switches the bottom bar when going back through the tab history switches the tab. */
    public SwitchControllerAction switchController;
    /** DETACH, HIDE, DETACH_ON_NAVIGATE_HIDE_ON_SWITCH or REMOVE. */
    public int fragmentHideStrategy = DETACH_ON_NAVIGATE_HIDE_ON_SWITCH;
    /** Whether every tab's root fragment is created at the start, not only the first. */
    public boolean createEager;
    /** The current tab. */
    public int currentStackIndex;
    /** One stack of fragment tags per tab. */
    public final List<Stack<String>> fragmentStacksTags = new ArrayList<>();
    /** How many tags have been made. */
    public int tagCount;
    /** The fragment shown. */
    public Fragment currentFrag;
    /** Set while pending transactions run. */
    public boolean executingTransaction;
    /** The tab history. */
    public NavigationStateHandler tabHistoryController;
    public final Map<String, WeakReference<Fragment>> fragmentCache = new HashMap<>();
    public final FragmentManager fragmentManager;
    /** The container the fragments are shown in. */
    public final int containerId;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Pops within the current tab's stack: how many fragments it popped, 0 at the root. */
    public final class DefaultFragNavPopController implements IndexResolver {
        @Override
        public int resolveIndex(int popDepth, TransitionOptions options) {
            return popFromCurrentStack(popDepth, options);
        }
    }

    /** The fragment shown: the top of the current tab's stack. */
    public Fragment getCurrentFrag() {
        if (currentFrag != null && currentFrag.isAdded() && !currentFrag.isDetached()) {
            return currentFrag;
        }
        if (currentStackIndex < 0 || currentStackIndex >= fragmentStacksTags.size() || fragmentStacksTags.get(currentStackIndex).isEmpty()) {
            return null;
        }
        Fragment fragment = getFragmentForTag(fragmentStacksTags.get(currentStackIndex).peek());
        if (fragment != null) {
            currentFrag = fragment;
        }
        return fragment;
    }

    public Fragment getFragmentForTag(String tag) {
        WeakReference<Fragment> reference = fragmentCache.get(tag);
        Fragment fragment = reference != null ? reference.get() : null;
        if (fragment == null) {
            fragmentCache.remove(tag);
            fragment = fragmentManager.findFragmentByTag(tag);
        }
        return fragment;
    }

    /** The top of a tab's stack, or a new root fragment when the stack is empty. */
    public Fragment getRootFragment(int index) {
        Fragment fragment = null;
        Stack<String> stack = fragmentStacksTags.get(index);
        if (!stack.isEmpty()) {
            fragment = getFragmentForTag(stack.peek());
        }
        if (fragment == null) {
            if (rootFragmentListener == null) {
                throw new IllegalStateException("Either a root fragment(s) needs to be set, or a fragment listener");
            }
            fragment = rootFragmentListener.getRootFragment(index);
        }
        return fragment;
    }

    public String generateTag(Fragment fragment) {
        return fragment.getClass().getName() + ++tagCount;
    }

    public boolean shouldDetachAttachOnPushPop() {
        return fragmentHideStrategy == DETACH;
    }

    public boolean shouldRemoveAttachOnSwitch() {
        return fragmentHideStrategy == REMOVE;
    }

    public FragmentTransaction createTransactionWithOptions(TransitionOptions options, boolean isPopping, boolean animated) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null && animated) {
            if (isPopping) {
                transaction.setCustomAnimations(options.getPopEnterAnim(), options.getPopExitAnim());
            } else {
                transaction.setCustomAnimations(options.getEnterAnim(), options.getExitAnim());
            }
        }
        return transaction;
    }

    public void removeFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.remove(fragment);
    }

    public void commitTransaction(FragmentTransaction transaction, TransitionOptions options) {
        transaction.commit();
        if (!executingTransaction) {
            executingTransaction = true;
            fragmentManager.executePendingTransactions();
            executingTransaction = false;
        }
    }

    /** Pushes a fragment onto the current tab's stack. */
    public void pushFragment(Fragment fragment, TransitionOptions options) {
        if (fragment == null || currentStackIndex < 0) {
            return;
        }
        FragmentTransaction transaction = createTransactionWithOptions(options, false, true);
        cover(transaction, getCurrentFrag(), false);
        String tag = generateTag(fragment);
        fragmentStacksTags.get(currentStackIndex).push(tag);
        fragmentCache.put(tag, new WeakReference<>(fragment));
        transaction.add(containerId, fragment, tag);
        commitTransaction(transaction, options);
        currentFrag = fragment;
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(getCurrentFrag(), TransactionType.PUSH);
        }
    }

    public static void pushFragmentWithDefaults(FragNavController controller, Fragment fragment, TransitionOptions options, int defaults) {
        controller.pushFragment(fragment, (defaults & 2) != 0 ? controller.defaultTransactionOptions : options);
    }

    /** Goes back once: within the current tab, else through the tab history. */
    public boolean popFragment(TransitionOptions options) {
        if (tabHistoryController == null) {
            return popFromCurrentStack(1, options) > 0;
        }
        return tabHistoryController.popFragments(1, options);
    }

    public boolean popFragment() {
        return popFragment(defaultTransactionOptions);
    }

    public static boolean popFragmentWithDefaults(FragNavController controller, TransitionOptions options, int defaults) {
        return controller.popFragment((defaults & 1) != 0 ? controller.defaultTransactionOptions : options);
    }

    /** Shows another tab: the top of its stack, or its root fragment the first time. */
    public void switchTab(int index) {
        if (index < 0 || index >= fragmentStacksTags.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized");
        }
        if (index == currentStackIndex) {
            return;
        }
        FragmentTransaction transaction = createTransactionWithOptions(defaultTransactionOptions, index < currentStackIndex, false);
        cover(transaction, getCurrentFrag(), true);
        currentStackIndex = index;
        if (tabHistoryController != null) {
            tabHistoryController.pushHistory(index);
        }
        Fragment fragment = show(transaction, getRootFragment(index));
        commitTransaction(transaction, defaultTransactionOptions);
        currentFrag = fragment;
        if (transactionListener != null) {
            transactionListener.onTabTransaction(getCurrentFrag(), currentStackIndex);
        }
    }

    /** Pops the current tab's stack down to its root fragment. */
    public void clearStack() {
        Stack<String> stack = fragmentStacksTags.get(currentStackIndex);
        if (stack.size() > 1) {
            popFromCurrentStack(stack.size() - 1, defaultTransactionOptions);
        }
    }

    private int popFromCurrentStack(int popDepth, TransitionOptions options) {
        Stack<String> stack = fragmentStacksTags.get(currentStackIndex);
        int popped = Math.min(popDepth, stack.size() - 1);
        if (popped <= 0) {
            return 0;
        }
        FragmentTransaction transaction = createTransactionWithOptions(options, true, true);
        for (int count = 0; count < popped; count++) {
            String tag = stack.pop();
            Fragment fragment = getFragmentForTag(tag);
            if (fragment != null) {
                removeFragment(transaction, fragment);
            }
            fragmentCache.remove(tag);
        }
        Fragment fragment = show(transaction, getRootFragment(currentStackIndex));
        commitTransaction(transaction, options);
        currentFrag = fragment;
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(getCurrentFrag(), TransactionType.POP);
        }
        return popped;
    }

    /** Brings a tab's top fragment back into the container, adding it if it is new. */
    private Fragment show(FragmentTransaction transaction, Fragment fragment) {
        Stack<String> stack = fragmentStacksTags.get(currentStackIndex);
        if (fragment.isAdded() || fragment.isDetached()) {
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else {
                transaction.show(fragment);
            }
        } else {
            String tag = stack.isEmpty() ? generateTag(fragment) : stack.peek();
            if (stack.isEmpty()) {
                stack.push(tag);
            }
            fragmentCache.put(tag, new WeakReference<>(fragment));
            transaction.add(containerId, fragment, tag);
        }
        return fragment;
    }

    /** Takes the shown fragment out of view when a push or a tab switch covers it. */
    private void cover(FragmentTransaction transaction, Fragment fragment, boolean isSwitch) {
        if (fragment == null) {
            return;
        }
        if (fragmentHideStrategy == REMOVE) {
            transaction.remove(fragment);
        } else if (fragmentHideStrategy == HIDE || (fragmentHideStrategy == DETACH_ON_NAVIGATE_HIDE_ON_SWITCH && isSwitch)) {
            transaction.hide(fragment);
        } else {
            transaction.detach(fragment);
        }
    }
}
