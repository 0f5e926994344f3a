package com.pelvitec.movie.commonservice.operation

/**
 * Stand-in for the analytics SDK the app reports its events to: no such service can be had
 * here, so the events are kept in memory until postAllRecord hands them off (and clears them).
 */
object EventOperation {

    class Event(val key: String, val params: Map<String, String>, val time: Long = System.currentTimeMillis())

    private const val ONE_HOUR = 60 * 60 * 1000L

    private val events = ArrayList<Event>()
    private val lastOneHourEvent = HashMap<String, Long>()
    private val processStart = HashMap<String, Long>()
    var isInit = false
        private set

    fun initEventSDK() {
        isInit = true
    }

    @Synchronized
    fun addEvent(key: String) {
        events.add(Event(key, emptyMap()))
    }

    @Synchronized
    fun addEvent(key: String, paramKey: String, value: Any?) {
        events.add(Event(key, mapOf(paramKey to value.toString())))
    }

    @Synchronized
    fun addEventHasParams(key: String, params: Map<String, String>?) {
        events.add(Event(key, params ?: emptyMap()))
    }

    /** Same as addEventHasParams; the params are the tags of the event. */
    fun addEventTag(key: String, tags: Map<String, String>?) = addEventHasParams(key, tags)

    /** Counts the event at most once an hour. */
    @Synchronized
    fun addOneHourEvent(key: String) {
        val now = System.currentTimeMillis()
        val last = lastOneHourEvent[key]
        if (last != null && now - last < ONE_HOUR) return
        lastOneHourEvent[key] = now
        events.add(Event(key, emptyMap(), now))
    }

    /** Starts timing a process (for example browsing a page); the event is added when it ends. */
    @Synchronized
    fun addProcessEvent(key: String) {
        if (!processStart.containsKey(key)) processStart[key] = System.currentTimeMillis()
    }

    /** Ends the process started by addProcessEvent and records how long it lasted, in seconds. */
    @Synchronized
    fun cancelProcessEvent(key: String) {
        val start = processStart.remove(key) ?: return
        val seconds = (System.currentTimeMillis() - start) / 1000
        events.add(Event(key, mapOf("duration" to seconds.toString())))
    }

    /** Hands off every kept event and starts a new batch. */
    @Synchronized
    fun postAllRecord(): List<Event> {
        val posted = ArrayList(events)
        events.clear()
        return posted
    }
}
