/*
 * Handles values emitted for one CheckPhoneViewModel and one phone number, and kind decides how
 * each value is read. For kind 0 the value is a CheckPhoneStateUiModel: it is passed to the view
 * model's mutableState, and the current country and its support result go to FirebaseAnalytics.
 * For any other kind the value is a PhoneStatus: the Next click is logged and, for two of the
 * statuses, an effect carrying the phone number is sent to the view model. The constructor sets
 * all three fields, and emit reads them again on every call.
 */
package app.checkphone.jobs;

import android.os.Bundle;

import app.phoneauth.CheckPhoneStateUiModel;
import app.phoneauth.PhoneLoggedEffect;
import app.phoneauth.PhoneNotExistsEffect;

import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import country.CountryItem;

import phone.PhoneStatus;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CheckPhoneEmitter implements ug.i_2 {
    // 0 collects the screen state, any other value collects the phone check result
    public final int kind;
    public final CheckPhoneViewModel viewModel;
    /**
     * Used for the support check in the state branch, and placed in the click log and in each
     * effect in the status branch.
     */
    public final String phoneNumber;

    public CheckPhoneEmitter(CheckPhoneViewModel checkPhoneViewModel, String str, int kind) {
        this.kind = kind;
        this.viewModel = checkPhoneViewModel;
        this.phoneNumber = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        CheckPhoneViewModel checkPhoneViewModel = this.viewModel;
        String str = this.phoneNumber;
        switch (i) {
            case 0:
                CheckPhoneStateUiModel state = (CheckPhoneStateUiModel) obj;
                checkPhoneViewModel.mutableState.j(state);
                CountryItem currentPerimeter = state.currentPerimeter;
                // supported is whatever kg.i_2.c0 returns for the phone number and the country
                // code; when no country is set, null is passed as the code.
                boolean supported = kg.i_2.c0(str, currentPerimeter != null ? currentPerimeter.code : null);
                String countryCode = currentPerimeter != null ? currentPerimeter.code : null;
                // A missing country is logged as an empty string, so the bundle carries both keys
                // in every case, with supported holding the c0 result.
                Bundle bundleOf = b6.f_2.I(new Pair[]{new Pair<>("country", countryCode == null ? "" : countryCode), new Pair<>("supported", Boolean.valueOf(supported))});
                FirebaseAnalytics analytics = checkPhoneViewModel.analytics;
                analytics.a("device_defined_country", bundleOf);
                CountryItem currentPerimeter2 = state.currentPerimeter;
                // This second call needs the country code itself, so it runs only when a country
                // is set.
                if (currentPerimeter2 != null) {
                    b0_2 analyticsEventDispatcher = analytics.a;
                    // getClass throws NullPointerException if analytics.a is null, so a missing
                    // dispatcher fails here before e is called.
                    analyticsEventDispatcher.getClass();
                    analyticsEventDispatcher.e(new i0_2(analyticsEventDispatcher, null, "country", currentPerimeter2.code, false));
                }
                return Unit.a;
            default:
                PhoneStatus phoneState = (PhoneStatus) obj;
                // The click is logged before the status is inspected, so it is recorded for every
                // status, including those that send no effect.
                CheckPhoneViewModel.logNextButtonClicked(checkPhoneViewModel, str, phoneState, null, 4);
                int ordinal = phoneState.ordinal();
                // Only ordinals 0 and 1 produce an effect: 0 sends PhoneLoggedEffect, 1 sends
                // PhoneNotExistsEffect, and any higher ordinal returns without one.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        checkPhoneViewModel.sendEffect(new PhoneNotExistsEffect(str));
                    }
                } else {
                    checkPhoneViewModel.sendEffect(new PhoneLoggedEffect(str));
                }
                return Unit.a;
        }
    }
}
