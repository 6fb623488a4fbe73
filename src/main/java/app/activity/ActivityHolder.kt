package app.activity

import android.app.Activity

/** Holds the activity that a dialog's button closes. */
class ActivityHolder(val activity: Activity)
