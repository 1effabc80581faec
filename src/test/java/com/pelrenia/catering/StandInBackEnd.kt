package com.pelrenia.catering

import com.pelrenia.catering.server.StandInPc
import com.pelrenia.catering.server.StandInServer
import com.pelrenia.catering.util.MMKVUtil

/**
 * The stand-in for the cloud back end (stubs/server) for job tests and the launcher. One server per
 * sandbox, because the app's HTTP clients read the server URL once; each start() gives it fresh
 * seed data and points the app's server setting (SET_URL, read by NetHelpUtils) and the payment
 * providers' address (PAY_URL) at it. Call it before the app's first request.
 */
object StandInBackEnd {
    private val server: StandInServer by lazy { StandInServer.start(0) }

    fun start(): StandInServer {
        server.reset()
        MMKVUtil.get().encode("SET_URL", server.url())
        MMKVUtil.get().encode("PAY_URL", server.url())
        return server
    }

    /**
     * Starts the PC main device of store [sid] (StandInPc) on the stand-in's data: from then on the
     * login gives its address as the store's PC (localhost), so the app goes to PC mode. The app's
     * PC clients read that address once: one PC a run. Stop it to play a PC that went away.
     */
    fun startPc(sid: String): StandInPc = StandInPc.start(server, sid, 0)
}
