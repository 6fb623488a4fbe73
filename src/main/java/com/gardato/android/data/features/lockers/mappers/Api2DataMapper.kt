/*
 * Converts locker, box, lock and token responses from the API into data-layer models. The box
 * mappers work out the box number from the code with getBoxNumber, and they map the nested lock
 * through LockApiModel.toData. That function in turn maps each control method, and it turns a null
 * control-method list into an empty one. LockerApiModel keeps the locationCode the API sends,
 * while BoxApiModel works it out from the code with getLocationNumber. BoxReturnsApiModel stores
 * the box number as text.
 */
package com.gardato.android.data.features.lockers.mappers

import com.gardato.android.data.features.lockers.models.BoxApiModel
import com.gardato.android.data.features.lockers.models.BoxDataModel
import com.gardato.android.data.features.lockers.models.BoxReturnsApiModel
import com.gardato.android.data.features.lockers.models.BoxReturnsDataModel
import com.gardato.android.data.features.lockers.models.LockApiModel
import com.gardato.android.data.features.lockers.models.LockControlMethodApiModel
import com.gardato.android.data.features.lockers.models.LockControlMethodDataModel
import com.gardato.android.data.features.lockers.models.LockDataModel
import com.gardato.android.data.features.lockers.models.LockerApiModel
import com.gardato.android.data.features.lockers.models.LockerReturnsApiModel
import com.gardato.android.data.features.lockers.models.LockerReturnsDataModel
import com.gardato.android.data.features.lockers.models.LockerTokenApiModel
import com.gardato.android.data.features.lockers.models.LockerTokenDataModel

/**
 * Get key box number
 */
fun getBoxNumber(code: String): Int {
  // Keeps digits and spaces, then parses the result. Any text that doesn't parse gives 0: an empty
  // result, one with a space left in it, or a value beyond the Int range. For example, "A12"
  // becomes "12" and then 12, "A 12" becomes " 12" and then 0, and "BOX" becomes "" and then 0.
  return code
      .replace("[^0-9 ]".toRegex(), "")
      .toIntOrNull() ?: 0
}

/**
 * Returns locker code
 */
fun getLocationNumber(code: String): String {
  // Each digit becomes "0" and every other character stays, so the length doesn't change: "B12"
  // gives "B00".
  return code.replace("[0-9]".toRegex(), "0")
}

/**
 * LockerApiModel to BoxDataModel mapper
 */
fun LockerApiModel.toData(): BoxDataModel = BoxDataModel(
    id = id,
    code = code,
    number = getBoxNumber(code),
    lock = lock.toData(),
    locationCode = locationCode
)

/**
 * BoxApiModel to BoxDataModel mapper
 */
fun BoxApiModel.toData(): BoxDataModel = BoxDataModel(
    id = id,
    code = code,
    number = getBoxNumber(code),
    lock = lock.toData(),
    locationCode = getLocationNumber(code)
)

/**
 * LockerReturnsApiModel to LockerReturnsDataModel mapper
 */
fun LockerReturnsApiModel.toData(): LockerReturnsDataModel = LockerReturnsDataModel(
    box = box.toData()
)

/**
 * BoxReturnsApiModel to BoxReturnsDataModel mapper
 */
fun BoxReturnsApiModel.toData() = BoxReturnsDataModel(
    id = id,
    number = getBoxNumber(code).toString(),
    code = code,
    lock = lock.toData()
)

/**
 * LockApiModel to LockDataModel mapper
 */
fun LockApiModel.toData() = LockDataModel(
    id = id,
    qr = qr,
    model = model,
    bleSsid = bleSsid,
    bleMac = bleMac,
    controlMethods = controlMethods
      ?.map { it.toData() }
      ?: emptyList()
)

/**
 * LockControlMethodApiModel to LockControlMethodDataModel mapper
 */
fun LockControlMethodApiModel.toData(): LockControlMethodDataModel {
  // There is no else branch, so this compiles only while each API constant has a branch, and each
  // one maps to the data constant of the same name.
  return when (this) {
    LockControlMethodApiModel.CONTROL_LETTER -> LockControlMethodDataModel.CONTROL_LETTER
    LockControlMethodApiModel.QR_CODE -> LockControlMethodDataModel.QR_CODE
    LockControlMethodApiModel.UNKNOWN -> LockControlMethodDataModel.UNKNOWN
  }
}

/**
 * LockerTokenApiModel to LockerTokenDataModel mapper
 */
fun LockerTokenApiModel.toData() = LockerTokenDataModel(
    openingToken = openingToken
)
