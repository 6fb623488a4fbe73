/*
 * Reads one change in the Main pass from the scope and, if one arrives, hands its position to the
 * callback; a null result calls nothing.
 */
package R

import geometry.Position
import app.ui.compose2.ResultRetriever
import input.EventPass
import input.FlowScope
import kotlin.jvm.functions.Function1

class FirstValueLambda(private val onValue: Function1<Position, Unit>) : suspend (FlowScope) -> Unit {

    override suspend fun invoke(scope: FlowScope) {
        val change = ResultRetriever.retrieve(
            scope,
            EventPass.Main,
        )

        if (change != null) {
            onValue.invoke(Position(change.position))
        }
    }
}
