package app.threading

import c9.d0_2
import c9.e1_2

// Base type of the handler-backed dispatcher created in MainHandler
abstract class CoroutineBase : e1_2(), d0_2
