package qadomain

import domain.Environment
import environmentimpl.EnvironmentsRepository

/** The environments a tester can choose from. */
class GetEnvironmentsUseCase(private val repository: EnvironmentsRepository) {
    suspend fun fetch(): List<Environment> = repository.getEnvironments()
}
