package com.norrizo.live

import provider.ControllerProvider
import controller.Controller
import controllerimpl.DefaultController

class LivePlayControllerProvider : ControllerProvider() {
    /**
     * Every call returns a new DefaultController; nothing is cached or shared.
     */
    override fun createController(): Controller {
        return DefaultController()
    }
}
