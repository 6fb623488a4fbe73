package app.collection.detail

import app.collections.CollectionDateParams.Params as CollectionDateParams
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FormatDateAction(
    private val viewModel: DetailCollectionViewModel,
    private val date: Date,
) : suspend () -> String? {
    override suspend fun invoke(): String? = execute()

    suspend fun execute(): String? {
        val id: Long = this.viewModel.collection.id
        // The date sent is written in Latin digits whatever the device locale; the display format
        // uses that locale, so the month name in the returned "dd MMMM yyyy" text follows it.
        val str =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this.date)

        // The survey use case gets the date before the display text is built, so it runs even if
        // the caller ignores the result.
        this.viewModel.surveyUseCase.dispatch(
            CollectionDateParams(id, str)
        )

        return if (this.date != null) this.date?.let {
            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(it)
        } else null
    }
}
