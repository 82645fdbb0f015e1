package app.events

import com.selrabex.jimbo2023.app.dto.LocationModel

/** A server picked in the server list: its location and the server's index in that location. */
class ServerSelectedEvent(@JvmField val location: LocationModel, @JvmField val serverIndex: Int)
