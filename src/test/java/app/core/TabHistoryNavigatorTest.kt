/*
 * Checks a navigator that keeps tab indices in a history without duplicates and walks back through
 * it on back presses. navigator() wires a resolver that answers `poppable` once and then resets it
 * to zero, and a listener that records each shown tab in `shown` and pushes it back into the
 * history, as the controller would. back() makes one back press. The tests check its Boolean
 * result, the tabs shown and getHistory(). navigator() must run before any pushHistory or back
 * call, because it sets the lateinit field.
 */
package app.core

import android.app.Application
import android.os.Bundle
import app.callback.IndexListener
import app.callback.IndexResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The unique tab history that back navigation rests on (mode 0, as the main screen builds it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabHistoryNavigatorTest {

    /**
     * Only tabs shown through the listener land here, so tabs pushed directly by the tests never
     * appear.
     */
    private val shown = mutableListOf<Int>()

    /** Levels the current tab's own stack can pop at the next back press. */
    private var poppable = 0

    /**
     * Reassigned by every navigator() call, so the listener always pushes into the instance most
     * recently built.
     */
    private lateinit var navigator: TabHistoryNavigator

    /** As the navigation controller does, a tab switched to is shown and recorded again. */
    private fun navigator() = TabHistoryNavigator(
        IndexResolver { _, _ -> poppable.also { poppable = 0 } },
        IndexListener { index, _ ->
            shown += index
            navigator.pushHistory(index)
        },
        0
    ).also { navigator = it }

    /**
     * Returns whether the press was handled: true when the tab's stack popped or an earlier tab
     * was shown, false when the history holds a single tab.
     */
    private fun back() = navigator.popFragments(1, null)

    @Test
    fun backReturnsToEachPreviouslyShownTabOnce() {
        navigator()
        // History [0, 1, 2], so tab 2 is current.
        listOf(0, 1, 2).forEach(navigator::pushHistory)

        // The resolver answers 0, so each press switches tab: the first shows 1, the second shows
        // 0, and the third finds no earlier tab and returns false.
        assertTrue(back())
        assertTrue(back())
        assertFalse(back())
        assertEquals(listOf(1, 0), shown)
        // Each switch re-pushes the tab it showed, so two presses leave [0] rather than an empty
        // history.
        assertEquals(listOf(0), navigator.getHistory())
    }

    @Test
    fun aTabShownAgainMovesToTheEndOfTheHistory() {
        navigator()
        // Pushing 1 again drops its earlier entry, so [0, 1, 2, 1] becomes [0, 2, 1].
        listOf(0, 1, 2, 1).forEach(navigator::pushHistory)

        assertEquals(listOf(0, 2, 1), navigator.getHistory())
        back()
        back()
        // From 1, back shows 2 and then 0; tab 1 is not visited twice.
        assertEquals(listOf(2, 0), shown)
    }

    @Test
    fun backPopsWithinTheCurrentTabBeforeSwitchingTabs() {
        navigator()
        listOf(0, 1).forEach(navigator::pushHistory)
        // Covers the next press only, because the resolver resets it to 0 as it answers.
        poppable = 1

        assertTrue(back())
        // The first press was taken by the tab's own stack, so no tab was shown.
        assertEquals(emptyList<Int>(), shown)
        // The resolver now answers 0, so the second press switches to tab 0.
        assertTrue(back())
        assertEquals(listOf(0), shown)
    }

    @Test
    fun historySurvivesSaveAndRestore() {
        navigator()
        listOf(0, 2, 1).forEach(navigator::pushHistory)
        val state = Bundle()
        navigator.saveState(state)

        // A fresh navigator with an empty history until restoreState fills it from the bundle.
        navigator()
        navigator.restoreState(state)

        assertEquals(listOf(0, 2, 1), navigator.getHistory())
        back()
        // Back from tab 1 shows 2, its predecessor in the restored order.
        assertEquals(listOf(2), shown)
    }
}
