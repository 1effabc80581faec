package com.pelrenia.catering.event

import com.pelrenia.catering.base.BaseEvent

/**
 * Posted when the PC main device fails to answer the table list (TableDao.getTableList); the table
 * screen then offers to log in again while pcAlive is set.
 */
class NetModeEvent : BaseEvent()
