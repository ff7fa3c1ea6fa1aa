package cn.vellavex.util

/**
 * Hands one loaded value back to the caller.
 */
interface DataCall<T> {
    fun dataCall(data: T)
}
