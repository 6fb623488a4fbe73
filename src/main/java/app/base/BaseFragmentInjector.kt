package app.base

/** Implemented by the component of a fragment built on BaseFragment, which injects nothing into it. */
interface BaseFragmentInjector
