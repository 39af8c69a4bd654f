package com.garmerex.arc.hzd.fragments

/** State of data a screen loads: loading, loaded with its data, or failed. */
sealed class AppState<out T> {
    object Loading : AppState<Nothing>()

    data class Success<T>(val data: T) : AppState<T>()

    data class Error(val exception: Throwable?) : AppState<Nothing>()
}
