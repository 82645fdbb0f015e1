package events

/**
 * Asks the server picker to close.
 */
class CloseServerActivityEvent
