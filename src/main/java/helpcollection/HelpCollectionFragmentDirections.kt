package helpcollection

import androidx.navigation.NavDirections
import app.navigation2.EvsaDexDirections
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.home.models.CollectionUiModel

/** Where the collection's help leads. */
object HelpCollectionFragmentDirections {
    /** To the complete-collection screen, for the collection and the way it ends. */
    fun toEvsaDex(collection: CollectionUiModel, type: EvsaDexType): NavDirections = EvsaDexDirections(collection, type)
}
