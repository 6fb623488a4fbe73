package environments

/** The environments screen's fragment component, as Hilt_EnvironmentsFragment reads it. */
interface EnvironmentsComponent
