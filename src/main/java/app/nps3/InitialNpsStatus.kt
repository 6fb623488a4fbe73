package app.nps3

import app.auth.AuthHolder

/** The survey's first step: the score and the comment are asked for. */
object InitialNpsStatus : AuthHolder()
