package returns

/**
 * An action that the return's detail screen carries out (copy, call, open a survey, go on to a box).
 */
abstract class ScreenAction
