/*
 * Passes an auto-fix submit request to the view model's events through send.
 */
package I7

import app.autofix.AutoFixSubmitParams

suspend fun AutoFixStatusCollector(model: AutoFixViewModel, request: AutoFixSubmitParams) {
    model.events.send(request)
}
