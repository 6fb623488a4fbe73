// R8's name for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback: e is
// onDiagnosticReceived for the one diagnostic the app reports, f is onResultReceived.
package q2

import androidx.profileinstaller.ProfileInstaller

interface c_2 : ProfileInstaller.DiagnosticsCallback {
    fun e()

    fun f(code: Int, err: Any?)

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) e()
    }

    override fun onResultReceived(code: Int, data: Any?) = f(code, data)
}
