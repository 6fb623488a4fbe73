/*
 * Implements one Parcelable.Creator that can rebuild any of thirty parcelable types, fixed by the
 * integer a given at construction: 0 through 28 each pick one type, and every other value falls
 * through to the last branch. createFromParcel and newArray switch on that same value, so each
 * index must name the same type in both methods. Some branches hand the parcel to the type's own
 * CREATOR or parcel constructor. Others read fields one by one, so their read order must match the
 * order the writing side used. Nullable values are framed by an int presence marker that comes
 * before the value itself.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ARGUMENT_TYPE_MISMATCH")

package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.F
import android.support.v4.media.session.G
import android.support.v4.media.session.H
import android.support.v4.media.session.I
import android.support.v4.media.session.J
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl
import android.support.v4.media.session.MediaSessionCompat as ClassLoaderAnchor
import coil.memory.MemoryCache
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CarrierUiModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.EcommerceUiModel
import com.gardato.android.presentation.features.home.models.ReturnUiModel
import com.gardato.android.presentation.features.location.models.AddressUiModel
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import returns.ReturnStatus
import java.time.LocalDateTime
import java.util.Date

/**
 * One instance serves one type for its whole life, since a is fixed at construction and both
 * methods branch on it.
 */
public class a_2(
    @JvmField public val a: Int,
) : Parcelable.Creator<Any?> {

    /**
     * Reads one object of the selected type from the current parcel position. Each branch consumes
     * exactly the bytes that type's writer produced, so a wrong read order shifts every later
     * field.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (a) {
            0 -> {
                return MediaBrowserCompat.MediaItem(parcel)
            }

            1 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The framework description is parsed first and the compat copy is built from its
                // getters; when the framework creator yields null, this branch returns null.
                val frameworkDescription = MediaDescription.CREATOR.createFromParcel(parcel)
                val compat: MediaDescriptionCompat?
                if (frameworkDescription != null) {
                    val mediaId = frameworkDescription.mediaId
                    val title = frameworkDescription.title
                    val subtitle = frameworkDescription.subtitle
                    val description = frameworkDescription.description
                    val iconBitmap = frameworkDescription.iconBitmap
                    val iconUri = frameworkDescription.iconUri
                    // This is a var because it is replaced with null further down when, after
                    // unwrapping, the bundle holds nothing of its own.
                    var extras: Bundle? = frameworkDescription.extras

                    // The media URI may be carried inside the extras bundle; unwrap it
                    val mediaUri: Uri?
                    if (extras != null) {
                        // A bundle read from a parcel is only unmarshalled lazily, so its class
                        // loader must be set before getParcelable to let the stored Uri resolve.
                        extras.classLoader = ClassLoaderAnchor::class.java.classLoader
                        mediaUri = extras.getParcelable<Parcelable>(
                            "android.support.v4.media.description.MEDIA_URI",
                        ) as Uri?
                    } else {
                        mediaUri = null
                    }
                    // The cleanup below runs only when a URI was found in extras; otherwise the
                    // bundle is passed on untouched.
                    if (mediaUri != null) {
                        // Example: a bundle holding just MEDIA_URI and NULL_BUNDLE_FLAG has size 2
                        // and becomes null; a bundle that also has a key "x" has size 3, loses
                        // both markers and keeps {x}.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                            extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }

                    // A URI taken from extras wins. Otherwise the framework getter is used, but
                    // only on API 23 and above, because MediaDescription.getMediaUri does not
                    // exist below that level.
                    val uri = mediaUri ?: if (sdkInt >= 23) frameworkDescription.mediaUri else null
                    compat = MediaDescriptionCompat(
                        mediaId,
                        title,
                        subtitle,
                        description,
                        iconBitmap,
                        iconUri,
                        extras,
                        uri,
                    )
                    compat.N = frameworkDescription
                } else {
                    compat = null
                }
                return compat
            }

            2 -> {
                return MediaMetadataCompat(parcel)
            }

            3 -> {
                // The int is read before the float, matching the writer; swapping them would
                // misread both values.
                return RatingCompat(parcel.readInt(), parcel.readFloat())
            }

            4 -> {
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel)
            }

            5 -> {
                // The wrapper starts with a null receiver, and the one read from the parcel is
                // then stored on it.
                val wrapper = MediaSessionCompat.ResultReceiverWrapper(null as ResultReceiver?)
                wrapper.F = ResultReceiver.CREATOR.createFromParcel(parcel)
                return wrapper
            }

            6 -> {
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel)
            }

            7 -> {
                // Five ints are read in the fixed order F, H, I, J, G, which is not the
                // constructor order, so a writer change must keep this exact sequence.
                val info = ParcelableVolumeInfo(0, 0, 0, 0, 0)
                info.F = parcel.readInt()
                info.H = parcel.readInt()
                info.I = parcel.readInt()
                info.J = parcel.readInt()
                info.G = parcel.readInt()
                return info
            }

            8 -> {
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel)
            }

            9 -> {
                return android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel)
            }

            10 -> {
                val resultCode = parcel.readInt()
                // A nonzero marker int means an Intent follows; zero means the result has no data
                // and nothing more is read for it.
                val data = if (parcel.readInt() != 0) {
                    Intent.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return ActivityResult(resultCode, data)
            }

            11 -> {
                // Both objects are read with readParcelable using their own class loaders. The !!
                // throws NullPointerException if the sender was written as null, while the fill-in
                // Intent may be null.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                // The two flag ints come after both parcelables, in mask-then-values order.
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
            }

            12 -> {
                // Each snapshot state branch reads a single primitive of its own width: a float
                // here, an int and a long in the next two.
                return ParcelableSnapshotMutableFloatState(
                    parcel.readFloat(),
                )
            }

            13 -> {
                return ParcelableSnapshotMutableIntState(
                    parcel.readInt(),
                )
            }

            14 -> {
                return ParcelableSnapshotMutableLongState(
                    parcel.readLong(),
                )
            }

            15 -> {
                return NavBackStackEntryState(
                    parcel,
                )
            }

            16 -> {
                return ParcelImpl.CREATOR.createFromParcel(parcel)
            }

            17 -> {
                // Layout is the key string, a pair count, then that many key/value string pairs. A
                // null string throws at !!, and a negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException.
                val key = parcel.readString()!!
                val extrasSize = parcel.readInt()
                // LinkedHashMap keeps pairs in parcel order. A count of 0 yields an empty map and
                // skips the loop.
                val extras: MutableMap<String, String> = LinkedHashMap(extrasSize)
                for (index in 0 until extrasSize) {
                    val extraKey = parcel.readString()!!
                    val extraValue = parcel.readString()!!
                    extras[extraKey] = extraValue
                }
                return MemoryCache.Key(key, extras)
            }

            18 -> {
                return CarrierUiModel(
                    parcel.readLong(),
                    parcel.readString(),
                )
            }

            19 -> {
                val id = parcel.readLong()
                val intValue1 = parcel.readInt()
                val string1 = parcel.readString()
                val string2 = parcel.readString()
                // A zero marker means null and no long follows; any other marker is followed by
                // the long.
                val optionalLong = if (parcel.readInt() == 0) null else parcel.readLong()
                val string3 = parcel.readString()
                val string4 = parcel.readString()
                val string5 = parcel.readString()

                // The list is written as a count followed by one enum name per element. A negative
                // count makes the ArrayList constructor throw before the loop starts.
                val lockControlMethodsSize = parcel.readInt()
                val lockControlMethods = ArrayList<LockControlMethodDomainModel>(lockControlMethodsSize)
                var index = 0
                while (index != lockControlMethodsSize) {
                    // valueOf throws IllegalArgumentException for a name the enum lacks, and !!
                    // throws on a null string.
                    lockControlMethods.add(
                        LockControlMethodDomainModel.valueOf(
                            parcel.readString()!!,
                        ),
                    )
                    index++
                }

                val intValue2 = parcel.readInt()
                // readSerializable returns null for a null entry, which the nullable cast accepts;
                // an object of another type throws ClassCastException.
                val dateTime1 = parcel.readSerializable() as LocalDateTime?
                val status = CollectionStatusUiModel.valueOf(parcel.readString()!!)
                val date = parcel.readSerializable() as Date?
                val string6 = parcel.readString()
                val dateTime2 = parcel.readSerializable() as LocalDateTime?
                val dateTime3 = parcel.readSerializable() as LocalDateTime?
                val carrier = if (parcel.readInt() != 0) {
                    CarrierUiModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val string7 = parcel.readString()
                // Booleans travel as ints, where any nonzero value reads as true.
                val flag1 = parcel.readInt() != 0
                val flag2 = parcel.readInt() != 0
                val string8 = parcel.readString()
                val string9 = parcel.readString()

                // The arguments are the locals above, in read order, so adding a field means
                // adding a read at the matching parcel position.
                return CollectionUiModel(
                    id,
                    intValue1,
                    string1,
                    string2,
                    optionalLong,
                    string3,
                    string4,
                    string5,
                    lockControlMethods,
                    intValue2,
                    dateTime1,
                    status,
                    date,
                    string6,
                    dateTime2,
                    dateTime3,
                    carrier,
                    string7,
                    flag1,
                    flag2,
                    string8,
                    string9,
                )
            }

            20 -> {
                return EcommerceUiModel(
                    parcel.readString(),
                )
            }

            21 -> {
                val string1 = parcel.readString()
                // The test is inverted compared with the collection branch, but the rule is the
                // same: zero means absent.
                val carrier = if (parcel.readInt() == 0) {
                    null
                } else {
                    CarrierUiModel.CREATOR.createFromParcel(parcel)
                }
                val ecommerce = if (parcel.readInt() == 0) {
                    null
                } else {
                    EcommerceUiModel.CREATOR.createFromParcel(parcel)
                }
                val string2 = parcel.readString()
                val optionalLong = if (parcel.readInt() != 0) parcel.readLong() else null
                // The status is stored as its enum name, and a null or unknown name throws here.
                val status = ReturnStatus.valueOf(parcel.readString()!!)
                val string3 = parcel.readString()

                return ReturnUiModel(
                    string1,
                    carrier,
                    ecommerce,
                    string2,
                    optionalLong,
                    status,
                    string3,
                )
            }

            22 -> {
                return AddressUiModel(
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            23 -> {
                // Each nullable Boolean takes one or two ints. Example: 0 gives null and consumes
                // one int; 1 then 0 gives false; 1 then 5 gives true.
                val flag1 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val flag2 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val flag3 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val optionalLong = if (parcel.readInt() != 0) parcel.readLong() else null

                // Kotlin evaluates arguments left to right, so the seven readString calls fill the
                // string parameters in parcel order.
                return SetupAccountInfoModel(
                    flag1,
                    flag2,
                    flag3,
                    optionalLong,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            24 -> {
                // All six strings are read in constructor parameter order, and each may be null.
                return LockerUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            25 -> {
                val flag1 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val flag2 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val flag3 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val optionalLong = if (parcel.readInt() != 0) parcel.readLong() else null

                // This uses the same layout as the account setup branch: three nullable Booleans,
                // a nullable long, then seven strings.
                return SignupUiModel(
                    flag1,
                    flag2,
                    flag3,
                    optionalLong,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            26 -> {
                return CountryUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            27 -> {
                // AccessToken's own CREATOR parses its fields.
                return AccessToken.CREATOR.createFromParcel(parcel)
            }

            28 -> {
                // Only three ints and four strings come from the parcel; the library's own creator
                // reads them, as its constructor for them is private.
                return FacebookRequestError.CREATOR.createFromParcel(parcel)
            }

            else -> {
                // Every value of a outside 0 through 28, negative numbers included, ends here.
                return GraphRequest.ParcelableResourceWithMimeType.CREATOR.createFromParcel(parcel)
            }
        }
    }

    /**
     * Returns an empty, null-filled array typed for the same index as createFromParcel; a size of
     * 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (a) {
            0 -> {
                return arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            }

            1 -> {
                return arrayOfNulls<MediaDescriptionCompat>(size)
            }

            2 -> {
                return arrayOfNulls<MediaMetadataCompat>(size)
            }

            3 -> {
                return arrayOfNulls<RatingCompat>(size)
            }

            4 -> {
                return arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            }

            5 -> {
                return arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
            }

            6 -> {
                return arrayOfNulls<MediaSessionCompat.Token>(size)
            }

            7 -> {
                return arrayOfNulls<ParcelableVolumeInfo>(size)
            }

            8 -> {
                return arrayOfNulls<PlaybackStateCompat>(size)
            }

            9 -> {
                return arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
            }

            10 -> {
                return arrayOfNulls<ActivityResult>(size)
            }

            11 -> {
                return arrayOfNulls<IntentSenderRequest>(size)
            }

            12 -> {
                return arrayOfNulls<ParcelableSnapshotMutableFloatState>(size)
            }

            13 -> {
                return arrayOfNulls<ParcelableSnapshotMutableIntState>(size)
            }

            14 -> {
                return arrayOfNulls<ParcelableSnapshotMutableLongState>(size)
            }

            15 -> {
                return arrayOfNulls<NavBackStackEntryState>(size)
            }

            16 -> {
                return arrayOfNulls<ParcelImpl>(size)
            }

            17 -> {
                return arrayOfNulls<MemoryCache.Key>(size)
            }

            18 -> {
                return arrayOfNulls<CarrierUiModel>(size)
            }

            19 -> {
                return arrayOfNulls<CollectionUiModel>(size)
            }

            20 -> {
                return arrayOfNulls<EcommerceUiModel>(size)
            }

            21 -> {
                return arrayOfNulls<ReturnUiModel>(size)
            }

            22 -> {
                return arrayOfNulls<AddressUiModel>(size)
            }

            23 -> {
                return arrayOfNulls<SetupAccountInfoModel>(size)
            }

            24 -> {
                return arrayOfNulls<LockerUiModel>(size)
            }

            25 -> {
                return arrayOfNulls<SignupUiModel>(size)
            }

            26 -> {
                return arrayOfNulls<CountryUiModel>(size)
            }

            27 -> {
                return arrayOfNulls<AccessToken>(size)
            }

            28 -> {
                return arrayOfNulls<FacebookRequestError>(size)
            }

            else -> {
                // The star projection is needed because this class is generic and no single type
                // argument applies.
                return arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            }
        }
    }
}
