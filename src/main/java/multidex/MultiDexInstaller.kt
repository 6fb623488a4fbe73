package multidex

import android.content.Context
import androidx.multidex.MultiDex
import java.io.File

/** Installs the secondary dex files where the VM can't load them itself (before Android 5). */
object MultiDexInstaller {
    /** VMs from 2.1 on load every dex file of the APK themselves. */
    @JvmStatic
    val isVmMultidexCapable: Boolean =
        Regex("(\\d+)\\.(\\d+)(\\.\\d+)?").find(System.getProperty("java.vm.version").orEmpty())
            ?.destructured?.let { (major, minor) -> major.toInt() > 2 || (major.toInt() == 2 && minor.toInt() >= 1) }
            ?: false

    /** MultiDex finds the APK and the data folder from the context's ApplicationInfo itself. */
    @JvmStatic
    fun install(context: Context, sourceApk: File, dataDir: File) {
        MultiDex.install(context)
    }
}
