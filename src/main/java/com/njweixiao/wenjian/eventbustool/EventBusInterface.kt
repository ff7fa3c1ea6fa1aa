package com.njweixiao.wenjian.eventbustool

/**
 * Implemented by every class that registers with EventBus.
 */
interface EventBusInterface {
    fun eventData(data: EventBusData)
}
