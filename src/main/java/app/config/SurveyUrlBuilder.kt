/*
 * Builds the survey link by appending transaction id, box number, platform, delivery location,
 * language and app version as query parameters to the base URL. The user info is read with false,
 * and the language comes from the repository's data store.
 */
package app.config

import app.auth.session.LanguageCodeProvider
import app.core.UseCase
import app.userinfo.UserInfoRepository
import app.util.appendQuery
import java.net.URI

class SurveyUrlBuilder(
    private val repository: UserInfoRepository,
) : UseCase<SurveyParams, String>() {
    override suspend fun execute(params: SurveyParams): String {
        // A missing delivery info or location becomes an empty string, so the location parameter
        // is still added.
        val info = repository.getUserInfo(false).deliveryInfo?.location.orEmpty()
        // dataStore must implement LanguageCodeProvider, and its upper-case code is lowered before
        // use.
        val language = (repository.dataStore as LanguageCodeProvider).uppercaseLanguage().lowercase()

        return URI(params.urlSurvey)
            .appendQuery("id_transaction", params.collectionId)
            .appendQuery("box_number", params.lockNumber)
            .appendQuery("source", "android")
            .appendQuery("location", info)
            .appendQuery("language", language)
            .appendQuery("app_version", params.appVersion)
            .toString()
    }
}
