/*
 * Error codes in group Device.Storage: a generic one, plus codes for read, write and duplicate
 * failures.
 */
package app.errors2

interface DeviceStorageErrors {
    companion object codes {
        val generic = ErrorCodes.create("Device.Storage", "Generic")
        val read = ErrorCodes.create("Device.Storage", "Read")
        val write = ErrorCodes.create("Device.Storage", "Write")
        val duplicate = ErrorCodes.create("Device.Storage", "Duplicate")
    }
}
