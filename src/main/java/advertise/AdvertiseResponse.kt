package advertise

/** The backend's advertise info: the user flags and whether the splash shows its notice dialog. */
data class AdvertiseResponse(
    val statusCode: Int = 0,
    val iranian: Boolean? = null,
    val showDialog: Boolean? = null,
    val smartEnabled: Boolean? = null,
)
