package app.ble.ui

import kotlin.jvm.internal.Lambda

import navigation.HostController

class ViewModelStoreLambda(i: Int) : Lambda<Any?>(i), Function2<Any?, HostController, Any?> {
    /**
     * The first argument is ignored. The result is whatever saveState returns for this controller.
     */
    override fun invoke(scope: Any?, navController: HostController): Any? {
        return navController.saveState()
    }

    companion object {
        @JvmField
        val INSTANCE: ViewModelStoreLambda = ViewModelStoreLambda(2)
    }
}
