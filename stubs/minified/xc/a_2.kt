package xc

/** Play's in-app review manager, under its R8 name. */
typealias a_2 = com.google.android.play.core.review.ReviewManager
