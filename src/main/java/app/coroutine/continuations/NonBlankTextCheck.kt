package app.coroutine.continuations

import app.auth.prefs.TokenPreferences
import app.auth.token.CountryRepository
import app.auth3.AccountTokenFetcher
import app.ui.state.StringExtensions
import auth.TokenStore
import com.facebook.d_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the fetch and ignores any failure of it, then tells whether the stored text is not blank.
 */
class NonBlankTextCheck(private val owner: d_2) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A failed fetch is swallowed, so the check still reads whatever token is already stored.
        runCatching {
            (owner.b as AccountTokenFetcher).fetchAccessToken()
        }
        val text = (((owner.d_3 as TokenStore) as CountryRepository).preferences as TokenPreferences).getToken()
        // A null token counts as blank, so the result is false.
        return !StringExtensions.isBlank(text ?: "")
    }
}
