/*
 * Connects Android view translation to a tree of nodes held by an ApplicationModule. Outgoing
 * requests are built from each node's text, and incoming responses are written back through each
 * node's replace-text action. Both directions look nodes up by id in module.nodesById(), narrowing
 * Long ids to Int. Ids with no entry, no node or no usable text are skipped without error.
 * Responses that arrive off the main thread are posted to the view so they are applied on it.
 */
package app.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import nodes.AnimationDefaults
import nodes.AnimationKeys
import text.TranslatedText
import collections.KeyIterator
import metrics.trace.DimensionUnits
import ui.tree.TranslationRequests
import java.util.function.Consumer

object ViewTranslationHelper {

    fun buildTranslationRequests(
        module: ApplicationModule,
        longIds: LongArray,
        intValues: IntArray,
        consumer: Consumer<ViewTranslationRequest>
    ) {

        for (id in longIds) {

            // Narrowing with toInt() keeps only the low 32 bits, so an id such as 4294967297 is
            // looked up as key 1.
            val entry = module.nodesById().get(id.toInt())
                ?: continue

            val node = entry.node
                ?: continue

            TranslationUtils.prepareRequest()

            // Each request is keyed by the host view's autofillId together with the node's own id.
            val builder = TranslationRequests.newBuilder(
                module.view.autofillId,
                node.id
            )

            // A node's text list is joined with newlines, for example ["Hi", "there"] becomes
            // "Hi\nthere". A node without text sends no request.
            val text = DimensionUnits
                .getOrNull(node.config, AnimationDefaults.text)

                ?.joinToString("\n")
                ?: continue

            TranslationRequests.setValue(
                builder,
                TranslationRequestValue.forText(TranslatedText(text))
            )

            consumer.accept(builder.build())
        }
    }

    fun postTranslationResponses(
        module: ApplicationModule,
        array: LongSparseArray<ViewTranslationResponse>
    ) {

        // Responses are dropped below API 31, the level that added the android.view.translation
        // classes.
        if (Build.VERSION.SDK_INT < 31) return

        // On the main thread the responses are applied at once. Otherwise they are posted to the
        // view and applied later on its thread.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {

            applyTranslationResponses(module, array)

        } else {

            module.view.post {

                applyTranslationResponses(module, array)
            }
        }
    }

    @JvmStatic
    fun applyTranslationResponses(
        module: ApplicationModule,
        array: LongSparseArray<ViewTranslationResponse>
    ) {

        // Iterates the sparse array by key, so each key is read and its response fetched
        // separately.
        val iterator = KeyIterator(array)

        while (iterator.hasNext()) {

            val key = iterator.nextKey()

            val response = array.get(key)
                ?: continue

            // A response with no text value, or a value with null text, is skipped.
            val value = TranslationUtils.textValue(response)
                ?: continue

            val translatedText = value.text
                ?: continue

            // The translated text is passed to the node's replaceText action only if the node
            // still exists and has that action. Otherwise nothing happens.
            module.nodesById().get(key.toInt())
                ?.let { entry ->

                    entry.node

                        ?.let { node ->

                            DimensionUnits
                                .getOrNull(node.config, AnimationKeys.replaceText)

                                ?.action

                                ?.invoke(
                                    TranslatedText(translatedText.toString())
                                )
                        }
                }
        }
    }
}
