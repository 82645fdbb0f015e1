package app.events

/**
 * A bus event with no payload.
 */
class UpdateRequiredEvent
