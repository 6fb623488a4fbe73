/*
 * Runs each supported measurement call against the loader on a coroutine and hands the caller a
 * FutureResult built by ComposeErrors.toFuture. The three working methods share one path:
 * ScopeFactory.create is called with the default dispatcher, CoroutineLauncher.launchAsync runs
 * one loader call in that scope, and toFuture wraps the launched work.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import futures.FutureResult
import home.presentation.mappers.ComposeErrors
import maps.bridge.MapsDynamicLoader
import requests.DeletionRequest
import requests.MeasurementLoader
import requests.WebSourceRequest
import requests.WebTriggerRequest
import runtime.DispatcherProvider
import runtime.ScopeFactory
import tasks.CoroutineLauncher

class MeasurementManagerImpl(loader: MeasurementLoader) {

    /**
     * The loader is held under the MapsDynamicLoader type, so the calls below use that type's
     * members.
     */
    val api: MapsDynamicLoader = loader

    fun getMeasurementStatus(): FutureResult {
        // ScopeFactory.create is called again on every request rather than once for the class.
        return ComposeErrors.toFuture(
            CoroutineLauncher.launchAsync(ScopeFactory.create(DispatcherProvider.defaultDispatcher)) {
                api.fetchData()
            }
        )
    }

    fun deleteData(deletionRequest: DeletionRequest): FutureResult {
        throw NullPointerException()
    }


    fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): FutureResult {
        return ComposeErrors.toFuture(
            CoroutineLauncher.launchAsync(ScopeFactory.create(DispatcherProvider.defaultDispatcher)) {
                // A null inputEvent is passed straight to handleInput.
                api.handleInput(attributionSource, inputEvent)
            }
        )
    }

    fun registerTrigger(trigger: Uri): FutureResult {
        return ComposeErrors.toFuture(
            CoroutineLauncher.launchAsync(ScopeFactory.create(DispatcherProvider.defaultDispatcher)) {
                api.resolveUri(trigger)
            }
        )
    }

    fun registerWebSource(request: WebSourceRequest): FutureResult {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): FutureResult {
        throw NullPointerException()
    }
}
