package com.albevik.growthcompass4

import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * A test's own stub server, started on a free port before the test (the app pointed at it when
 * [pointed]: no area choice) and stopped after it, once the screens the test opened are closed.
 */
class StubRule(private val pointed: Boolean = false) : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        StartWalk.freshProcess()
        server = StubServer.start(0)
        if (pointed) StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).putString("BaseUrl", server.baseUrl()).commit()
    }

    override fun after() {
        FromHome.closeAll()
        MineTabTest.closeAll()
        server.stop()
    }
}
