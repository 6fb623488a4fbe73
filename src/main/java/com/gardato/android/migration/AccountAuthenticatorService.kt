package com.gardato.android.migration

import android.app.Service
import android.content.Intent
import android.os.IBinder
import auth.AppAccountAuthenticator as AccountAuthenticator

/**
 * Bound service through which the Android account framework reaches the account authenticator.
 */
class AccountAuthenticatorService : Service() {
    /**
     * Every bind builds a new AccountAuthenticator tied to this service.
     */
    override fun onBind(intent: Intent): IBinder =
        AccountAuthenticator(this).iBinder
}
