package homestate

/** The campaign an invitation belongs to. */
enum class CampaignType {
    INVITE_AFTER_FIRST_PICKUP,
    PROMOTER,
}
