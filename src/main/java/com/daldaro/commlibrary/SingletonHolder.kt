package com.daldaro.commlibrary

/**
 * Lazily creates one T from the first argument given to getInstance, using double-checked locking
 * on a volatile field; later arguments are ignored.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // creator is never cleared, so the non-null assertion cannot fail.
                val created = creator!!(arg)
                instance = created
                created
            }
        }
    }
}
