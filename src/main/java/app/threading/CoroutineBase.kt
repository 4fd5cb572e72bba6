package app.threading

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

// Base type of the handler-backed dispatcher created in MainHandler
@OptIn(InternalCoroutinesApi::class)
abstract class CoroutineBase : MainCoroutineDispatcher(), Delay
