/*
 * Uploads the device's manufacturer, model and SDK level when asked and turns the outcome into a
 * PlayerAction. That action is queued, together with the score actions from showScore, on one
 * unlimited channel that is read through actions.
 */
package com.welnono.jumpergame

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

data class DeviceInfo(val manufacturer: String, val model: String, val sdk: Int)

interface DeviceInfoApi {
    @POST("device")
    suspend fun upload(@Body info: DeviceInfo): StatusResponse
}

class GameViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Unlimited capacity means send never suspends, and trySend fails only once the channel is
     * closed.
     */
    private val channel = Channel<PlayerAction>(Channel.UNLIMITED)

    /**
     * receiveAsFlow gives each action to just one collector, so several collectors would split the
     * stream.
     */
    val actions: Flow<PlayerAction> = channel.receiveAsFlow()

    private val api = Retrofit.Builder()
        .baseUrl(application.getString(R.string.server_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DeviceInfoApi::class.java)

    fun uploadDeviceInfo() {
        viewModelScope.launch {
            val action = try {
                val response = api.upload(DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT))
                // Only an exact "ok" status resumes. Any other value, or any exception from the
                // call, yields Pause.
                if (response.status == "ok") PlayerAction.Resume else PlayerAction.Pause
            } catch (e: Exception) {
                PlayerAction.Pause
            }
            channel.send(action)
        }
    }

    fun showScore(score: Int) {
        channel.trySend(PlayerAction.Jump(score))
    }
}
