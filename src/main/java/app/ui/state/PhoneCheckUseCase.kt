/*
 * Forwards a UserStatus event's phone and registration flag to the remote data source's setStatus;
 * any other UiEvent falls through the when and does nothing.
 */
package app.ui.state

import app.usecase.UseCase as ComposableScreens
import app.datasource.RemoteDataSourceImpl
import lockers.LockersModule

class PhoneCheckUseCase(
    lockers: LockersModule,
    val checker: RemoteDataSourceImpl
) : ComposableScreens<UiEvent, Unit>() {
    override suspend fun execute(status: UiEvent) {
        when (status) {
            is UserStatus -> checker.setStatus(
                status.phone,
                status.isRegistered
            )
        }
    }
}
