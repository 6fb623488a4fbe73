/*
 * Class extending CodeCharacters whose private constructor prevents instances from being created
 * outside it.
 */
package kotlin.text

import strings.CodeCharacters

class StringsKt private constructor() : CodeCharacters()
