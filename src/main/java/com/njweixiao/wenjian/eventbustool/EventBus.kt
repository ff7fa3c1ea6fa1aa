package com.njweixiao.wenjian.eventbustool

/**
 * The registry of receivers: pages register on create, unregister on destroy, and name
 * themselves the current receiver (the reception desk) when they come to the front.
 */
object EventBus {
    private val receivers = mutableListOf<Any>()

    /** Class name of the receiver now in front. */
    private var receptionDesk: String? = null

    fun registerClass(any: Any) {
        if (!receivers.contains(any)) {
            receivers.add(any)
        }
    }

    fun unregisterClass(any: Any) {
        receivers.remove(any)
    }

    fun setReceptionDesk(name: String) {
        receptionDesk = name
    }
}
