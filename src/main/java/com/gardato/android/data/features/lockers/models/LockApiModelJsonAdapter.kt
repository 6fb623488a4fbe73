/*
 * Reads and writes LockApiModel as a JSON object using the six keys in options. fromJson goes
 * through the object one key at a time, matching each name against options and skipping unknown
 * ones. It fills local variables that become the model only after the loop, and the read throws
 * unless id is present and non-null. toJson passes every field, nulls included, to its adapter in
 * a fixed key order.
 */
package com.gardato.android.data.features.lockers.models

import Pe.D_2
import Pe.b
import Pe.c
import Pe.c0
import Pe.e0
import Pe.f
import Pe.g
import Pe.g0
import Pe.j
import Pe.l
import Pe.L_2
import Pe.s_2
import Pe.v_2
import Pe.x_2
import Re.c_2
import sa.o_2

class LockApiModelJsonAdapter(moshi: L_2) : s_2<LockApiModel>() {

    /**
     * Key order here fixes the branch numbers in fromJson, from 0 for "id" to 5 for "ble_mac", so
     * reordering it without changing the when puts values into the wrong fields.
     */
    private val options: v_2 = v_2.a("id", "qr", "control_methods", "model", "ble_ssid", "ble_mac")

    private val stringAdapter: s_2<String> = moshi.c(String::class.java, emptySet(), "id")

    /**
     * One adapter is shared by qr, model, bleSsid and bleMac.
     */
    private val nullableStringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "qr")

    private val nullableListOfLockControlMethodApiModelAdapter: s_2<List<LockControlMethodApiModel>?> =
        moshi.c(o_2.m0(List::class.java, LockControlMethodApiModel::class.java), emptySet(), "controlMethods")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(LockApiModel)") }

    override fun fromJson(reader: x_2): LockApiModel {
        reader.b()
        // Locals start as null, so a field whose key never appears stays null in the result.
        var id: String? = null
        var qr: String? = null
        var controlMethods: List<LockControlMethodApiModel>? = null
        var model: String? = null
        var bleSsid: String? = null
        var bleMac: String? = null
        while (reader.j()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.e0()
                    reader.g0()
                }
                // An explicit null for id throws here, while a missing id key is caught after the
                // loop; for any key, a repeat overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw c_2.m("id", "id", reader)
                1 -> qr = nullableStringAdapter.fromJson(reader)
                2 -> controlMethods = nullableListOfLockControlMethodApiModelAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> bleSsid = nullableStringAdapter.fromJson(reader)
                5 -> bleMac = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.f()
        if (id == null) {
            throw c_2.g("id", "id", reader)
        }
        return LockApiModel(id, qr, controlMethods, model, bleSsid, bleMac)
    }

    /**
     * A null model throws before anything is written.
     */
    override fun toJson(writer: D_2, value_: LockApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.l("id")
        stringAdapter.toJson(writer, value_.id)
        writer.l("qr")
        nullableStringAdapter.toJson(writer, value_.qr)
        writer.l("control_methods")
        nullableListOfLockControlMethodApiModelAdapter.toJson(writer, value_.controlMethods)
        writer.l("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.l("ble_ssid")
        nullableStringAdapter.toJson(writer, value_.bleSsid)
        writer.l("ble_mac")
        nullableStringAdapter.toJson(writer, value_.bleMac)
        writer.g()
    }
}
