/*
 * Handles each value emitted to it, choosing an action by the integer given at construction and
 * never reading the value itself. Type 0 resets the delete-account view model's state to Empty and
 * records a confirm-screen view event. Any other type sends Finished through the view model's
 * events. Every path returns Unit.
 */
package account.delete;

import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel;

import app.state2.Empty;
import app.state2.Finished;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ug.i_2;

public final class AccountDeleteCollector implements i_2 {
    /**
     * Selects the branch in emit: 0 resets and tracks, and any other number posts Finished.
     */
    public final int collectorType;
    public final DeleteAccountViewModel viewModel;

    public AccountDeleteCollector(DeleteAccountViewModel deleteAccountViewModel, int i) {
        this.collectorType = i;
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        Empty empty = Empty.INSTANCE;
        Finished finished = Finished.INSTANCE;
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        switch (this.collectorType) {
            case 0:
                deleteAccountViewModel.updateState(empty);
                deleteAccountViewModel.analytics.trackEvent("screen_view_delete_account_confirm", null);
                return Unit.INSTANCE;
            // Any nonzero type reaches the nested switch's default, which posts Finished.
            default:
                switch (this.collectorType) {
                    case 0:
                        unit = Unit.INSTANCE;
                        deleteAccountViewModel.updateState(empty);
                        deleteAccountViewModel.analytics.trackEvent("screen_view_delete_account_confirm", null);
                        return unit;
                    default:
                        unit = Unit.INSTANCE;
                        deleteAccountViewModel.events.n(finished);
                        return unit;
                }
        }
    }
}
