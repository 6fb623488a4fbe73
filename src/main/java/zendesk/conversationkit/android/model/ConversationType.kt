/*
 * Two conversation kinds, each with its own serialized name for kotlinx.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ConversationType {
    @SerialName("personal")
    PERSONAL,

    /**
     * Serialized as sdkGroup rather than the constant's name.
     */
    @SerialName("sdkGroup")
    GROUP
}
