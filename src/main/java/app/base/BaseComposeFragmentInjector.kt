package app.base

/** Implemented by the component of a fragment built on BaseComposeFragment, which injects nothing into it. */
interface BaseComposeFragmentInjector
