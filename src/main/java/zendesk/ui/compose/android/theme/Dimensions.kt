/*
 * Fixed text sizes, line heights and scale factors shared by the Compose UI, grouped by the
 * component that reads them. Sizes use sp, so they follow the user's font scale, while
 * QuickRepliesLetterSpacing uses em and so scales with the font size of the text it is applied to.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

val MaxWeight = 1f

val MessageReceiptTextSize = 12.sp
val MessageReceiptPivotFractionX = 0f
val MessageReceiptPivotFractionY = 0f
val MessageReceiptScaleTargetValue = 2f
val MessageComposerTextFontSize = 14.sp
/**
 * A const must be a primitive such as Int, so the weight is stored as a plain number rather than a
 * FontWeight object.
 */
const val MessageComposerTextFontWeight = 400 // FontWeight.Normal
val MessageComposerLineHeight = 20.sp

// NavigationToolbar
val NavigationToolbarTitleSmallTextSize = 16.sp
val NavigationToolbarSubtitleTextSize = 12.sp

// ConversationListCell
val ConversationListCellParticipantsTextSize = 15.sp
val ConversationListCellTimestampTextSize = 12.sp
val ConversationListCellLastMessageTextSize = 12.sp
val ConversationListCellUnreadMessagesTextSize = 12.sp
val ConversationListCellParticipantsLineHeight = 20.sp
val ConversationListCellTimestampLineHeight = 16.sp
val ConversationListCellLastMessageLineHeight = 16.sp
val ConversationListCellUnreadMessagesLineHeight = 16.sp

val LoadMoreFailedTextSize = 12.sp
val LoadMoreTextLineHeight = 16.sp

// QuickReplies
val QuickRepliesTextSize = 14.sp
val QuickRepliesLineHeight = 20.sp
val QuickRepliesLetterSpacing = 0.25.em

// RetryError
val RetryErrorTextSize = 12.sp
val RetryErrorTextLineHeight = 16.sp
val RetryErrorButtonTextSize = 12.sp
val RetryErrorButtonTextLineHeight = 16.sp
