/*
 * Sets up the main screen's bottom-tab navigation when its lifecycle reaches ON_CREATE. init first
 * wires the shared FragNavController with the navigation listener, the root fragment factory, a
 * switch action that moves the bottom bar's selection, a tab history navigator and default
 * transaction options. It then rebuilds the per-tab fragment tag stacks from savedInstanceState;
 * if there is no saved state, or reading it fails, it starts fresh with one empty stack per root
 * fragment and adds only tab 0's root. After running the pending fragment transactions, it fills
 * and styles the bottom bar from a menu resource, hooks up tab selection, and asks the schedule
 * view model to load when it holds no locations.
 */
package de.obrotec.android.ui;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.callback.IndexListener;
import app.callback.TransitionOptions;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import app.core.SwitchControllerAction;
import app.core.TabHistoryNavigator;
import app.schedule.ScheduleLoadAction;
import app.schedule.ScheduleViewModel;
import app.ui.binding.BottomNavBinding;
import kotlin.ranges.RangesKt;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import kotlin.collections.IntIterator;

import org.json.JSONArray;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

public final class MainView extends BaseView<BottomNavBinding> {
    /**
     * Read only by init, so it must be assigned before ON_CREATE fires. When it is null, the
     * restore is skipped and bottom bar item 0 is selected; otherwise the bundle's saved stacks
     * and tab index are applied.
     */
    public Bundle savedInstanceState;
    public final MainActivity activity;
    public final FragNavController fragNavController;
    public final ScheduleViewModel scheduleViewModel;
    /**
     * Installed as the controller's transaction listener in init. Its callbacks ignore every
     * event, including the ones init sends.
     */
    public final FragNavListener fragNavListener = new FragNavListener();
    /**
     * Installed in init as the source of root fragments. Its count of five sets how many tag
     * stacks a fresh start creates.
     */
    public final RootFragmentFactory rootFragmentFactory = new RootFragmentFactory();

