package com.pelrenia.catering.room

//同步数据
const val TABLEDOWN_URL = "/YttSvr/app/update/tabledown"
