package com.pelrenia.catering.event

import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean

/**
 * A member logged in (bean) or out (null).
 */
class MemberLoginEvent(val bean: MemberDetailsBean.ListBean?)
