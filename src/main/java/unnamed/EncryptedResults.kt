package unnamed

/**
 * EncryptedFileUtils returns a Kotlin Result in its unboxed form: the value itself, or a Result
 * failure object. This gives such a value back its Result type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asResult(): Result<T> = Result.success(this) as Result<T>
