package cn.vellavex.util

/**
 * Adapts a lambda to DataCall; every value is forwarded to it unchanged.
 */
class DataCallCustom<T>(private val call: (data: T) -> Unit) : DataCall<T> {
    override fun dataCall(data: T) {
        call(data)
    }
}
