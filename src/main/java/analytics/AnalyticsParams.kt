package analytics

import android.os.Bundle
import com.gardato.android.presentation.features.sign.models.SignupUiModel

/**
 * The sign-up's analytics parameters: the location picked and the email and campaign, when they
 * are known. The caller adds the step's own parameters to the bundle.
 */
fun analyticsBundle(data: SignupUiModel): Bundle = Bundle().apply {
    data.locationId?.let { putString("location", it.toString()) }
    data.email?.let { putString("email", it) }
    data.campaign?.let { putString("campaign", it) }
}

/** The "result" parameter of an attempt's event: "ok" when it went through, else "ko". */
fun analyticsResult(result: Boolean): String = if (result) "ok" else "ko"
