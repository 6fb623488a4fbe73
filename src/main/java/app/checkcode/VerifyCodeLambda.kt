/*
 * Checks the phone number and entered code from the current screen state against the verify use
 * case's remote data source, returning its boolean answer for LoadingCollector.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import app.datasource.RemoteDataSourceImpl

class VerifyCodeLambda(private val viewModel: CheckCodeViewModel) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        val remoteDataSource = viewModel.verifyOtpUseCase.checker as RemoteDataSourceImpl
        val state = viewModel.uiState.value
        return remoteDataSource.checkAccess(state.phoneNumber, state.code)
    }
}
