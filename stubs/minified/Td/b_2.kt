package Td

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** R8's name of libphonenumber's PhoneNumberUtil: d() is its shared instance. */
object b_2 {
    fun d(): PhoneNumberUtil = PhoneNumberUtil.getInstance()
}
