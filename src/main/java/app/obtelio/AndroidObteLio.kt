/*
 * Reads float attributes from a TypedArray, using the array's value only when the XML parser has
 * that attribute, and ORs each array's changing-configuration flags into config so it accumulates
 * across reads.
 */
package app.obtelio

import android.content.res.TypedArray
import app.handler.SuspendHandler
import app.ui.compose.hasAttribute
import org.xmlpull.v1.XmlPullParser

/**
 * Parser state for reading vector attributes; tracks the accumulated configuration changes.
 */
internal data class AndroidObteLio(val xmlParser: XmlPullParser, var config: Int = 0) {
    val cache = SuspendHandler(9)

    fun readFloatAttribute(a: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        var value = defaultValue
        if (xmlParser.hasAttribute(attrName)) {
            value = a.getFloat(index, defaultValue)
        }
        // This runs even when the default is returned.
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun addConfigChanges(configFlags: Int) {
        config = config or configFlags
    }
}
