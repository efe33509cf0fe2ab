package kotlinx.coroutines.internal

// Canonical class names looked up at runtime, falling back to the literal names
@JvmField
val baseContinuationImplClassName = try {
    // Falls back to the literal name when the class lookup throws.
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
} catch (t: Throwable) {
    "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
}

@JvmField
val stackTraceRecoveryClassName = try {
    // Looks up this file's own JVM class, and falls back to a literal name if that fails.
    Class.forName("kotlinx.coroutines.internal.CoroutineClassNamesKt").canonicalName
} catch (t: Throwable) {
    "kotlinx.coroutines.internal.StackTraceRecoveryKt"
}

/**
 * Returns the same instance unchanged.
 */
fun recoverStackTrace(exception: Throwable): Throwable = exception
