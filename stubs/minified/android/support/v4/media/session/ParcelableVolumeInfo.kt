// The media library's ParcelableVolumeInfo under its R8 field names, in the order the library
// writes them to a parcel: F, H, I, J, G.
package android.support.v4.media.session

var ParcelableVolumeInfo.F: Int
    get() = volumeType
    set(value) { volumeType = value }

var ParcelableVolumeInfo.H: Int
    get() = controlType
    set(value) { controlType = value }

var ParcelableVolumeInfo.I: Int
    get() = maxVolume
    set(value) { maxVolume = value }

var ParcelableVolumeInfo.J: Int
    get() = currentVolume
    set(value) { currentVolume = value }

var ParcelableVolumeInfo.G: Int
    get() = audioStream
    set(value) { audioStream = value }
