/*
 * Holds one transaction as the server sends it, with the locker, locker code, company id and
 * observations always present and everything else allowed to be null.
 * TransactionApiModelJsonAdapter reads and writes each property under the snake_case key written
 * beside it.
 */
package com.gardato.android.data.features.collections.models

import Pe.o_2
import Pe.t_2

import com.gardato.android.data.features.locations.models.LocationApiModel
import com.gardato.android.data.features.lockers.models.LockerApiModel

import java.time.LocalDateTime

/**
 * The non-null properties are exactly the ones the adapter rejects when they are missing or null,
 * so changing a property's nullability means changing those checks too.
 */
@t_2(generateAdapter = true)
data class TransactionApiModel(
    @o_2(name = "id") val id: Long,
    @o_2(name = "locker") val locker: LockerApiModel,
    @o_2(name = "locker_code") val lockerCode: String,
    @o_2(name = "products") val products: List<TransactionProductApiModel>?,
    @o_2(name = "date_order_placed") val orderPlacedDateTime: LocalDateTime?,
    @o_2(name = "date_order_delivered") val orderDeliveredDateTime: LocalDateTime?,
    @o_2(name = "date_order_finished") val orderFinishedDateTime: LocalDateTime?,
    @o_2(name = "date_order_limit") val orderLimitDateTime: LocalDateTime?,
    @o_2(name = "state") val state: TransactionStateApiModel?,
    @o_2(name = "company") val company: Long,
    @o_2(name = "branch") val branch: Long?,
    @o_2(name = "coupon") val coupon: CouponApiModel?,
    @o_2(name = "location") val location: LocationApiModel?,
    @o_2(name = "observations") val observations: String,
    @o_2(name = "deliver_dates") val deliveryDates: List<String>?,
    @o_2(name = "history") val history: List<TransactionHistoryApiModel>?,
)
