/*
 * Hosts the main screen. onCreate inflates the layout, finds the bottom navigation and the
 * fragment container, wraps them in a BottomNavBinding for view, and sets the orientation by
 * device type. Back presses go first to the current fragment, then to the navigation controller's
 * stack. onSaveInstanceState writes the navigation controller's state into the bundle under
 * FragNavController's keys, with each stack's tags as nested JSON arrays.
 */
package de.obrotec.android.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ncapdevi.fragnav.FragNavController
import app.ui.binding.BottomNavBinding
import de.obrotec.android.R
import de.obrotec.android.utils.architecture.BackPressHandler
import de.obrotec.android.utils.architecture.OptionsMenuActivity
import org.json.JSONArray

class MainActivity : OptionsMenuActivity() {
    /**
     * Must be assigned before onCreate runs, since onCreate writes savedInstanceState into it
     * first.
     */
    lateinit var view: MainView
    
    /**
     * The current fragment gets the first chance to handle back, then fragNavController.popFragment(). The
     * dispatcher runs only if neither reports the event handled.
     */
    override fun onBackPressed() {
        // This yields false when there is no current fragment or when it is not a
        // BackPressHandler.
        val isHandled = ((view.fragNavController.getCurrentFrag() as? BackPressHandler)?.onBackPressed()) ?: false
        if (!isHandled && !view.fragNavController.popFragment()) {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view.savedInstanceState = savedInstanceState
        val customView = layoutInflater.inflate(de.obrotec.android.R.layout.activity_main,
                null)
        // Holds the id of the child view being looked up, reported if it is missing
        var missingId = R.id.bottom_navigation
        // If this lookup fails, missingId still names bottom_navigation for the error below; if
        // the next one fails, it names nav_host_view.
        val navigation = ViewBindings.findChildViewById<AHBottomNavigation>(customView, missingId)
        if (navigation != null) {
            missingId = R.id.nav_host_view
            val container = ViewBindings.findChildViewById<FrameLayout>(customView, missingId)
            if (container != null) {
                val root = customView as ConstraintLayout
                val binding = BottomNavBinding(root, navigation, container, root)
                view.bind(binding)
                // view.bind must come first, since the content view is taken from view.binding.
                setContentView(view.binding.root)
                view.addLifecycleObserver(lifecycle)
                // Tablets follow the sensor, and other devices are locked to portrait.
                requestedOrientation =
                        if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR else
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = customView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragNavController = view.fragNavController
        outState.putInt(FragNavController.EXTRA_TAG_COUNT, fragNavController.tagCount)
        outState.putInt(FragNavController.EXTRA_SELECTED_TAB_INDEX, fragNavController.currentStackIndex)
        // The tag is stored only when there is a current fragment.
        fragNavController.getCurrentFrag()?.let {
            outState.putString(FragNavController.EXTRA_CURRENT_FRAGMENT, it.tag)
        }
        // A failure while building the JSON is caught and ignored, which leaves the stack key
        // unset while the other keys stay saved.
        try {
            fragNavController.run {
                // Each stack in fragmentStacksTags becomes an inner array, so two stacks give [[...],[...]].
                val stacksArray = JSONArray().apply {
                    fragmentStacksTags.forEach { stack ->
                        val stackArray = JSONArray().apply {
                            stack.forEach(::put)
                        }
                        put(stackArray)
                    }
                }
                val serializedState = stacksArray.toString()
                outState.putString(FragNavController.EXTRA_FRAGMENT_STACK, serializedState)
            }
        } catch (ignored: Throwable) {}
        // Runs after the try, so tab history is saved even when the stacks were not.
        fragNavController.tabHistoryController.saveState(outState)
    }
}
