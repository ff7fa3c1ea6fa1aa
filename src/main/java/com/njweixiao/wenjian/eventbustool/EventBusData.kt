package com.njweixiao.wenjian.eventbustool

/**
 * A message handed to the registered receivers.
 */
open class EventBusData
