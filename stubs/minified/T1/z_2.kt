// R8's name for FirebaseRemoteConfigSettings.Builder (a stand-in, stubs/firebase): a is the fetch
// timeout and b the minimum interval between fetches, in seconds.
package T1

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

typealias z_2 = FirebaseRemoteConfigSettings.Builder

var z_2.a: Long
    get() = fetchTimeoutInSeconds
    set(value) {
        fetchTimeoutInSeconds = value
    }

var z_2.b: Long
    get() = minimumFetchIntervalInSeconds
    set(value) {
        minimumFetchIntervalInSeconds = value
    }
