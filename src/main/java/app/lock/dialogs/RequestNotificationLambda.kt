/*
 * Builds notification-prompt UI by emitting layout nodes straight into a NodeComposer, with the
 * kind field choosing one of five layouts in a single class. The untyped three-argument invoke
 * routes each call to a typed overload: kinds 0 and 1 go to the ContentPadding one, every other
 * kind to the ColumnContentScope one. Each branch first decides whether it may skip. If not, it
 * opens nodes with startNode, configures them through Updates.set and NodeSupport, and emits texts
 * and buttons as children. It then closes each node with end(true), in the reverse order of
 * opening. The class keeps only its three constructor values, and in every layout the first button
 * gets onDismiss and the second gets onConfirm.
 */
package app.lock.dialogs

import androidx.compose.foundation.layout.FillElement
import buttons.AppButtons
import composeutil.ApplierErrors
import composition.NodeSupport
import dimens.Dimens
import font.FontWeights
import graphics.Shapes
import images.Painters
import java.util.Locale
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.ContentPadding
import material.Texts
import measure.ContentScales
import modifiers.Materializer
import node.NodeOps
import res.Strings
import runtime.ComposeContext
import runtime.NodeComposer
import runtime.TreeApplier
import strings.LabelFormat
import style.TextAlignment
import theme.AppTheme
import theme.Spacing
import ui.Alignments
import ui.EmptyModifier
import updater.Updates

/**
 * Content of the notification-permission screens ([kind] 0 and 1, laid out inside the
 * given padding) and of the notification cards ([kind] 2, 3 and any other value).
 */
