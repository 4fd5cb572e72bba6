package app.di

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

/** The factory the screens get their view models from: by class, through the graph's map. */
class MapViewModelFactoryTest {
    class Known : ViewModel()
    class Unknown : ViewModel()

    private val known = Known()
    private val factory = MapViewModelFactory(mapOf(Known::class.java to Provider<ViewModel> { known }))

    @Test
    fun createsFromTheMapAndRejectsUnknownClasses() {
        assertSame(known, factory.create(Known::class.java))
        try {
            factory.create(Unknown::class.java)
            throw AssertionError("an unknown view model class was created")
        } catch (e: IllegalArgumentException) {
        }
    }
}
