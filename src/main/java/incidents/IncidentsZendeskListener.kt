package incidents

import androidx.lifecycle.ViewModelProvider
import com.gardato.android.presentation.features.incidents.IncidentsFragment
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener

/**
 * Zendesk's events while the incidents show: a new reply from support may come with a change in
 * the user's incidents, so they are read again. Other events change nothing here.
 */
class IncidentsZendeskListener(private val fragment: IncidentsFragment) : ZendeskEventListener {

    override fun onEvent(zendeskEvent: ZendeskEvent) {
        when (zendeskEvent) {
            is ZendeskEvent.UnreadMessageCountChanged ->
                ViewModelProvider(fragment)[IncidentsViewModel::class.java].fetchIncidents(true)
        }
    }
}
