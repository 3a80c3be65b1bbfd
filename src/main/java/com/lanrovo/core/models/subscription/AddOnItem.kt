/*
 * Holds one add-on purchase line with its invoice link, quantity, string timestamps and three
 * price figures; it can be parcelled on Android and read or written as JSON through Moshi.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class AddOnItem(
    val id: Int,
    val invoiceId: Int,
    val type: String,
    val quantity: Int,
    val createdAt: String,
    val updatedAt: String,
    val orderNumber: String,
    val gateway: String,
    val currency: String,
    val price: Double,
    val priceOriginal: Double,
    val priceUsd: Double
) : Parcelable
