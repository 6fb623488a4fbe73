/*
 * Sends the lock code and the locker's return id as SurveyLinkParams to the open-box repository,
 * and returns its result as Any?.
 */
package syrilio

import app.survey.SurveyLinkParams
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel

class ReturnSubmitter(
    private val model: SyriLioViewModel,
    private val lockCode: String
) {
    suspend fun submit(): Any? {
        return model.openBoxRepository.dispatch(
            SurveyLinkParams(lockCode, model.locker.returnId)
        )
    }
}
