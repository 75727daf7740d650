package app.adn.listener

/** Whether an ad loader is still active; cleared by DispatchingRunnable task 3. */
class ActiveState {
    @JvmField
    var active = true
}
