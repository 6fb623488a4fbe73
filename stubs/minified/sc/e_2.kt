// R8's name for Play's in-app review manager.
package sc

typealias e_2 = com.google.android.play.core.review.ReviewManager
