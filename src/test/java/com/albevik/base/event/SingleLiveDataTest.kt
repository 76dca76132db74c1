/*
 * Checks that SingleLiveData hands a set value to the observer active at the time exactly once,
 * and that an observer added later is not replayed that value.
 */
package com.albevik.base.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveDataTest {

    @Test
    fun aValueReachesTheObserverOnceAndNotAgainOnReobserve() {
        val owner = object : LifecycleOwner {
            // Moving the registry straight to RESUMED makes both observers active at once, so only
            // the data's own rule keeps the late one from seeing "menus".
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val data = SingleLiveData<String>()
        val seen = mutableListOf<String?>()
        data.observe(owner) { seen.add(it) }
        data.value = "menus"
        data.observe(owner) { seen.add("late:$it") }
        assertEquals(listOf<String?>("menus"), seen)
    }
}
