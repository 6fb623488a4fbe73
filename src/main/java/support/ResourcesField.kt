package support

import java.lang.reflect.Field

/** Finds the mResources field on the class or the nearest superclass that declares it. */
fun findResourcesField(clazz: Class<*>): Field =
    try {
        clazz.getDeclaredField("mResources")
    } catch (e: NoSuchFieldException) {
        findResourcesField(clazz.superclass ?: throw e)
    }
