/*
 * Draws one of several full-screen layouts inside the padding it is given, picking the layout from
 * an integer fixed at construction. Every layout has the same shape: an upper column that scrolls
 * with the shared ScrollState and takes the height left over, then a full-width button below it
 * that calls the supplied onClick. Callers build the object once with the scroll state, click
 * handler and variant, then call it with the PaddingValues reported by the surrounding container
 * so the content stays clear of any bars. The caller owns the scroll state; this class only hands
 * it to verticalScroll.
 */
package app.account.delete

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import app.ui2.AppButton
import designsystem.StringActionButton
import designsystem.lineHeights
import designsystem.spacing
import palette.PrimaryTextColor
import rows.IconLabelRow
import theme.Dimens
import theme.appColors
import theme.appTypography
import themelocals.appDimens

// Scaffold content; variant selects which of the four screens is drawn.
class DeleteDialogContent(
    private val state: ScrollState,

    private val onClick: () -> Unit,

    private val variant: Int

) {

    /**
     * The operator form lets an instance be called directly, as in content(padding). Nothing is
     * remembered here, so each recomposition reads the constructor values again, and showing a
     * different layout takes a new instance.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Only 0, 1 and 2 are matched explicitly. Any other value, negatives included, falls
        // through to the last layout and never fails, so variant 7 draws the same screen as
        // variant 3.
        when (variant) {

            0 -> {


                // Padding comes before background here, so the colour covers only the area inside
                // the padding. The other layouts put background first, which also paints the
                // padded strip. The testTag appears only in this layout, so UI tests can find this
                // screen but not the others.
                Column(

                    modifier = Modifier

                        .padding(paddingValues)

                        .fillMaxSize()

                        .background(MaterialTheme.colors.a())

                        .testTag("TestTagDeleteConfirmLayout")

                ) {


                    // weight(1f) gives this column whatever height is left once the button below
                    // is measured. That keeps the button pinned to the bottom while only this part
                    // scrolls. Without the weight, long content could take the whole height and
                    // push the button off screen.
                    Column(

                        modifier = Modifier

                            .weight(1f)

                            .verticalScroll(state)

                            .fillMaxWidth()

                    ) {

                        // A null contentDescription marks the image as decorative, so
                        // accessibility services skip it. align centres it across the column's
                        // width without stretching it.
                        Image(

                            painter = painterResource(id = R.drawable.error_404),

                            contentDescription = null,

                            modifier = Modifier.align(Alignment.CenterHorizontally)

                        )


                        Text(

                            text = stringResource(id = R.string.no_transactions),

                            modifier = Modifier.padding(spacing.screenPadding),

                            color = PrimaryTextColor,

                            style = MaterialTheme.typography.e

                        )

                        // The two padding calls add up: a horizontal inset plus extra space
                        // underneath. The explicit lineHeight overrides whatever line height the
                        // style carries.
                        Text(

                            text = stringResource(id = R.string.min_of_deduction),

                            modifier = Modifier

                                .padding(horizontal = spacing.screenPadding)

                                .padding(bottom = spacing.paragraphSpacing),

                            color = PrimaryTextColor,

                            lineHeight = lineHeights.body,

                            style = MaterialTheme.typography.i

                        )

                    }

                    // Top and bottom padding differ, so the gap above the button is set by
                    // buttonTopSpacing and the gap below by screenPadding.
                    AppButton(

                        onClick = onClick,

                        modifier = Modifier

                            .padding(horizontal = spacing.screenPadding)

                            .padding(top = spacing.buttonTopSpacing, bottom = spacing.screenPadding)

                            .fillMaxWidth()

                    ) { }

                }

            }

            1 -> {

                // Background comes first, so the colour fills the whole area, including the inset
                // added by paddingValues.
                Column(

                    modifier = Modifier

                        .background(Color.d)

                        .padding(paddingValues)

                        .fillMaxSize()

                ) {

                    // Padding placed after verticalScroll belongs to the scrolled content, so the
                    // horizontal inset moves with the content and does not narrow the scroll
                    // viewport.
                    Column(

                        modifier = Modifier

                            .fillMaxWidth()

                            .verticalScroll(state)

                            .weight(1f)

                            .padding(horizontal = spacing.screenPadding)

                    ) {

                        Image(

                            painter = painterResource(id = R.drawable.ic_steps1),

                            contentDescription = null,

                            modifier = Modifier.align(Alignment.CenterHorizontally)

                        )


                        // Only vertical padding is set, because the horizontal inset already comes
                        // from the enclosing column.
                        Text(

                            text = stringResource(id = R.string.send_money),

                            modifier = Modifier

                                .fillMaxWidth()

                                .padding(vertical = spacing.screenPadding),

                            color = PrimaryTextColor,

                            style = MaterialTheme.typography.e

                        )


                        // The literal integer is passed as a resource id just like the R constants
                        // and is resolved at run time. An id missing from the app's resources
                        // makes stringResource throw.
                        Text(

                            text = stringResource(id = 2132017395),

                            modifier = Modifier.fillMaxWidth(),

                            color = PrimaryTextColor,

                            style = MaterialTheme.typography.i

                        )

                        // This nested column groups the three rows, so a single vertical padding
                        // separates the whole block from the text above and the button below.
                        Column(

                            modifier = Modifier

                                .fillMaxWidth()

                                .padding(vertical = spacing.screenPadding)

                        ) {

                            // Each row takes a drawable id and a string id. The rows appear on
                            // screen in call order.
                            IconLabelRow(

                                icon = R.drawable.ic_download,

                                label = R.string.open_camera

                            )

                            IconLabelRow(

                                icon = R.drawable.ic_comment,

                                label = R.string.chat

                            )

                            IconLabelRow(

                                icon = R.drawable.ic_progress,

                                label = R.string.pay_with_card

                            )

                        }

                    }

                    // fillMaxWidth is applied before padding, so the button's visible width is the
                    // available width minus twice screenPadding, with the same inset above and
                    // below.
                    AppButton(

                        onClick = onClick,

                        modifier = Modifier

                            .fillMaxWidth()

                            .padding(spacing.screenPadding)

                    ) { }

                }

            }

            // This layout and the catch-all branch share one structure. They differ only in image,
            // body text and button label, and both use the same title id.
            2 -> {


                // The Box holds a single Column. That Column supplies the ColumnScope that weight
                // needs, because weight cannot be used directly inside a Box.
                Box(

                    modifier = Modifier

                        .background(Color.d)

                        .padding(paddingValues)

                        .fillMaxSize()

                ) {


                    // fillMaxSize gives this column a bounded height to split between the weighted
                    // scrolling part and the button.
                    Column(modifier = Modifier.fillMaxSize()) {


                        // verticalScroll comes before padding, so contentPadding is part of the
                        // scrolled content and scrolls with it. weight(1f) reserves the remaining
                        // height for the button.
                        Column(

                            modifier = Modifier

                                .verticalScroll(state)

                                .padding(appDimens.contentPadding)

                                .fillMaxWidth()

                                .weight(1f)

                        ) {

                            // fillMaxWidth sets the image's bounds to the column width. Image's
                            // default Fit scaling and centre alignment then keep the picture
                            // centred and unstretched.
                            Image(

                                painter = painterResource(id = R.drawable.ic_pending),

                                contentDescription = null,

                                modifier = Modifier

                                    .padding(top = Dimens.imageTopPadding)

                                    .fillMaxWidth()

                            )


                            // From here on, colours and text styles come from appColors and
                            // appTypography rather than MaterialTheme as in the first two layouts.
                            Text(

                                text = stringResource(id = 2132018049),

                                modifier = Modifier.padding(top = appDimens.titleTopPadding),

                                color = appColors.text.primary,

                                style = appTypography.title

                            )

                            Text(

                                text = stringResource(id = R.string.now_you),

                                modifier = Modifier.padding(top = appDimens.contentPadding),

                                color = appColors.text.primary,

                                style = appTypography.body

                            )

                        }
                        // StringActionButton takes its label as a text argument. Its all-round
                        // contentPadding matches the inset of the scrolling column above.
                        StringActionButton(
                            text = stringResource(id = R.string.match),
                            onClick = onClick,
                            modifier = Modifier
                                .padding(appDimens.contentPadding)
                                .fillMaxWidth()
                        )

                    }

                }

            }

            else -> {


                // Catch-all layout with the same Box, Column and weight arrangement as the branch
                // above, so a structural change to one usually belongs in both.
                Box(

                    modifier = Modifier

                        .background(Color.d)

                        .padding(paddingValues)

                        .fillMaxSize()

                ) {


                    Column(modifier = Modifier.fillMaxSize()) {


                        // Only one branch is drawn at a time, so the position held in state
                        // belongs to whichever layout is showing, and it carries over if a new
                        // instance with another variant reuses the same state.
                        Column(

                            modifier = Modifier

                                .verticalScroll(state)

                                .padding(appDimens.contentPadding)

                                .fillMaxWidth()

                                .weight(1f)

                        ) {

                            Image(

                                painter = painterResource(id = R.drawable.ic_scan_qrcode),

                                contentDescription = null,

                                modifier = Modifier

                                    .padding(top = Dimens.imageTopPadding)

                                    .fillMaxWidth()

                            )


                            // Same string id as the title in the third layout, so both screens
                            // show the same headline.
                            Text(

                                text = stringResource(id = 2132018049),

                                modifier = Modifier.padding(top = appDimens.titleTopPadding),

                                color = appColors.text.primary,

                                style = appTypography.title

                            )


                            Text(

                                text = stringResource(id = R.string.next_you),

                                modifier = Modifier.padding(top = appDimens.contentPadding),

                                color = appColors.text.primary,

                                style = appTypography.body

                            )

                        }


                        // The button label comes from a different string than in the third layout,
                        // while onClick is the same handler.
                        StringActionButton(
                            text = stringResource(id = R.string.next),
                            onClick = onClick,
                            modifier = Modifier
                                .padding(appDimens.contentPadding)
                                .fillMaxWidth()
                        )

                    }

                }

            }

        }


    }

}
