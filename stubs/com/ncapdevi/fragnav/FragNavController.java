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
    public static final String p = "com.ncapdevi.fragnav.FragNavController:EXTRA_TAG_COUNT";
    public static final String q = "com.ncapdevi.fragnav.FragNavController:EXTRA_SELECTED_TAB_INDEX";
    public static final String r = "com.ncapdevi.fragnav.FragNavController:EXTRA_CURRENT_FRAGMENT";
    public static final String s = "com.ncapdevi.fragnav.FragNavController:EXTRA_FRAGMENT_STACK";

    /** Values of e: what happens to the fragment that a push or a tab switch covers. */
    public static final int DETACH = 0;
    public static final int HIDE = 1;
    public static final int DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 2;
    public static final int REMOVE = 3;

    /** Supplies the tabs' root fragments (a) and the number of tabs (b). */
    public interface b_2 {
        Fragment a(int index);

        int b();
    }

    /** Told of each push or pop (a) and each tab switch (b). */
    public interface c_2 {
        void a(Fragment fragment, d_2 transactionType);

        void b(Fragment fragment, int index);
    }

    public enum d_2 { PUSH, POP, REPLACE }

    /** The default transaction options. */
    public TransitionOptions a;
    public b_2 b;
    public c_2 c;
    /** Switches the bottom bar when going back through the tab history switches the tab. */
    public SwitchControllerAction d;
    /** DETACH, HIDE, DETACH_ON_NAVIGATE_HIDE_ON_SWITCH or REMOVE. */
    public int e = DETACH_ON_NAVIGATE_HIDE_ON_SWITCH;
    /** Whether every tab's root fragment is created at the start, not only the first. */
    public boolean f;
    /** The current tab. */
    public int g;
    /** One stack of fragment tags per tab. */
    public final List<Stack<String>> h = new ArrayList<>();
    /** How many tags have been made. */
    public int i;
    /** The fragment shown. */
    public Fragment j;
    /** Set while pending transactions run. */
    public boolean k;
    /** The tab history. */
    public NavigationStateHandler l;
    public final Map<String, WeakReference<Fragment>> m = new HashMap<>();
    public final FragmentManager n;
    /** The container the fragments are shown in. */
    public final int o;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.n = fragmentManager;
        this.o = containerId;
    }

    /** Pops within the current tab's stack: how many fragments it popped, 0 at the root. */
    public final class a_3 implements IndexResolver {
        @Override
        public int resolveIndex(int popDepth, TransitionOptions options) {
            return popFromCurrentStack(popDepth, options);
        }
    }

    /** The fragment shown: the top of the current tab's stack. */
    public Fragment f() {
        if (j != null && j.isAdded() && !j.isDetached()) {
            return j;
        }
        if (g < 0 || g >= h.size() || h.get(g).isEmpty()) {
            return null;
        }
        Fragment fragment = g(h.get(g).peek());
        if (fragment != null) {
            j = fragment;
        }
        return fragment;
    }

    public Fragment g(String tag) {
        WeakReference<Fragment> reference = m.get(tag);
        Fragment fragment = reference != null ? reference.get() : null;
        if (fragment == null) {
            m.remove(tag);
            fragment = n.findFragmentByTag(tag);
        }
        return fragment;
    }

    /** The top of a tab's stack, or a new root fragment when the stack is empty. */
    public Fragment h(int index) {
        Fragment fragment = null;
        Stack<String> stack = h.get(index);
        if (!stack.isEmpty()) {
            fragment = g(stack.peek());
        }
        if (fragment == null) {
            if (b == null) {
                throw new IllegalStateException("Either a root fragment(s) needs to be set, or a fragment listener");
            }
            fragment = b.a(index);
        }
        return fragment;
    }

    public String e(Fragment fragment) {
        return fragment.getClass().getName() + ++i;
    }

    public boolean o() {
        return e == DETACH;
    }

    public boolean p() {
        return e == REMOVE;
    }

    public FragmentTransaction d(TransitionOptions options, boolean isPopping, boolean animated) {
        FragmentTransaction transaction = n.beginTransaction();
        if (options != null && animated) {
            if (isPopping) {
                transaction.setCustomAnimations(options.getPopEnterAnim(), options.getPopExitAnim());
            } else {
                transaction.setCustomAnimations(options.getEnterAnim(), options.getExitAnim());
            }
        }
        return transaction;
    }

    public void m(FragmentTransaction transaction, Fragment fragment) {
        transaction.remove(fragment);
    }

    public void c(FragmentTransaction transaction, TransitionOptions options) {
        transaction.commit();
        if (!k) {
            k = true;
            n.executePendingTransactions();
            k = false;
        }
    }

    /** Pushes a fragment onto the current tab's stack. */
    public void j(Fragment fragment, TransitionOptions options) {
        if (fragment == null || g < 0) {
            return;
        }
        FragmentTransaction transaction = d(options, false, true);
        cover(transaction, f(), false);
        String tag = e(fragment);
        h.get(g).push(tag);
        m.put(tag, new WeakReference<>(fragment));
        transaction.add(o, fragment, tag);
        c(transaction, options);
        j = fragment;
        if (c != null) {
            c.a(f(), d_2.PUSH);
        }
    }

    public static void k(FragNavController controller, Fragment fragment, TransitionOptions options, int defaults) {
        controller.j(fragment, (defaults & 2) != 0 ? controller.a : options);
    }

    /** Goes back once: within the current tab, else through the tab history. */
    public boolean popFragment(TransitionOptions options) {
        if (l == null) {
            return popFromCurrentStack(1, options) > 0;
        }
        return l.popFragments(1, options);
    }

    public boolean popFragment() {
        return popFragment(a);
    }

    public boolean i() {
        return popFragment(a);
    }

    public static boolean i(FragNavController controller, TransitionOptions options, int defaults) {
        return controller.popFragment((defaults & 1) != 0 ? controller.a : options);
    }

    /** Shows another tab: the top of its stack, or its root fragment the first time. */
    public void switchTab(int index) {
        if (index < 0 || index >= h.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized");
        }
        if (index == g) {
            return;
        }
        FragmentTransaction transaction = d(a, index < g, false);
        cover(transaction, f(), true);
        g = index;
        if (l != null) {
            l.pushHistory(index);
        }
        Fragment fragment = show(transaction, h(index));
        c(transaction, a);
        j = fragment;
        if (c != null) {
            c.b(f(), g);
        }
    }

    /** Pops the current tab's stack down to its root fragment. */
    public void clearStack() {
        Stack<String> stack = h.get(g);
        if (stack.size() > 1) {
            popFromCurrentStack(stack.size() - 1, a);
        }
    }

    private int popFromCurrentStack(int popDepth, TransitionOptions options) {
        Stack<String> stack = h.get(g);
        int popped = Math.min(popDepth, stack.size() - 1);
        if (popped <= 0) {
            return 0;
        }
        FragmentTransaction transaction = d(options, true, true);
        for (int count = 0; count < popped; count++) {
            String tag = stack.pop();
            Fragment fragment = g(tag);
            if (fragment != null) {
                m(transaction, fragment);
            }
            m.remove(tag);
        }
        Fragment fragment = show(transaction, h(g));
        c(transaction, options);
        j = fragment;
        if (c != null) {
            c.a(f(), d_2.POP);
        }
        return popped;
    }

    /** Brings a tab's top fragment back into the container, adding it if it is new. */
    private Fragment show(FragmentTransaction transaction, Fragment fragment) {
        Stack<String> stack = h.get(g);
        if (fragment.isAdded() || fragment.isDetached()) {
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else {
                transaction.show(fragment);
            }
        } else {
            String tag = stack.isEmpty() ? e(fragment) : stack.peek();
            if (stack.isEmpty()) {
                stack.push(tag);
            }
            m.put(tag, new WeakReference<>(fragment));
            transaction.add(o, fragment, tag);
        }
        return fragment;
    }

    /** Takes the shown fragment out of view when a push or a tab switch covers it. */
    private void cover(FragmentTransaction transaction, Fragment fragment, boolean isSwitch) {
        if (fragment == null) {
            return;
        }
        if (e == REMOVE) {
            transaction.remove(fragment);
        } else if (e == HIDE || (e == DETACH_ON_NAVIGATE_HIDE_ON_SWITCH && isSwitch)) {
            transaction.hide(fragment);
        } else {
            transaction.detach(fragment);
        }
    }
}