class RequestNotificationLambda(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val kind: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Runs when the class is called as a Function3. kind alone picks the overload, so p1 must be a
     * ContentPadding for kinds 0 and 1 and a ColumnContentScope otherwise, or the cast throws
     * ClassCastException. p3 is cast to Number and narrowed with toInt, so any boxed numeric type
     * is accepted as the flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0, 1 -> invoke(p1 as ContentPadding, p2 as ComposeContext, (p3 as Number).toInt())
            else -> invoke(p1 as ColumnContentScope, p2 as ComposeContext, (p3 as Number).toInt())
        }
    }

    /**
     * Kinds 2 and 3 share one node sequence: a column holding a title, a body and two buttons one
     * under the other. They differ only in their string resource ids. Any other kind builds a
     * column whose last child is a box holding two buttons. The scope argument is never read; all
     * placement comes from the nodes this method emits itself.
     */
    operator fun invoke(
        scope: ColumnContentScope,
        composer: ComposeContext,
        changedFlags: Int,
    ) {
        // These are the base values for every child below. Each child's modifier chain starts
        // again from EmptyModifier.instance rather than from its parent's chain.
        val start = Alignments.start
        val modifier = EmptyModifier.instance
        when (kind) {
            2 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changedFlags and 0x51) == 16) {
                    // This point is reached only when changedFlags masked with 0x51 (bits 0, 4 and
                    // 6) equals 16, meaning bit 4 is set and bits 0 and 6 are clear. For example,
                    // flags 16 qualify, while 17 gives 17 and 80 gives 80, so both of those
                    // rebuild. Even when the flags qualify, the early return happens only if
                    // isSkipping() agrees, and skipToGroupEnd is called right before it.
                    val skipComposer = composer as NodeComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // Dimens.current(composer) is read through the composer each time a spacing value
                // is needed, rather than once into a local.
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, Dimens.current(composer).contentPadding)
                // The column stacks its children from the top with Arrangements.top and aligns
                // them to the start alignment captured above.
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                val impl = composer as NodeComposer
                // The compound key hash and the current locals are captured before startNode and
                // written onto the node once it exists.
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = Materializer.materialize(composer, padded)
                // An applier other than a TreeApplier is reported through ApplierErrors.invalid()
                // before any node is started.
                if (impl.applier !is TreeApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                // While the composer is inserting, a fresh node comes from NodeOps.factory;
                // otherwise the node already at this position is reused through useNode.
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, locals, NodeOps.setLocals)
                // The key hash is written only when inserting or when the remembered value differs
                // from keyHash. An unchanged hash therefore costs one comparison and no update.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeSupport.updateKeyHash(keyHash, impl, keyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, materialized, NodeOps.setModifier)
                // Title.
                val titleModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).contentPadding,
                    1,
                )
                // Strings are resolved through the composer. Each kind supplies its own title,
                // body and first-button ids, while the second button's id is the same in kinds 2
                // and 3.
                val title = Strings.string(2132017556, composer)
                val titleStyle = AppTheme.typography(composer).title
                // In kinds 2 and 3 the title passes TextAlignment(3) and the body passes null in
                // the same slot, so only the title sets an explicit alignment.
                Texts.text(
                    title, titleModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016,
                )
                // Body.
                val messageModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val message = Strings.string(2132017262, composer)
                val messageStyle = AppTheme.typography(composer).body
                Texts.text(
                    message, messageModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528,
                )
                // The two button modifiers differ only in the Dimens value they pass:
                // sectionSpacing for the first button, itemSpacing for the second.
                val confirmModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).sectionSpacing,
                    0.0f,
                    0.0f,
                    13,
                )
                val confirmText = Strings.string(2132017261, composer)
                // The primary button receives onDismiss and the secondary receives onConfirm. This
                // matches the first-and-second order used in every other layout of the class.
                AppButtons.primary(onDismiss, confirmModifier, false, false, null, null, confirmText, composer, 0, 60)
                val dismissModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).itemSpacing,
                    0.0f,
                    0.0f,
                    13,
                )
                // Here the label goes through LabelFormat.format. The fallback layout uses the
                // same resource but uppercases it with Locale.ROOT instead, so the two paths can
                // show the text differently.
                val dismissText = LabelFormat.format(Strings.string(2132017242, composer))
                AppButtons.secondary(onConfirm, dismissModifier, false, false, null, null, dismissText, composer, 0, 60)
                // Closes the column opened by startNode above. Every text and button emitted since
                // then is a child of that column.
                impl.end(true)
            }
            // Uses the same node sequence as kind 2, with its own title, body and first-button
            // ids. A change to the shared layout has to be made in both branches to keep them
            // alike.
            3 -> {
                if ((changedFlags and 0x51) == 16) {
                    val skipComposer = composer as NodeComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, Dimens.current(composer).contentPadding)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                val impl = composer as NodeComposer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = Materializer.materialize(composer, padded)
                if (impl.applier !is TreeApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, locals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeSupport.updateKeyHash(keyHash, impl, keyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, materialized, NodeOps.setModifier)
                // Title.
                val titleModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).contentPadding,
                    1,
                )
                val title = Strings.string(2132017430, composer)
                val titleStyle = AppTheme.typography(composer).title
                Texts.text(
                    title, titleModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016,
                )
                // Body.
                val messageModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val message = Strings.string(2132018071, composer)
                val messageStyle = AppTheme.typography(composer).body
                Texts.text(
                    message, messageModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528,
                )
                val confirmModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).sectionSpacing,
                    0.0f,
                    0.0f,
                    13,
                )
                val confirmText = Strings.string(2132018031, composer)
                AppButtons.primary(onDismiss, confirmModifier, false, false, null, null, confirmText, composer, 0, 60)
                val dismissModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).itemSpacing,
                    0.0f,
                    0.0f,
                    13,
                )
                val dismissText = LabelFormat.format(Strings.string(2132017242, composer))
                AppButtons.secondary(onConfirm, dismissModifier, false, false, null, null, dismissText, composer, 0, 60)
                impl.end(true)
            }
            else -> {
                // Uses the same 0x51 test as kinds 2 and 3: flags 16 may skip if isSkipping()
                // agrees, while 17 or 80 always rebuild.
                if ((changedFlags and 0x51) == 16) {
                    val skipComposer = composer as NodeComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // The outer modifier nests the other way round from kinds 2 and 3. sectionSpacing
                // and itemSpacing go in first through a_2.q, and the result is wrapped by e_2.c
                // with 1.0f.
                val horizontalPadding = Dimens.current(composer).sectionSpacing
                val padded = androidx.compose.foundation.layout.e_2.c(
                    androidx.compose.foundation.layout.a_2.q(modifier, horizontalPadding, Dimens.current(composer).itemSpacing),
                    1.0f,
                )
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                val impl = composer as NodeComposer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = Materializer.materialize(composer, padded)
                // The applier check is computed once and reused before the nested box below, since
                // both nodes go through the same composer.
                val validApplier = impl.applier is TreeApplier
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, locals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeSupport.updateKeyHash(keyHash, impl, keyHash, NodeOps.setKeyHash)
                }
                // This layout sets the column's modifier through NodeSupport.updateModifier,
                // passing the composer twice, whereas kinds 2 and 3 use Updates.set for the same
                // step.
                NodeSupport.updateModifier(composer, materialized, NodeOps.setModifier, composer)
                // Title.
                val titleModifier = androidx.compose.foundation.layout.e_2.c(
                    androidx.compose.foundation.layout.a_2.t(modifier, 0.0f, Spacing.contentPadding, 0.0f, 0.0f, 13),
                    1.0f,
                )
                // Unlike kinds 2 and 3, the title here passes null for the alignment. Its modifier
                // also uses the static Spacing.contentPadding rather than a value read from
                // Dimens.current.
                val title = Strings.string(2132017251, composer)
                val titleStyle = AppTheme.typography(composer).title
                Texts.text(
                    title, titleModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528,
                )
                // Body.
                val messageModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).contentPadding,
                    0.0f,
                    0.0f,
                    13,
                )
                val message = Strings.string(2132018032, composer)
                val messageStyle = AppTheme.typography(composer).body
                Texts.text(
                    message, messageModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528,
                )
                // Button row: one button at the start, one aligned to the end.
                val buttonRowModifier = androidx.compose.foundation.layout.e_2.c(
                    androidx.compose.foundation.layout.a_2.t(
                        modifier,
                        0.0f,
                        Dimens.current(composer).buttonRowSpacing,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    1.0f,
                )
                // The box is opened while the outer column is still open, so it becomes the
                // column's last child after the title and body. Its policy uses
                // Alignments.topStart with false as the second argument.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentLocals()
                val boxMaterialized = Materializer.materialize(composer, buttonRowModifier)
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, boxLocals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    NodeSupport.updateKeyHash(boxKeyHash, impl, boxKeyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, boxMaterialized, NodeOps.setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // Both labels are uppercased with Locale.ROOT, so the casing does not depend on
                // the device's default locale.
                val firstText = Strings.string(2132017242, composer).uppercase(Locale.ROOT)
                // The first button gets a null modifier. Only the second button gets one, built
                // from boxScope with Alignments.centerEnd.
                AppButtons.secondary(onDismiss, null, false, false, null, null, firstText, composer, 0, 62)
                val secondModifier = boxScope.a(modifier, Alignments.centerEnd)
                val secondText = Strings.string(2132017830, composer).uppercase(Locale.ROOT)
                AppButtons.secondary(onConfirm, secondModifier, false, false, null, null, secondText, composer, 0, 60)
                // Two ends are needed here: the first closes the box and the second closes the
                // outer column, in reverse of the order they were opened.
                impl.end(true)
                impl.end(true)
            }
        }
    }

    /**
     * Through the three-argument invoke only kinds 0 and 1 reach this overload, so by that route
     * the else branch serves kind 1. Kind 0 builds a box holding a column of image, heading, body,
     * note and two buttons. Kind 1 builds an outer column holding a text column and a button
     * column side by side in the tree. Here, unlike the column-scoped overload, the skip test also
     * asks whether paddingValues changed.
     */
    operator fun invoke(
        paddingValues: ContentPadding,
        composer: ComposeContext,
        changedFlags: Int,
    ) {
        // This scope object supplies fillRemaining for the children below; it is not taken from
        // the call's arguments.
        val columnScope = ColumnScopeImpl.instance
        val start = Alignments.start
        val modifier = EmptyModifier.instance
        when (kind) {
            0 -> {
                // Skip when the padding is unchanged and the composer allows skipping.
                val dirty = if ((changedFlags and 0xe) == 0) {
                    // When bits 1 to 3 (mask 0xe) are all zero, the flags say nothing about the
                    // padding, so the composer is asked directly. It ORs in 4 if paddingValues
                    // changed and 2 if not. With changedFlags 16, an unchanged padding gives dirty
                    // 18, and 18 and 0x5b is 18, so the skip is allowed. A changed padding gives
                    // 20, and 20 and 0x5b is 16, so the content is rebuilt.
                    changedFlags or (if ((composer as NodeComposer).changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 needs bits 1 and 4 set with
                // the rest clear. A 4 in bits 1 to 3 leaves bit 1 clear and so rules out the skip.
                if ((dirty and 0x5b) == 18) {
                    val skipComposer = composer as NodeComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // The box's modifier combines the theme's primary background color with
                // Shapes.rectangle and paddingValues. fillElement is then appended through then.
                val padded = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.d(
                        modifier,
                        AppTheme.colors(composer).background.primary,
                        Shapes.rectangle,
                    ),
                    paddingValues,
                )
                // The same FillElement instance is appended to the box here and reused below as
                // the start of the column's modifier chain, in place of EmptyModifier.
                val fillElement: FillElement = androidx.compose.foundation.layout.e_2.c
                val filled = padded.then(fillElement)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val impl = composer as NodeComposer
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentLocals()
                val boxMaterialized = Materializer.materialize(composer, filled)
                // This check is evaluated once and then reused before the nested column is
                // started.
                val validApplier = impl.applier is TreeApplier
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, boxLocals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    NodeSupport.updateKeyHash(boxKeyHash, impl, boxKeyHash, NodeOps.setKeyHash)
                }
                NodeSupport.updateModifier(composer, boxMaterialized, NodeOps.setModifier, composer)
                // Scrollable column with the screen content.
                val horizontalPadding = Spacing.contentPadding
                val scrollModifier = androidx.compose.foundation.a_2.j(
                    androidx.compose.foundation.layout.a_2.r(fillElement, horizontalPadding, 0.0f, 2),
                    androidx.compose.foundation.a_2.g(composer),
                )
                // The box has not been ended yet, so this column becomes the box's only child and
                // holds everything up to the two final ends.
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentLocals()
                val columnMaterialized = Materializer.materialize(composer, scrollModifier)
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, columnLocals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    NodeSupport.updateKeyHash(columnKeyHash, impl, columnKeyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, columnMaterialized, NodeOps.setModifier)
                // The drawable and its description both come from resource ids resolved through
                // the composer, and ContentScales.fitWidth is passed as the content scale.
                val painter = Painters.painter(2131232125, composer, 0)
                val description = Strings.string(2132017803, composer)
                val scale = ContentScales.fitWidth
                androidx.compose.foundation.a_2.c(
                    painter,
                    description,
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    null,
                    scale,
                    0.0f,
                    null,
                    composer,
                    24968,
                    104,
                )
                // Title.
                val heading = Strings.string(2132017196, composer)
                val headingStyle = AppTheme.typography(composer).headline
                // The heading passes FontWeights.bold explicitly on top of the headline style.
                val bold = FontWeights.bold
                Texts.text(
                    heading, null, AppTheme.colors(composer).text.primary, 0L, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, headingStyle, composer, 196608, 0, 65498,
                )
                // This call sits between heading and body with Dimens contentPadding. A matching
                // call below uses itemSpacing between body and note.
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.e_2.d(modifier, Dimens.current(composer).contentPadding),
                    composer,
                )
                // Body.
                val body = Strings.string(2132018180, composer)
                val bodyStyle = AppTheme.typography(composer).body
                Texts.text(
                    body, null, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530,
                )
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.e_2.d(modifier, Dimens.current(composer).itemSpacing),
                    composer,
                )
                val note = Strings.string(2132018165, composer)
                val noteStyle = AppTheme.typography(composer).caption
                // The note is the only text in this class that uses text.secondary and the caption
                // style.
                Texts.text(
                    note, null, AppTheme.colors(composer).text.secondary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65530,
                )
                // This call sits between the note and the buttons, with a modifier built by
                // columnScope.fillRemaining(modifier, true).
                androidx.compose.foundation.layout.a_2.e(columnScope.fillRemaining(modifier, true), composer)
                // The string literals given to the two button modifiers are the only literals in
                // this class, and they stay the same in every locale.
                val activateModifier = androidx.compose.ui.platform.a_2.l(
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                        0.0f,
                        Dimens.current(composer).buttonSpacing,
                        1,
                    ),
                    "RequestNotificationScreenActivate",
                )
                val activateText = Strings.string(2132017195, composer)
                AppButtons.primary(onDismiss, activateModifier, false, false, null, null, activateText, composer, 0, 60)
                val dismissModifier = androidx.compose.ui.platform.a_2.l(
                    androidx.compose.foundation.layout.e_2.c(
                        androidx.compose.foundation.layout.a_2.t(
                            androidx.compose.foundation.layout.a_2.r(
                                modifier,
                                Dimens.current(composer).contentPadding,
                                0.0f,
                                2,
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens.current(composer).contentPadding,
                            7,
                        ),
                        1.0f,
                    ),
                    "RequestNotificationScreenDismiss",
                )
                // Uppercasing with Locale.ROOT keeps the label's casing independent of the
                // device's default locale.
                val dismissText = Strings.string(2132018022, composer).uppercase(Locale.ROOT)
                AppButtons.secondary(onConfirm, dismissModifier, false, false, null, null, dismissText, composer, 0, 60)
                // The first end closes the column and the second closes the box.
                impl.end(true)
                impl.end(true)
            }
            else -> {
                // Uses the same dirty calculation as kind 0: with flags 16, an unchanged padding
                // yields 18 and may skip, while a changed padding yields 20 and rebuilds.
                val dirty = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as NodeComposer).changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x5b) == 18) {
                    val skipComposer = composer as NodeComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // The outer column's modifier applies paddingValues first and then Dimens
                // contentPadding, with 2 as the last argument.
                val outerModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.o(modifier, paddingValues),
                    Dimens.current(composer).contentPadding,
                    0.0f,
                    2,
                )
                val top = Arrangements.top
                val outerPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                val impl = composer as NodeComposer
                val outerKeyHash = impl.compoundKeyHash
                val outerLocals = impl.currentLocals()
                val outerMaterialized = Materializer.materialize(composer, outerModifier)
                // This check is evaluated once and reused before each of the two nested columns
                // below.
                val validApplier = impl.applier is TreeApplier
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, outerPolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, outerLocals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != outerKeyHash) {
                    NodeSupport.updateKeyHash(outerKeyHash, impl, outerKeyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, outerMaterialized, NodeOps.setModifier)
                // Text column taking the remaining height.
                val textColumnModifier = columnScope.fillRemaining(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    true,
                )
                // The text column is opened inside the still-open outer column. Its modifier comes
                // from fillRemaining with true, so the button column emitted after it follows it
                // in the outer column.
                val textPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                val textKeyHash = impl.compoundKeyHash
                val textLocals = impl.currentLocals()
                val textMaterialized = Materializer.materialize(composer, textColumnModifier)
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, textPolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, textLocals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != textKeyHash) {
                    NodeSupport.updateKeyHash(textKeyHash, impl, textKeyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, textMaterialized, NodeOps.setModifier)
                // Title.
                val titleModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                // The title uses the headline style here, not the title style used by kinds 2 and
                // 3.
                val title = Strings.string(2132017214, composer)
                val titleStyle = AppTheme.typography(composer).headline
                Texts.text(
                    title, titleModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528,
                )
                // Body.
                val messageModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).contentPadding,
                    1,
                )
                val message = Strings.string(2132017887, composer)
                val messageStyle = AppTheme.typography(composer).body
                Texts.text(
                    message, messageModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528,
                )
                // Closes only the text column. The outer column stays open, so the button column
                // that follows becomes the text column's sibling rather than its child.
                impl.end(true)
                // Button column.
                val buttonColumnModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val buttonPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                val buttonKeyHash = impl.compoundKeyHash
                val buttonLocals = impl.currentLocals()
                val buttonMaterialized = Materializer.materialize(composer, buttonColumnModifier)
                if (!validApplier) {
                    ApplierErrors.invalid()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeOps.factory)
                } else {
                    impl.useNode()
                }
                Updates.set(composer, buttonPolicy, NodeOps.setMeasurePolicy)
                Updates.set(composer, buttonLocals, NodeOps.setLocals)
                if (impl.inserting || impl.rememberedValue() != buttonKeyHash) {
                    NodeSupport.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, NodeOps.setKeyHash)
                }
                Updates.set(composer, buttonMaterialized, NodeOps.setModifier)
                val confirmModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val confirmText = Strings.string(2132017187, composer)
                // The primary button gets onDismiss, matching the first-button wiring of every
                // other layout.
                AppButtons.primary(onDismiss, confirmModifier, false, false, null, null, confirmText, composer, 48, 60)
                val dismissModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f),
                    0.0f,
                    Dimens.current(composer).itemSpacing,
                    1,
                )
                // The second label goes through LabelFormat.format with a resource id used nowhere
                // else in this class.
                val dismissText = LabelFormat.format(Strings.string(2132017385, composer))
                AppButtons.secondary(onConfirm, dismissModifier, false, false, null, null, dismissText, composer, 0, 60)
                // Three nodes were opened in this branch and three ends close them. The earlier
                // end closed the text column; these two close the button column and then the outer
                // column.
                impl.end(true)
                impl.end(true)
            }
        }
    }
}
