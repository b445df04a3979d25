/*
 * Gson model that reads the "status" string from a JSON response.
 */
package com.welnono.jumpergame

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    val status: String
)
