/*
 * Holds one store's details as a list entry; the class extends PageList parameterized with itself.
 */
package com.pelrenia.catering.ui.login.bean

class StoreListBean : PageList<StoreListBean>(){
    /**
     * Marks the store the user picked in SelectStorePopup, which draws that row with a different
     * background.
     */
    var isCheck = false
    var dacity :String? = null
    var sid = 0
    var dacounty :String? = null
    var name :String = ""
    var username :String? = null
    var linkaddr :String? = null
    var linkman :String? = null
    var usercode :String? = null
    var usermobile :String? = null
    var imgurl :String? = null
    var account :String? = null
    var userid = ""
    var daprovince :String? = null
    var spid = 0
}
