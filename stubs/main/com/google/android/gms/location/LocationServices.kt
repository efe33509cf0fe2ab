/*
 * Stand-in for Google Play services' fused location (play-services-location is served but never
 * delivers a fix without Google Play services). The client asks the platform LocationManager and
 * answers with play-services Tasks.
 */
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Only the high-accuracy constant is defined in this stub. Play services' Priority also has
 * balanced-power, low-power and passive values.
 */
object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val mainExecutor = context.mainExecutor

    /** The newest fix any enabled provider still holds, or null. */
    val lastLocation: Task<Location?>
        get() {
            val source = TaskCompletionSource<Location?>()
            try {
                source.setResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
            } catch (e: SecurityException) {
                source.setException(e)
            }
            return source.task
        }

    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken): Task<Location?> {
        val source = TaskCompletionSource<Location?>()
        val enabled = manager.getProviders(true)
        // The stub uses one platform provider: GPS for high accuracy, network for any other value,
        // otherwise the first enabled provider.
        val provider = (if (priority == Priority.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER)
            .takeIf { it in enabled } ?: enabled.firstOrNull()
        if (provider == null) {
            source.setResult(null)
            return source.task
        }
        val signal = CancellationSignal()
        cancellationToken.onCanceledRequested { signal.cancel() }
        try {
            manager.getCurrentLocation(provider, signal, mainExecutor) { source.trySetResult(it) }
        } catch (e: SecurityException) {
            source.setException(e)
        }
        return source.task
    }
}
