package app.events

import com.selrabex.jimbo2023.app.dto.LocationModel

/** A server of a location was chosen in the server picker. */
class ServerSelectedEvent(val location: LocationModel, val serverIndex: Int)
