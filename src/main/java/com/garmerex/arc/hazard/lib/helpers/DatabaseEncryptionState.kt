package com.garmerex.arc.hazard.lib.helpers

/**
 * What DatabaseEncryptionHelper finds at a database's path before it builds the database.
 */
enum class DatabaseEncryptionState {
    DOES_NOT_EXIST,
    UNKNOWN,
    ENCRYPTED,
    UNENCRYPTED,
    ENCRYPTED_INACCESSIBLE,
}
