/*
 * Two values that name one user info field: either name or email.
 */
package com.gardato.android.presentation.features.account.models

enum class UserInfoField {
  NAME, EMAIL
}
