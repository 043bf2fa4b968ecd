package com.pelrolia.sdk.util

class AppUtil{

    companion object{
        // Intentionally a no-op.
        fun logException(e: Exception?){
        }
    }
}
