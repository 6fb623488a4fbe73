/*
 * Converts TransactionApiModel to and from JSON. Its fields hold the s_2 instances obtained once
 * from moshi.c, one for each distinct property type, and both directions reuse them. fromJson
 * walks the object's keys and matches each against options, collecting values into nullable
 * locals. It builds the model only after every required property has been seen. toJson writes all
 * sixteen keys in the same order as options, so options, the branch numbers in fromJson and the
 * toJson key names must stay aligned with TransactionApiModel.
 */
package com.gardato.android.data.features.collections.models

import Pe.D_2
import Pe.L_2
import Pe.s_2
import Pe.v_2
import Pe.x_2
import Pe.b
import Pe.c
import Pe.c0
import Pe.e0
import Pe.f
import Pe.g
import Pe.g0
import Pe.j
import Pe.l

import Re.c_2

import com.gardato.android.data.features.locations.models.LocationApiModel
import com.gardato.android.data.features.lockers.models.LockerApiModel

import java.time.LocalDateTime

import sa.o_2

/**
 * Uses moshi only during construction to fill the fields below. All per-call data lives in locals,
 * so one instance serves repeated fromJson and toJson calls.
 */
class TransactionApiModelJsonAdapter(
    moshi: L_2,
) : s_2<TransactionApiModel>() {
    /**
     * A key's position in this list is the number the when in fromJson branches on: 0 is id, 9 is
     * company and 15 is history, so inserting or reordering a key means renumbering every branch
     * after it.
     */
    private val options: v_2 =
        v_2.a(
            "id",
            "locker",
            "locker_code",
            "products",
            "date_order_placed",
            "date_order_delivered",
            "date_order_finished",
            "date_order_limit",
            "state",
            "company",
            "branch",
            "coupon",
            "location",
            "observations",
            "deliver_dates",
            "history",
        )

    /**
     * Shared by id and company, both non-null Long in the model; each use guards a null result
     * with an explicit throw.
     */
    private val longAdapter: s_2<Long> =
        moshi.c(Long::class.javaPrimitiveType, emptySet(), "id")

    private val lockerApiModelAdapter: s_2<LockerApiModel> =
        moshi.c(LockerApiModel::class.java, emptySet(), "locker")

    /**
     * Shared by lockerCode and observations, the two required String properties.
     */
    private val stringAdapter: s_2<String> =
        moshi.c(String::class.java, emptySet(), "lockerCode")

    private val nullableListOfTransactionProductApiModelAdapter: s_2<List<TransactionProductApiModel>?> =
        moshi.c(
            o_2.m0(
                List::class.java,
                TransactionProductApiModel::class.java,
            ),
            emptySet(),
            "products",
        )

    /**
     * One instance serves all four order timestamps, although its third argument names only the
     * first of them.
     */
    private val nullableLocalDateTimeAdapter: s_2<LocalDateTime?> =
        moshi.c(LocalDateTime::class.java, emptySet(), "orderPlacedDateTime")

    private val nullableTransactionStateApiModelAdapter: s_2<TransactionStateApiModel?> =
        moshi.c(TransactionStateApiModel::class.java, emptySet(), "state")

    /**
     * Built from the boxed Long class, unlike longAdapter's primitive one, and used only for the
     * optional branch id.
     */
    private val nullableLongAdapter: s_2<Long?> =
        moshi.c(Long::class.javaObjectType, emptySet(), "branch")

    private val nullableCouponApiModelAdapter: s_2<CouponApiModel?> =
        moshi.c(CouponApiModel::class.java, emptySet(), "coupon")

    private val nullableLocationApiModelAdapter: s_2<LocationApiModel?> =
        moshi.c(LocationApiModel::class.java, emptySet(), "location")

    /**
     * Reads the key deliver_dates into deliveryDates as a list of plain strings, without any date
     * parsing.
     */
    private val nullableListOfStringAdapter: s_2<List<String>?> =
        moshi.c(
            o_2.m0(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "deliveryDates",
        )

    private val nullableListOfTransactionHistoryApiModelAdapter: s_2<List<TransactionHistoryApiModel>?> =
        moshi.c(
            o_2.m0(
                List::class.java,
                TransactionHistoryApiModel::class.java,
            ),
            emptySet(),
            "history",
        )

    /**
     * A required property can fail in two ways: an explicit null throws inside the loop via c_2.m,
     * and a missing key throws after the loop via c_2.g. For example, an object with "company":
     * null stops at branch 9, while one without a company key reaches the check after the loop.
     * Optional properties end up null whether their key was absent or held null.
     */
    override fun fromJson(reader: x_2): TransactionApiModel {
        reader.b()

        // Every local starts null so the checks after the loop can tell which required keys never
        // appeared.
        var id: Long? = null
        var locker: LockerApiModel? = null
        var lockerCode: String? = null
        var products: List<TransactionProductApiModel>? = null
        var orderPlacedDateTime: LocalDateTime? = null
        var orderDeliveredDateTime: LocalDateTime? = null
        var orderFinishedDateTime: LocalDateTime? = null
        var orderLimitDateTime: LocalDateTime? = null
        var state: TransactionStateApiModel? = null
        var company: Long? = null
        var branch: Long? = null
        var coupon: CouponApiModel? = null
        var location: LocationApiModel? = null
        var observations: String? = null
        var deliveryDates: List<String>? = null
        var history: List<TransactionHistoryApiModel>? = null

        // A repeated key overwrites the earlier value, and a later explicit null can reset an
        // optional property that was already set.
        while (reader.j()) {
            when (reader.c0(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.e0()
                    reader.g0()
                }

                // c_2.m receives both the property name and the JSON key; among the required
                // properties they differ only for lockerCode, whose key is locker_code.
                0 -> {
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw c_2.m(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    locker =
                        lockerApiModelAdapter.fromJson(reader)
                            ?: throw c_2.m(
                                "locker",
                                "locker",
                                reader,
                            )
                }

                2 -> {
                    lockerCode =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.m(
                                "lockerCode",
                                "locker_code",
                                reader,
                            )
                }

                // Optional properties store whatever their field instance returns, null included,
                // with no check.
                3 -> products = nullableListOfTransactionProductApiModelAdapter.fromJson(reader)
                4 -> orderPlacedDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
                5 -> orderDeliveredDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
                6 -> orderFinishedDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
                7 -> orderLimitDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> state = nullableTransactionStateApiModelAdapter.fromJson(reader)
                // Same required-Long guard as id, again using longAdapter.
                9 ->
                    company =
                        longAdapter.fromJson(reader)
                            ?: throw c_2.m(
                                "company",
                                "company",
                                reader,
                            )
                10 -> branch = nullableLongAdapter.fromJson(reader)
                11 -> coupon = nullableCouponApiModelAdapter.fromJson(reader)
                12 -> location = nullableLocationApiModelAdapter.fromJson(reader)
                // Required although it is free text, so a null value here makes the whole
                // transaction fail.
                13 ->
                    observations =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.m(
                                "observations",
                                "observations",
                                reader,
                            )
                14 -> deliveryDates = nullableListOfStringAdapter.fromJson(reader)
                15 ->
                    history =
                        nullableListOfTransactionHistoryApiModelAdapter.fromJson(reader)
            }
        }
        reader.f()
        // These checks run only after the loop ends, so they catch keys that never appeared;
        // explicit nulls were already rejected inside the loop.
        if (id == null) {
            throw c_2.g("id", "id", reader)
        }
        if (locker == null) {
            throw c_2.g("locker", "locker", reader)
        }
        if (lockerCode == null) {
            throw c_2.g("lockerCode", "locker_code", reader)
        }
        if (company == null) {
            throw c_2.g("company", "company", reader)
        }
        if (observations == null) {
            throw c_2.g("observations", "observations", reader)
        }
        // Each required local tested above is smart-cast to non-null here to match the
        // constructor, and the optional ones pass through as read.
        return TransactionApiModel(
            id = id,
            locker = locker,
            lockerCode = lockerCode,
            products = products,
            orderPlacedDateTime = orderPlacedDateTime,
            orderDeliveredDateTime = orderDeliveredDateTime,
            orderFinishedDateTime = orderFinishedDateTime,
            orderLimitDateTime = orderLimitDateTime,
            state = state,
            company = company,
            branch = branch,
            coupon = coupon,
            location = location,
            observations = observations,
            deliveryDates = deliveryDates,
            history = history,
        )
    }

    /**
     * Writes one object with all sixteen keys in the order of options. Null optional properties
     * are still passed to their field instances rather than skipped, so the output for a null
     * depends on those instances.
     */
    override fun toJson(
        writer: D_2,
        value_: TransactionApiModel?,
    ) {
        // A null model is refused outright, and the message directs callers to .nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.l("id")
        longAdapter.toJson(writer, value_.id)
        writer.l("locker")
        lockerApiModelAdapter.toJson(writer, value_.locker)
        writer.l("locker_code")
        stringAdapter.toJson(writer, value_.lockerCode)
        writer.l("products")
        nullableListOfTransactionProductApiModelAdapter.toJson(writer, value_.products)
        writer.l("date_order_placed")
        nullableLocalDateTimeAdapter.toJson(writer, value_.orderPlacedDateTime)
        writer.l("date_order_delivered")
        nullableLocalDateTimeAdapter.toJson(writer, value_.orderDeliveredDateTime)
        writer.l("date_order_finished")
        nullableLocalDateTimeAdapter.toJson(writer, value_.orderFinishedDateTime)
        writer.l("date_order_limit")
        nullableLocalDateTimeAdapter.toJson(writer, value_.orderLimitDateTime)
        writer.l("state")
        nullableTransactionStateApiModelAdapter.toJson(writer, value_.state)
        writer.l("company")
        longAdapter.toJson(writer, value_.company)
        writer.l("branch")
        nullableLongAdapter.toJson(writer, value_.branch)
        writer.l("coupon")
        nullableCouponApiModelAdapter.toJson(writer, value_.coupon)
        writer.l("location")
        nullableLocationApiModelAdapter.toJson(writer, value_.location)
        writer.l("observations")
        stringAdapter.toJson(writer, value_.observations)
        // This key differs from the property name deliveryDates and must match its entry in
        // options, or a written transaction would not read back into the same property.
        writer.l("deliver_dates")
        nullableListOfStringAdapter.toJson(writer, value_.deliveryDates)
        writer.l("history")
        nullableListOfTransactionHistoryApiModelAdapter.toJson(writer, value_.history)
        writer.g()
    }

    /**
     * The capacity 41 is exactly the length of the appended text: 20 characters for
     * GeneratedJsonAdapter, 19 for TransactionApiModel and 2 for the parentheses.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(TransactionApiModel)") }
}
