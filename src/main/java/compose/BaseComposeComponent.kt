package compose

/**
 * Implemented by the component of a fragment built on the common BaseComposeFragment, which
 * injects nothing into it.
 */
interface BaseComposeComponent
