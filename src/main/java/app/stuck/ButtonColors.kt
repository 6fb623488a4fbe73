package app.stuck

/** The picture of an opening status: an animation or a still image. */
abstract class ButtonColors
