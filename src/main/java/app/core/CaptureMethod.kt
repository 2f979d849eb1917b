package app.core

/** When a payment's funds are captured: at once, or later by a separate call. */
enum class CaptureMethod { Automatic, Manual }
