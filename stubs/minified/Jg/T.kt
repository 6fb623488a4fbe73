// R8's name for okhttp3.Response, wrapping the response.
package Jg

import okhttp3.Response

class T(@JvmField val response: Response)