    public MainView(
            MainActivity mainActivity,
            FragNavController fragNavController,
            ScheduleViewModel scheduleViewModel
    ) {
        this.activity = mainActivity;
        this.fragNavController = fragNavController;
        this.scheduleViewModel = scheduleViewModel;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void init() {
        // Both must be set before the restore below, which throws when the root factory nav.rootFragmentListener is
        // null.
        fragNavController.transactionListener = fragNavListener;
        fragNavController.rootFragmentListener = rootFragmentFactory;

        FragNavController navSetup = fragNavController;
        navSetup.createEager = false;
        navSetup.fragmentHideStrategy = FragNavController.DETACH_ON_NAVIGATE_HIDE_ON_SWITCH;

        // The action's listener only moves the bottom bar's selection to the given index. Its
        // switchController is also handed to the tab history navigator below, so tab changes
        // driven by history reach the same listener.
        SwitchControllerAction action = new SwitchControllerAction(
                new IndexListener() {
                    @Override
                    public void accept(int index, TransitionOptions transitionOptions) {
                        MainView.this.getBinding().bottomNavigation.setCurrentItem(index);
                    }
                }
        );

        fragNavController.switchController = action;
        // This must be in place before the restore, because both the restore and the fresh start
        // call pushHistory on it, and a successful restore also calls restoreState.
        fragNavController.tabHistoryController = new TabHistoryNavigator(
                fragNavController.new DefaultFragNavPopController(),
                action.switchController,
                0
        );

        TransitionOptions.Builder builder = new TransitionOptions.Builder();
        builder.popEnterAnim = R.anim.nav_enter;
        builder.popExitAnim = R.anim.nav_pop_exit;
        builder.enterAnim = R.anim.nav_enter;
        builder.exitAnim = R.anim.nav_exit;
        builder.animated = false;
        // These options are passed to every createTransactionWithOptions and commitTransaction
        // call further down.
        fragNavController.defaultTransactionOptions = builder.build();

        FragNavController nav = fragNavController;
        Bundle savedState = savedInstanceState;

        FragNavController.RootFragmentListener rootListener = nav.rootFragmentListener;
        if (rootListener == null) {
            throw new IndexOutOfBoundsException(
                    "Either a root fragment(s) needs to be set, or a fragment listener"
            );
        } else {
            Integer rootSize = rootListener.getNumberOfRootFragments();
            // A null count is treated as zero, which would leave a fresh start with no stacks.
            int rootFragmentSize = rootSize != null ? rootSize : 0;

            boolean restored = false;

            if (savedState != null) {
                // A missing key yields 0.
                nav.tagCount = savedState.getInt(FragNavController.EXTRA_TAG_COUNT, 0);

                String current = savedState.getString(FragNavController.EXTRA_CURRENT_FRAGMENT);
                if (current != null) {
                    nav.currentFrag = nav.getFragmentForTag(current);
                }

                try {
                    // The saved stack string is a JSON array holding one inner array of fragment
                    // tags per tab. A missing or malformed string throws here and sends control to
                    // the catch block.
                    JSONArray array = new JSONArray(
                            savedState.getString(FragNavController.EXTRA_FRAGMENT_STACK)
                    );

                    int length = array.length();
                    for (int stackIndex = 0; stackIndex < length; stackIndex++) {
                        JSONArray stackArray = array.getJSONArray(stackIndex);
                        Stack<String> tags = new Stack<>();

                        IntRange range = RangesKt.until(0, stackArray.length());
                        Collection<String> list = new ArrayList<>(
                                CollectionsKt.collectionSizeOrDefault(
                                        range,
                                        10
                                )
                        );

                        IntIterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            // Every element is read as a string, in saved order.
                            list.add(stackArray.getString(iterator.nextInt()));
                        }

                        // Blank entries and the literal "null" are not valid fragment tags.
                        List<String> validTags = new ArrayList<>();
                        for (String entry : list) {
                            if (entry != null && entry.length() != 0 && !StringsKt.equals("null", entry, true)) {
                                validTags.add(entry);
                            }
                        }

                        for (String tag : validTags) {
                            if (tag != null) {
                                // Stack.add appends, so the last saved tag ends up on top: a saved
                                // ["a", "b"] gives a stack whose peek is "b".
                                tags.add(tag);
                            }
                        }

                        // Stacks are appended in saved order, so each position in the outer array
                        // becomes that stack's tab index.
                        nav.fragmentStacksTags.add(tags);
                    }

                    // getInt returns 0 when the key is absent, so a bundle without it restores to
                    // tab 0.
                    int curr = savedState.getInt(FragNavController.EXTRA_SELECTED_TAB_INDEX);
                    // Only a saved tab index from 0 to 19 is applied; any other value leaves the current tab
                    // as it was while the restore still counts as successful.
                    if (curr >= 0 && 19 >= curr) {
                        nav.currentStackIndex = curr;
                        // The restored tab becomes the newest history entry, and the listener is
                        // told about it together with nav.currentFrag.
                        nav.tabHistoryController.pushHistory(curr);

                        FragNavController.TransactionListener listener = nav.transactionListener;
                        if (listener != null) {
                            listener.onTabTransaction(nav.currentFrag, curr);
                        }
                    }

                    // Reached only when nothing above threw.
                    restored = true;
                } catch (Throwable x) {
                    // Undoes whatever was partly restored, so the fresh path below starts with
                    // zero tags and no current fragment.
                    nav.tagCount = 0;
                    nav.currentFrag = null;
                    nav.fragmentStacksTags.clear();
                }
            }

            if (restored) {
                // The history navigator reads its own entries from the same bundle.
                nav.tabHistoryController.restoreState(savedState);
            } else {
                nav.fragmentStacksTags.clear();
                // One empty tag stack per root fragment; with RootFragmentFactory that makes five.
                for (int stackIndex = 0; stackIndex < rootFragmentSize; stackIndex++) {
                    nav.fragmentStacksTags.add(new Stack<>());
                }

                nav.currentStackIndex = 0;

                if (nav.fragmentStacksTags.size() < 0) {
                    throw new IndexOutOfBoundsException(
                            "Starting index cannot be larger than the number of stacks"
                    );
                }

                // Tab 0 becomes the first history entry of a fresh start.
                nav.tabHistoryController.pushHistory(0);

                nav.currentStackIndex = 0;

                // Fragments already held by the manager are passed to nav.removeFragment in a single
                // transaction before any root fragment is added.
                Iterable fragmentManagerFragments = nav.fragmentManager.getFragments();

                // Null slots in the manager's list are dropped before removal.
                ArrayList<Fragment> existingFragments = new ArrayList<>();
                for (Object candidate : fragmentManagerFragments) {
                    if (candidate != null) {
                        existingFragments.add((Fragment) candidate);
                    }
                }

                if (!existingFragments.isEmpty()) {
                    FragmentTransaction transaction = nav.createTransactionWithOptions(nav.defaultTransactionOptions, false, true);
                    Iterator iterator = existingFragments.iterator();

                    while (iterator.hasNext()) {
                        Fragment fragment = (Fragment) iterator.next();
                        nav.removeFragment(transaction, fragment);
                    }

                    nav.commitTransaction(transaction, nav.defaultTransactionOptions);
                }

                Fragment currentFrag = nav.getCurrentFrag();
                FragmentManager fragmentManager;
                // Dialogs are looked for in the current fragment's own manager when it is added,
                // otherwise in nav.fragmentManager.
                if (currentFrag != null && currentFrag.isAdded()) {
                    fragmentManager = currentFrag.getChildFragmentManager();
                } else {
                    fragmentManager = nav.fragmentManager;
                }

                Iterable childFragments = fragmentManager.getFragments();

                // Dialogs left over from an earlier state are dismissed.
                for (Object child : childFragments) {
                    Fragment childFragment = (Fragment) child;
                    if (childFragment instanceof DialogFragment) {
                        ((DialogFragment) childFragment).dismiss();
                    }
                }

                // All root fragment additions go into this one transaction, which is committed
                // after the loop.
                FragmentTransaction transaction1 = nav.createTransactionWithOptions(nav.defaultTransactionOptions, false, false);
                // nav.createEager was set false in init, so only tab 0 gets its root fragment now; with it
                // true every stack would get one.
                int tabCount = nav.createEager ? nav.fragmentStacksTags.size() : 1;

                // With createEager false, tabCount is 1 and the loop runs once, for tab 0, so init
                // as written never reaches the detach, remove and hide branches.
                for (int tab = 0; tab < tabCount; tab++) {
                    nav.currentStackIndex = tab;
                    Fragment fragment = nav.getRootFragment(tab);
                    String fragmentTag = nav.generateTag(fragment);
                    // The fragment's generated tag is pushed onto its tab's stack, cached with a
                    // weak reference so the cache alone does not keep the fragment alive, and used
                    // as the tag in the add, so later lookups by tag match in all three places.
                    nav.fragmentStacksTags.get(nav.currentStackIndex).push(fragmentTag);
                    int containerId = nav.containerId;
                    nav.fragmentCache.put(fragmentTag, new WeakReference<>(fragment));
                    transaction1.add(
                            containerId,
                            fragment,
                            fragmentTag
                    );

                    // Tab 0 becomes the current fragment; other tabs get one of three treatments,
                    // chosen by shouldDetachAttachOnPushPop() and shouldRemoveAttachOnSwitch().
                    if (tab == 0) {
                        nav.currentFrag = fragment;
                    } else if (nav.shouldDetachAttachOnPushPop()) {
                        transaction1.detach(fragment);
                    } else if (nav.shouldRemoveAttachOnSwitch()) {
                        transaction1.remove(fragment);
                    } else {
                        transaction1.hide(fragment);
                    }
                }

                // The loop leaves nav.currentStackIndex on the last tab, so it is reset to the first.
                nav.currentStackIndex = 0;
                nav.commitTransaction(transaction1, nav.defaultTransactionOptions);

                FragNavController.TransactionListener listener1 = nav.transactionListener;
                if (listener1 != null) {
                    // Reports tab 0 and its root fragment; the installed FragNavListener ignores
                    // the call.
                    listener1.onTabTransaction(nav.getCurrentFrag(), nav.currentStackIndex);
                }
            }

            // Only a fresh start selects item 0 here; after a restore this call is skipped.
            if (savedInstanceState == null) {
                getBinding().bottomNavigation.setCurrentItem(0);
            }

            FragNavController controller = fragNavController;
            FragmentManager manager = controller.fragmentManager;
            // executingTransaction guards against re-entering this block while the pending transactions run.
            if (!controller.executingTransaction) {
                controller.executingTransaction = true;
                // Forces the transactions committed above to run at once rather than later.
                manager.executePendingTransactions();
                controller.executingTransaction = false;
            }

            // The PopupMenu serves only to supply a menu into which the menu resource is
            // inflated; its items become bottom-bar items in menu order.
            PopupMenu popupMenu = new PopupMenu(activity, null);
            Menu menu = popupMenu.getMenu();
            activity.getMenuInflater().inflate(R.menu.bottom_navigation, menu);

            AHBottomNavigation bottomNav = getBinding().bottomNavigation;
            List items = new ArrayList<>();

            if (menu != null) {
                // Each menu item becomes a bar item with its title and icon. String.valueOf turns
                // a null title into the text "null".
                for (int itemIndex = 0, itemCount = menu.size(); itemIndex < itemCount; ++itemIndex) {
                    MenuItem item = menu.getItem(itemIndex);
                    AHBottomNavigationItem icon = new AHBottomNavigationItem(
                            String.valueOf(item.getTitle()),
                            item.getIcon()
                    );

                    items.add(icon);
                }

                // Clearing the bar first means the size checks below compare the new items against
                // an emptied bar.
                bottomNav.removeAllItems();

                // Both checks only log a warning; the items are added at the end either way,
                // whatever their number.
                if (items.size() > 5) {
                    Log.w(
                            "AHBottomNavigation",
                            "The items list should not have more than 5 items"
                    );
                } else {
                    int existingCount = bottomNav.getItemsCount();
                    if (items.size() + existingCount > 5) {
                        Log.w(
                                "AHBottomNavigation",
                                "The items list should not have more than 5 items"
                        );
                    }
                }

                bottomNav.addItems(items);
            }

            getBinding().bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(getContext(), R.color.bottom_nav_background));
            getBinding().bottomNavigation.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

            TypedValue target = new TypedValue();
            // Passing true follows attribute references, so target.data carries the resolved value
            // that is used as the inactive color.
            getContext().getTheme().resolveAttribute(R.attr.colorControlNormal, target, true);

            getBinding().bottomNavigation.setInactiveColor(target.data);
            getBinding().bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
            // User taps on the bar go to MainTabSelectedListener, which receives this view.
            getBinding().bottomNavigation.setOnTabSelectedListener(new MainTabSelectedListener(this));

            // A load is requested only when the view model holds no locations yet, so existing
            // schedule data is not reloaded on every create.
            if (scheduleViewModel.value.locations.isEmpty()) {
                scheduleViewModel.dispatch(new ScheduleLoadAction());
            }
        }
    }
}
