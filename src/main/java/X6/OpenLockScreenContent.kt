/*
 * Holds the arguments for one of two composables and renders the matching one from Content. The
 * BoxState and NavHostState constructor stores mode 1 with no view model. The OpenLockViewModel
 * constructor stores mode 0 with flags null. Content casts the loosely typed fields back to the
 * types that constructor took, so each cast holds only because its mode is always set together
 * with its matching arguments.
 */
package X6

import androidx.compose.runtime.Composable
import app.ui2.NavHostState
import app.lock.events2.BoxState

// mode 0 renders the view-model route, mode 1 the stateless content.
class OpenLockScreenContent private constructor(
	private val mode: Int,

	private val viewModel: OpenLockViewModel?,

	private val onBack: () -> Unit,
	private val onDismiss: () -> Unit,
	private val onOpen: (ScannedPackageUiModel) -> Unit,

	private val onClose: (ScannedPackageUiModel) -> Unit,

	private val flags: Any?,
	private val params: Any,
	private val onAutofix: Function<Unit>,

	private val onTryOther: Function<Unit>
) {
	constructor(
		flags: BoxState,
		params: NavHostState,
		onBack: () -> Unit,
		onDismiss: () -> Unit,
		onOpen: (ScannedPackageUiModel) -> Unit,
		onClose: (ScannedPackageUiModel) -> Unit,
		onAutofix: () -> Unit,
		onTryOther: () -> Unit
	) : this(1, null, onBack, onDismiss, onOpen, onClose, flags, params, onAutofix, onTryOther)

	constructor(
		viewModel: OpenLockViewModel,
		onBack: () -> Unit,
		onOpen: (ScannedPackageUiModel) -> Unit,
		onClose: (ScannedPackageUiModel) -> Unit,
		params: Function1<*, Unit>,
		onAutofix: Function1<*, Unit>,
		onTryOther: Function1<*, Unit>,
		onDismiss: () -> Unit
	) : this(0, viewModel, onBack, onDismiss, onOpen, onClose, null, params, onAutofix, onTryOther)

	@Suppress("UNCHECKED_CAST")
	@Composable
	fun Content() {
		when (mode) {
			1 -> {
				OpenLockerStateContent(
					flags as BoxState,
					params as NavHostState,
					onBack,
					onDismiss,
					onOpen,
					onClose,
					onAutofix as () -> Unit,
					onTryOther as () -> Unit
				)
			}
			else -> {
				// Any mode other than 1 takes this branch. Here params, onAutofix and onTryOther
				// were stored as one-argument functions and are cast to (Any?) -> Unit; the
				// generic cast is not checked at runtime.
				OpenLockRoute(
					viewModel as OpenLockViewModel,
					onBack,
					onOpen,
					onClose,
					params as (Any?) -> Unit,
					onAutofix as (Any?) -> Unit,
					onTryOther as (Any?) -> Unit,
					onDismiss
				)
			}
		}
	}
}
